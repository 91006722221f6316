/*
 * Sets up year, month and day number pickers when the view is ready and caps the day by the chosen
 * month. On confirm it formats the three values into a zero-padded slash string. The result goes
 * out as a BirthDate event, so any RxBus subscriber receives it, not a caller reference. confirm
 * is reached only through the button wired in onViewReady, after the pickers are found.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Models.profile.BirthDate;
import co.brivedex.niazjoo.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom sheet for picking a birth date in the solar (Persian) calendar. Confirm sends a BirthDate
 * such as "1370/05/09" on the RxBus, then the sheet closes.
 */
public class CalenderSheet extends BaseSheet {

    /**
     * These three pickers stay null until onViewReady assigns them.
     */
    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;

    // The solar year starts on 21 March (Nowruz)
    private int currentSolarYear() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        // For example, 10 March 2024 falls before the 21st, giving 2024 - 622 = 1402; 25 March
        // 2024 gives 2024 - 621 = 1403.
        boolean beforeNowruz = month < Calendar.MARCH
                || (month == Calendar.MARCH && calendar.get(Calendar.DAY_OF_MONTH) < 21);
        return calendar.get(Calendar.YEAR) - (beforeNowruz ? 622 : 621);
    }

    private void confirm() {
        // Locale.US keeps the digits ASCII; year 1365, month 7, day 3 becomes 1365/07/03.
        String date = String.format(Locale.US, "%04d/%02d/%02d", npYear.getValue(), npMonth.getValue(), npDay.getValue());
        // Sent before dismiss, so the event goes out before the sheet closes.
        App.getRxBus().send(new BirthDate(date));
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_calender;
    }

    /**
     * No injected dependencies; the sheet reaches the bus through App.getRxBus.
     */
    @Override
    public void injectDependencies() {

    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        View view = getView();
        npYear = view.findViewById(R.id.npYear);
        npMonth = view.findViewById(R.id.npMonth);
        npDay = view.findViewById(R.id.npDay);
        Button btnConfirm = view.findViewById(R.id.btnConfirm);

        int year = currentSolarYear();
        // The range covers the last 100 solar years and opens 30 years back. For 1403 the picker
        // spans 1303 to 1403 and starts on 1373.
        npYear.setMinValue(year - 100);
        npYear.setMaxValue(year);
        npYear.setValue(year - 30);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npDay.setMinValue(1);
        // 31 matches the opening month, which starts at its minimum of 1.
        npDay.setMaxValue(31);
        // The first six months have 31 days, the others 30
        npMonth.setOnValueChangedListener((picker, oldVal, newVal) -> npDay.setMaxValue(newVal <= 6 ? 31 : 30));

        btnConfirm.setOnClickListener(v -> confirm());
    }

    @Override
    protected void onDestroyCleanup() {

    }
}
