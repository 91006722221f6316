/*
 * Shows an edit field preloaded with the current count and its unit label, and allows a decimal
 * keypad only when the decimal flag is 1. newInstance puts count, unit and flag into the
 * arguments, injectDependencies reads them back, and onViewReady applies them. On confirm the
 * trimmed text is test-parsed as a BigDecimal. Only text that parses reaches
 * CountCallback.onCountEntered, still as a string.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.brivedex.niazjoo.R;

import java.math.BigDecimal;

/**
 * Bottom sheet for typing a product count. Confirm hands the text to the callback once it parses
 * as a number, then the sheet closes.
 */
public class EnterCountSheet extends BaseSheet {

    /**
     * Comes from the constructor or, when that left it null, from host in onAttachContext. If it
     * is still null, confirm only closes the sheet.
     */
    private CountCallback callback;
    private String count;
    private String unit;
    /**
     * 1 allows decimal input; any other value, including 0 when the argument is missing, limits
     * the keypad to whole numbers.
     */
    private int decimalShopping;

    private EditText edtCount;

    public EnterCountSheet() {
    }

    /**
     * Only this constructor stores a callback; a sheet made with the empty constructor depends on
     * onAttachContext to get one.
     */
    public EnterCountSheet(CountCallback callback) {
        this.callback = callback;
    }

    /**
     * The keys "count", "unit" and "decimal" must match the ones injectDependencies reads.
     */
    public static EnterCountSheet newInstance(String count, String unit, int decimalShopping, CountCallback callback) {
        EnterCountSheet sheet = new EnterCountSheet(callback);
        Bundle bundle = new Bundle();
        bundle.putString("count", count);
        bundle.putString("unit", unit);
        bundle.putInt("decimal", decimalShopping);
        sheet.setArguments(bundle);
        return sheet;
    }

    private void confirm() {
        String value = edtCount.getText().toString().trim();
        // The callback stores the count as a BigDecimal, so anything else is refused here
        try {
            // For example, "2.5" and "3" pass. "" or "2.5.1" throws, which leaves the sheet open
            // with an error on the field.
            new BigDecimal(value);
        } catch (NumberFormatException e) {
            edtCount.setError(getString(R.string.countError));
            return;
        }
        if (callback != null) {
            callback.onCountEntered(value);
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_enter_count;
    }

    @Override
    public void injectDependencies() {
        // With no arguments the three fields keep null, null and 0. The field then starts empty
        // and takes whole numbers only.
        if (getArguments() != null) {
            count = getArguments().getString("count");
            unit = getArguments().getString("unit");
            decimalShopping = getArguments().getInt("decimal");
        }
    }

    @Override
    public void onAttachContext(Context context) {
        // Only fills in the callback when the constructor did not supply one.
        if (callback == null)
            callback = host(CountCallback.class, context);
    }

    @Override
    public void onViewReady() {
        View view = getView();
        edtCount = view.findViewById(R.id.edtCount);
        TextView txtUnit = view.findViewById(R.id.txtUnit);
        Button btnConfirm = view.findViewById(R.id.btnConfirm);

        // Decimal counts only for products sold by decimal amounts
        edtCount.setInputType(decimalShopping == 1
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER);
        edtCount.setText(count);
        // Puts the cursor after the preloaded text, so typing adds to the count rather than
        // inserting in front of it.
        edtCount.setSelection(edtCount.getText().length());
        txtUnit.setText(unit);
        btnConfirm.setOnClickListener(v -> confirm());
    }

    @Override
    protected void onDestroyCleanup() {

    }

    public interface CountCallback {
        void onCountEntered(String count);
    }
}
