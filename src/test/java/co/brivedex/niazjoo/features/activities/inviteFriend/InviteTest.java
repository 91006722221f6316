/*
 * Checks the invite screen reached from the profile tab after sign-in. openInvite launches
 * MainActivity, waits for the session's user data, taps the fifth tab and its suggest entry, and
 * returns once the share button is enabled. The tests compare the shown code with the server's
 * invite_codes row and inspect the share chooser intent. Pull-to-refresh is simulated by setting
 * the refreshing flag and calling the activity's OnRefreshListener directly.
 */
package co.brivedex.niazjoo.features.activities.inviteFriend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job "invite friends": the user's invite code, typed out, and shared. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private AppHost host;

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
    public void theCodeIsTypedOutAndShared() {
        Activity invite = openInvite();
        // Moves the main looper one second forward so that the typed-out code is complete before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("NJ1001", text(invite, R.id.edtCode));

        invite.findViewById(R.id.txtShare).performClick();
        Intent chooser = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("علی شما را به نیازجو دعوت کرده است. با کد معرف زیر ثبت‌نام کنید.\nکد معرف: NJ1001",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("NJ1001", host.server.table("invite_codes").get(0).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void pullToRefreshReloadsAndStopsItsSpinner() {
        Activity invite = openInvite();
        SwipeRefreshLayout refresh = invite.findViewById(R.id.swipeRefreshLayout);

        // The server row changes before the pull, so the new code only shows if the refresh
        // fetched it again.
        host.server.table("invite_codes").get(0).getAsJsonObject().addProperty("code", "NJ2002");
        pull(invite, refresh);
        AppHost.waitUntil(() -> !refresh.isRefreshing());
        // The new code is typed out too, so another second of looper time passes before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("NJ2002", text(invite, R.id.edtCode));

        // The session ended on the server: the refresh answers with the server's message.
        host.server.find("users", 1).addProperty("token", "token-ended");
        pull(invite, refresh);
        AppHost.waitUntil(() -> !refresh.isRefreshing());
        TextView snackbar = invite.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("ابتدا وارد حساب کاربری شوید", snackbar.getText().toString());
        // The refused refresh leaves the share button enabled.
        assertTrue(invite.findViewById(R.id.txtShare).isEnabled());
    }

    private Activity openInvite() {
        MainActivity main = (MainActivity) host.launch();
        // The profile tab reads the signed-in user from the session.
        AppHost.waitUntil(() -> new CurrencyProvider(host.app()).getUserData() != null);
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(4).performClick();
        // txtSuggest is polled for until the profile tab's view is in place.
        AppHost.waitUntil(() -> main.findViewById(R.id.txtSuggest) != null);
        main.findViewById(R.id.txtSuggest).performClick();
        Activity invite = host.follow();
        // The tests start from the point at which share is enabled.
        AppHost.waitUntil(() -> invite.findViewById(R.id.txtShare).isEnabled());
        return invite;
    }

    /** What the SwipeRefreshLayout does when the user pulls it down and lets go. */
    private static void pull(Activity invite, SwipeRefreshLayout refresh) {
        // Setting refreshing to true first lets the tests wait for it to turn false. The cast
        // requires the activity itself to implement OnRefreshListener.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) invite).onRefresh();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
