/*
 * Robolectric tests of changing the city: the sheet opens from the profile's city label, the
 * province and city come from their list sheets, and confirming saves through users/update. Each
 * test signs in the seeded user on a fresh AppHost and checks the sheet's labels, the toasts and
 * the user row the server holds. The helpers openSheet and pick are static so that other tests can
 * drive the same sheet.
 */
package co.brivedex.niazjoo.Sheets.changeCity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.niazjoo.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragmentTest;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import static co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivityTest.row;
import static co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragmentTest.fragment;
import static co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragmentTest.text;
import static org.junit.Assert.assertEquals;

/** The job "change city": the profile's city label opens ChangeCitySheet; province and city from their sheets, saved with users/update. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCitySheetTest {
    /**
     * A new host per test: its constructor clears the app's singletons and starts its own server,
     * and close() stops it and fails the test on any unhandled Rx error.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Stores the session of the seeded user with this token, as a finished sign-in would,
        // before any screen opens.
        host.signIn("token-user-1");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aCityChangeShowsInTheLabelAndOnTheServer() {
        ProfileFragment profile = ProfileFragmentTest.open(host);
        MainActivity main = (MainActivity) profile.getActivity();
        ChangeCitySheet sheet = openSheet(profile);
        // The sheet starts from the province and city saved for the signed-in user.
        assertEquals("تهران", text(sheet, R.id.txtStates));
        assertEquals("تهران", text(sheet, R.id.txtCitys));

        // A new province clears the city: it must be picked again.
        pick(main, sheet.getView().findViewById(R.id.txtStates), "اصفهان");
        assertEquals("اصفهان", text(sheet, R.id.txtStates));
        assertEquals("", text(sheet, R.id.txtCitys));
        // Confirming while the city is empty shows CityError and saves nothing: the server's user
        // row still holds city 301.
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        assertEquals(main.getString(R.string.CityError), ShadowToast.getTextOfLatestToast());
        assertEquals(301, host.server.find("users", 1).getAsJsonObject("city").get("id").getAsInt());

        pick(main, sheet.getView().findViewById(R.id.txtCitys), "کاشان");
        // The sheet refreshes the main screen (Activity.recreate): the new one is caught as it starts.
        MainActivity[] fresh = new MainActivity[1];
        // Registered before the confirm click, because the refresh may start the new MainActivity
        // while that click runs; each MainActivity that starts overwrites the slot, so it keeps
        // the last one.
        host.app().registerActivityLifecycleCallbacks(new ActivityStarted(a -> {
            if (a instanceof MainActivity) fresh[0] = (MainActivity) a;
        }));
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil(() -> fresh[0] != null);
        // The server's row changes only after the second confirm, and it is read once the new
        // activity has started.
        assertEquals(502, host.server.find("users", 1).getAsJsonObject("city").get("id").getAsInt());
        assertEquals(10, host.server.find("users", 1).getAsJsonObject("province").get("id").getAsInt());
        assertEquals("اطلاعات شما ذخیره شد", ShadowToast.getTextOfLatestToast());
        // Tapping child 4 of the bottom bar must bring up the ProfileFragment that the next line
        // looks up in the new activity.
        MainActivity.bottomBar.getChildAt(4).performClick();
        AppHost.idle();
        ProfileFragment again = fragment(fresh[0], ProfileFragment.class);
        // The label may fill in only after a request, so the test polls until it shows the saved
        // city rather than asserting once.
        AppHost.waitUntil(() -> "کاشان".equals(text(again, R.id.txtCityName)));
    }

    @Test
    public void withNoProvinceTheCityCannotBePickedOrSaved() {
        JsonObject user = host.server.find("users", 1);
        // With province and city null on the server's user row, the profile loads a user without
        // them, and its label falls back to the selectCity text.
        user.add("province", JsonNull.INSTANCE);
        user.add("city", JsonNull.INSTANCE);
        ProfileFragment profile = ProfileFragmentTest.open(host);
        MainActivity main = (MainActivity) profile.getActivity();
        AppHost.waitUntil(() -> main.getString(R.string.selectCity).equals(text(profile, R.id.txtCityName)));
        ChangeCitySheet sheet = openSheet(profile);

        // Without a province, tapping the city label shows StateError and must open no
        // CityStateListSheet.
        sheet.getView().findViewById(R.id.txtCitys).performClick();
        AppHost.idle();
        assertEquals(main.getString(R.string.StateError), ShadowToast.getTextOfLatestToast());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CityStateListSheet) throw new AssertionError("the city list opened");
        }
        // Reset, so that the next assert sees a toast raised by the confirm and not the one left
        // over from the city tap.
        ShadowToast.reset();
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        assertEquals(main.getString(R.string.StateError), ShadowToast.getTextOfLatestToast());
        // The city is still JSON null on the server, so nothing was saved.
        assertEquals(JsonNull.INSTANCE, host.server.find("users", 1).get("city"));
    }

    public static ChangeCitySheet openSheet(ProfileFragment profile) {
        // Tapping the profile's city label opens the sheet; after the main looper runs, the
        // ChangeCitySheet is found among the activity's fragments.
        profile.getView().findViewById(R.id.txtCityName).performClick();
        AppHost.idle();
        return fragment(profile.getActivity(), ChangeCitySheet.class);
    }

    /** Taps the label, waits for the province or city list sheet it opens and taps the row with this title. */
    public static void pick(FragmentActivity activity, View label, String title) {
        label.performClick();
        AppHost.idle();
        Fragment list = null;
        // Only a visible province or city list sheet counts; if several are visible the last in
        // the manager's order wins, and with none, list stays null and the next line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if ((f instanceof ProvinceListSheet || f instanceof CityStateListSheet) && f.isVisible()) list = f;
        }
        RecyclerView rows = list.getView().findViewById(R.id.recycler);
        // The list fills in after a request, so the test waits until the adapter has any row.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // The view for position i comes from the row helper, and its text must equal the title
            // exactly; the first match is tapped.
            TextView row = row(rows, i).findViewById(R.id.text);
            if (row.getText().toString().equals(title)) {
                row.performClick();
                AppHost.idle();
                return;
            }
        }
        // Reached only when no row's text equalled the title.
        throw new AssertionError("no row " + title);
    }

    /** Hands each activity that starts to the consumer. */
    public static class ActivityStarted implements Application.ActivityLifecycleCallbacks {
        private final Consumer<Activity> consumer;

        public ActivityStarted(Consumer<Activity> consumer) {
            this.consumer = consumer;
        }

        /**
         * Only onActivityStarted passes the activity on; every other callback does nothing.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            consumer.accept(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
