/*
 * Checks the notifications screen reached from the profile tab: its order, search filter and
 * details sheet, then the empty state and a refused load. The second test edits the fake server's
 * notifications and users data in place before opening the screen, so each load sees the changed
 * data. The class sets no tall-screen qualifier, so rowTitle measures and lays out the list itself
 * before reading a row.
 */
package co.brivedex.niazjoo.features.fragments.messages;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Core.customViews.CustomBottomBar;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.MessageDetailsSheet;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The job "messages": the profile's messages entry lists the user's notifications; a row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private AppHost host;
    private FragmentActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
        main = (FragmentActivity) host.launch();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theUsersMessagesAreListedFilteredAndOpened() {
        MessageFragment messages = openMessages();
        RecyclerView list = messages.getView().findViewById(R.id.rvMessage);
        // Three notifications belong to the seeded user; the wait covers the asynchronous load.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("تخفیف ویژه آخر هفته", rowTitle(list, 0));
        assertEquals("به نیازجو خوش آمدید", rowTitle(list, 2));

        ((EditText) messages.getView().findViewById(R.id.edtSearch)).setText("سفارش");
        // Lets the search text filter the adapter before the count is read.
        AppHost.idle();
        // Only one of the three titles matches the query.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("سفارش شما ارسال شد", rowTitle(list, 0));

        // After filtering, child 0 is the single remaining row.
        list.getChildAt(0).performClick();
        AppHost.idle();
        MessageDetailsSheet sheet = fragment(MessageDetailsSheet.class);
        View details = sheet.getView();
        assertEquals("سفارش شما ارسال شد", ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
        // trim() drops any whitespace around the body text, so only the words are compared.
        assertEquals("سفارش شماره ۱۰۰۲ تحویل پیک شد.", ((TextView) details.findViewById(R.id.txtBrief)).getText().toString().trim());
        assertEquals("2024/02/24 18:20", ((TextView) details.findViewById(R.id.txtDate)).getText().toString());
    }

    @Test
    public void noMessagesShowTheEmptyStateAndARefusalShowsTheServersWords() {
        // Keeps the original array so it can be put back for the second load.
        JsonArray all = host.server.db.getAsJsonArray("notifications");
        // Gson's JsonObject.add replaces the existing member, so the server now has no
        // notifications.
        host.server.db.add("notifications", new JsonArray());
        MessageFragment messages = openMessages();
        View empty = messages.getView().findViewById(R.id.empty_view);
        AppHost.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.messageEmpty),
                ((TextView) messages.getView().findViewById(R.id.empty_view_title1)).getText().toString());

        // Back to the profile; the session ends on the server (signed in elsewhere) before the list opens again.
        host.server.db.add("notifications", all);
        // The first users row is taken as the signed-in user; its token no longer matches the one
        // the app holds.
        host.server.db.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "token-elsewhere");
        main.findViewById(R.id.toolbar_menu).performClick();
        AppHost.idle();
        MessageFragment again = openMessages();
        // A snackbar still showing (the profile's own refusal) is timed out before the next one shows.
        AppHost.waitUntil(() -> {
            // Each poll moves the main looper's clock on by 500 ms, so the earlier snackbar's
            // timeout can pass and the next one can show.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return "ابتدا وارد حساب کاربری شوید".equals(snackbarText());
        });
        // The refused load leaves the list with no rows.
        assertEquals(0, ((RecyclerView) again.getView().findViewById(R.id.rvMessage)).getAdapter().getItemCount());
    }

    private MessageFragment openMessages() {
        // Tab 4 of the bottom bar is the profile.
        CustomBottomBar bar = main.findViewById(R.id.bottomNavigation);
        bar.getChildAt(4).performClick();
        AppHost.idle();
        fragment(ProfileFragment.class).getView().findViewById(R.id.txtMessages).performClick();
        AppHost.idle();
        return fragment(MessageFragment.class);
    }

    /**
     * Returns the first visible fragment of the type; hidden tab fragments are skipped, and none
     * found fails with the type's name.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    /** The text of the snackbar showing now, or null. */
    private String snackbarText() {
        // Searched from the window's decor view, so a snackbar attached anywhere in the window is
        // found.
        View text = main.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    private static String rowTitle(RecyclerView list, int position) {
        // A fixed 1080 by 1920 pixel measure and layout makes the RecyclerView create child views
        // for its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The position is a child index, which matches the adapter position while the list sits at
        // its start.
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }
}
