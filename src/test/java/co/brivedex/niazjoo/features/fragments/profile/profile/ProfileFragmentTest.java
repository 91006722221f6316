/*
 * Checks the profile tab against the in-memory server: what it shows for user 1, which activity or
 * fragment each menu item opens, the sign-out flow that clears the cart and session, and that an
 * edit after the main screen is recreated still reloads the tab without a crash. setUp signs in
 * with a token, and open launches MainActivity and clicks its fifth bottom-bar item. The public
 * static helpers open, fragment, text and snackbarText are also imported by other test classes:
 * fragment finds the visible fragment of a type, while text and snackbarText read TextViews by id.
 */
package co.brivedex.niazjoo.features.fragments.profile.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMessageSheet;
import co.brivedex.niazjoo.Sheets.changeCity.ChangeCitySheet;
import co.brivedex.niazjoo.Sheets.changeCity.ChangeCitySheetTest;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.niazjoo.features.activities.contactUs.ContactUsActivity;
import co.brivedex.niazjoo.features.activities.conversation.ConversationActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.login.LoginActivity;
import co.brivedex.niazjoo.features.activities.inviteFriend.InviteActivity;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.order.list.OrderListParentActivity;
import co.brivedex.niazjoo.features.activities.wallet.WalletActivity;
import co.brivedex.niazjoo.features.fragments.favorite.market.FavoriteFragment;
import co.brivedex.niazjoo.features.fragments.favorite.product.FavoriteProductFragment;
import co.brivedex.niazjoo.features.fragments.messages.MessageFragment;
import co.brivedex.niazjoo.features.fragments.profile.edit.ProfileEditFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job "profile": the user's name, city and credit, the menu to every screen it names, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * Made fresh in setUp and closed in tearDown for each test.
     */
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theProfileShowsTheServersUserAndItsMenuOpensEachScreen() {
        // Since the sign-in the wallet was charged and the name completed elsewhere.
        host.server.find("users", 1).addProperty("credit", 230000);
        // Both changes go onto the server row before open, so the first profile fetch already
        // returns them.
        host.server.find("users", 1).addProperty("first_name", "علی‌اکبر");
        ProfileFragment profile = open(host);
        main = (MainActivity) profile.getActivity();
        // The label fills only when the fetch lands; 230000 is shown grouped as 230,000 followed
        // by a space and the currency string.
        AppHost.waitUntil(() -> text(profile, R.id.txtWalletPrice).startsWith("230,000"));
        assertEquals("230,000 " + main.getString(R.string.currency), text(profile, R.id.txtWalletPrice));
        assertEquals("علی‌اکبر رضایی", text(profile, R.id.txtName));
        assertEquals("تهران", text(profile, R.id.txtCityName));

        // Each assertOpens consumes the intent its click started, so the next call sees only its
        // own.
        assertOpens(profile, R.id.txtManageAddressList, ManageAddressActivity.class);
        assertOpens(profile, R.id.txtOrders, OrderListParentActivity.class);
        assertOpens(profile, R.id.txtChat, ConversationActivity.class);
        assertOpens(profile, R.id.txtSuggest, InviteActivity.class);
        assertOpens(profile, R.id.layoutWallet, WalletActivity.class);
        assertOpens(profile, R.id.txtSupport, ContactUsActivity.class);
        // The three web items all start WebActivity and differ only in the url extra, which is why
        // it is compared.
        assertEquals(main.getString(R.string.guideUrl), assertOpens(profile, R.id.txtGuide, WebActivity.class).getStringExtra("url"));
        assertEquals(main.getString(R.string.rollsUrl), assertOpens(profile, R.id.txtRolls, WebActivity.class).getStringExtra("url"));
        assertEquals(main.getString(R.string.aboutUrl), assertOpens(profile, R.id.txtAbout, WebActivity.class).getStringExtra("url"));

        // assertPushes goes back after each push, so every item is clicked from the profile tab.
        assertPushes(profile, R.id.txtMessages, MessageFragment.class);
        assertPushes(profile, R.id.txtFav, FavoriteFragment.class);
        assertPushes(profile, R.id.txtFavProduct, FavoriteProductFragment.class);
        assertPushes(profile, R.id.imgEdit, ProfileEditFragment.class);
        assertPushes(profile, R.id.imgAvatar, ProfileEditFragment.class);
    }

    @Test
    public void signingOutClearsTheCartAndTheSessionAndLandsOnLogin() {
        // A cart row inserted into the Room database before launch gives sign-out something to
        // clear.
        AppDatabase.getDatabase(host.app()).cartDao().insert(new CartItem2(1, 2));
        ProfileFragment profile = open(host);
        main = (MainActivity) profile.getActivity();
        // settle lets the profile fetch finish before the sign-out clicks.
        host.settle();

        // Cancelled: still signed in.
        profile.getView().findViewById(R.id.imgSignOut).performClick();
        AppHost.idle();
        ShowMessageSheet sheet = fragment(main, ShowMessageSheet.class);
        // The sheet's title is the sign-out question, proving this is the sign-out sheet and not
        // another message.
        assertEquals(main.getString(R.string.exit_app_signOut), ((TextView) sheet.getView().findViewById(R.id.title)).getText().toString());
        sheet.getView().findViewById(R.id.btnCancel).performClick();
        AppHost.idle();
        // The stored token is unchanged after cancelling.
        assertEquals("token-user-1", new CurrencyProvider(host.app()).getToken());

        profile.getView().findViewById(R.id.imgSignOut).performClick();
        AppHost.idle();
        fragment(main, ShowMessageSheet.class).getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        assertTrue(AppDatabase.getDatabase(host.app()).cartDao().getAll().isEmpty());
        CurrencyProvider session = new CurrencyProvider(host.app());
        // Any of null, empty or the text "null" counts here as no token.
        assertTrue(session.getToken() == null || session.getToken().isEmpty() || session.getToken().equals("null"));
        assertNull(session.getUserData());
        // The main screen finishes and the screen that follows is LoginActivity.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class, host.follow().getClass());

        // The next start goes to login (what the login screen opened, Google's number picker, is left aside).
        while (shadowOf(host.app()).getNextStartedActivity() != null) {
            // drain
        }
        assertEquals(LoginActivity.class, host.launch().getClass());
    }

    @Test
    public void afterARefreshOfTheScreenAnEditStillReloadsTheProfileWithoutACrash() {
        // Uncaught exceptions are collected instead of ending the run; the previous handler is
        // kept to restore in finally.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // What would end the app on a device.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ProfileFragment profile = open(host);
            main = (MainActivity) profile.getActivity();
            // A city change refreshes the main screen (Activity.recreate), which ends this profile tab.
            ChangeCitySheet sheet = ChangeCitySheetTest.openSheet(profile);
            ChangeCitySheetTest.pick(main, sheet.getView().findViewById(R.id.txtCitys), "کرج");
            MainActivity[] fresh = new MainActivity[1];
            // A lifecycle callback catches the recreated MainActivity, because the old main
            // reference points to the finished one.
            host.app().registerActivityLifecycleCallbacks(new ChangeCitySheetTest.ActivityStarted(a -> {
                if (a instanceof MainActivity) fresh[0] = (MainActivity) a;
            }));
            sheet.getView().findViewById(R.id.btnConfirm).performClick();
            AppHost.waitUntil(() -> fresh[0] != null);
            main = fresh[0];
            // bottomBar is a static field read after recreation; child 4 is the profile tab, as in
            // open.
            MainActivity.bottomBar.getChildAt(4).performClick();
            AppHost.idle();
            ProfileFragment again = fragment(main, ProfileFragment.class);

            again.getView().findViewById(R.id.imgEdit).performClick();
            AppHost.idle();
            ProfileEditFragment edit = fragment(main, ProfileEditFragment.class);
            AppHost.waitUntil(() -> text(edit, R.id.edtName).equals("علی"));
            ((EditText) edit.getView().findViewById(R.id.edtName)).setText("رضا");
            edit.getView().findViewById(R.id.cvEditProfile).performClick();
            // The save must reload this new tab's name; a crash on the way lands in crashes
            // instead of failing here.
            AppHost.waitUntil(() -> again.isVisible() && "رضا رضایی".equals(text(again, R.id.txtName)));
        } finally {
            // Restored even when an assertion inside fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list prints any caught crash in the failure.
        assertEquals(Collections.emptyList(), crashes);
    }

    /** Signed in, from the start: the profile tab. */
    public static ProfileFragment open(AppHost host) {
        MainActivity main = (MainActivity) host.launch();
        // Index 4, the fifth child of the bottom bar, is the profile tab.
        MainActivity.bottomBar.getChildAt(4).performClick();
        AppHost.idle();
        return fragment(main, ProfileFragment.class);
    }

    private Intent assertOpens(ProfileFragment profile, int id, Class<? extends Activity> screen) {
        profile.getView().findViewById(id).performClick();
        AppHost.idle();
        // getNextStartedActivity removes the intent it returns; null means the click started
        // nothing.
        Intent started = shadowOf(host.app()).getNextStartedActivity();
        assertNotNull(started);
        // The component's class name is compared because the intent names the screen rather than
        // holding an instance.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private void assertPushes(ProfileFragment profile, int id, Class<? extends Fragment> screen) {
        profile.getView().findViewById(id).performClick();
        AppHost.idle();
        fragment(main, screen);
        // Back pops the pushed fragment and returns to the profile tab.
        main.onBackPressed();
        AppHost.idle();
        assertTrue(profile.isVisible());
        // The profile's own header again: none.
        assertEquals(View.GONE, main.findViewById(R.id.include).getVisibility());
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only visible fragments count, so a hidden fragment of the same type is skipped; the
        // first visible match in manager order wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    public static String text(Fragment fragment, int id) {
        // Casts to TextView, which covers EditText; a view of another type throws
        // ClassCastException.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The text of the snackbar showing now, or null. */
    public static String snackbarText(Activity activity) {
        // Searches the whole window from the decor view; null when no snackbar text view is
        // attached.
        View text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
