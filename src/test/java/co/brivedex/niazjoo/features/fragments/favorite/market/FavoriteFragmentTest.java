/*
 * Drives the favourite-markets screen end to end through AppHost: a favourite row is put straight
 * into the fake server's market_favorites table, the screen is reached from the profile tab, and
 * the list is then filtered, opened and emptied one unfavourite at a time. The rows come from the
 * rvFavorite RecyclerView via AppHost.titles, and the server table is read back to check what each
 * unfavourite removed. Loads are asynchronous, so every check polls with AppHost.waitUntil or runs
 * after AppHost.idle.
 */
package co.brivedex.niazjoo.features.fragments.favorite.market;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMsgCloseMarketSheet;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The job "favourite markets": the profile's entry lists the user's favourite markets, filters, opens and unfavourites them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen shows whole lists
public class FavoriteFragmentTest {
    /**
     * Owns the fake server and the app for one test; close() in tearDown ends both.
     */
    private AppHost host;
    /**
     * Set in setUp from launch(), after sign-in, so the first load already runs as the signed-in
     * user.
     */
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
    public void favouritesMadeElsewhereAreListedFilteredOpenedAndUnfavourited() {
        // Made on another device: the closed laundry joins the fruit shop of the seed.
        JsonObject laundry = new JsonObject();
        // User 1 is the id favourites() filters on, so this row counts as the signed-in user's.
        laundry.addProperty("user_id", 1);
        laundry.addProperty("market_id", 5);
        // Added before open(), so the first load already returns it.
        host.server.table("market_favorites").add(laundry);
        open();
        assertShows("میوه‌فروشی باغ سبز", "خشکشویی پاکان");
        // The screen loads on its first show and again on resume: both answers are in before the filter.
        host.settle();

        EditText box = shown().getView().findViewById(R.id.edtSearch);
        box.setText("پاک");
        // Lets the search box's filtering run before the list is read.
        AppHost.idle();
        assertShows("خشکشویی پاکان");
        // A closed market asks first.
        row("خشکشویی پاکان").performClick();
        AppHost.idle();
        // The tap has started no activity yet; the sheet holds the market back.
        assertNull(shadowOf(host.app()).getNextStartedActivity());
        ShowMsgCloseMarketSheet sheet = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowMsgCloseMarketSheet) sheet = (ShowMsgCloseMarketSheet) f;
        }
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        assertEquals(MarketDetailParentActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());

        box.setText("");
        AppHost.idle();
        assertShows("میوه‌فروشی باغ سبز", "خشکشویی پاکان");
        // No idle here: the open shop has no sheet, so its tap is expected to start the activity
        // within performClick itself.
        row("میوه‌فروشی باغ سبز").performClick();
        assertEquals(MarketDetailParentActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());

        // Unfavouriting asks the server, then the list is loaded again without it.
        row("میوه‌فروشی باغ سبز").findViewById(R.id.imgFav).performClick();
        assertShows("خشکشویی پاکان");
        // Only market 5 is left among user 1's rows on the server.
        assertEquals(Arrays.asList(5), favourites());
        assertEquals("فروشگاه از علاقه‌مندی‌ها حذف شد", snackbar());
        // The last one gone: the empty state.
        row("خشکشویی پاکان").findViewById(R.id.imgFav).performClick();
        View empty = shown().getView().findViewById(R.id.empty_view);
        AppHost.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.favoriteEmpty),
                ((TextView) empty.findViewById(R.id.empty_view_title1)).getText().toString());
        assertEquals(new ArrayList<Integer>(), favourites());
        // With no arguments, this waits for the list to show no rows at all.
        assertShows();
    }

    /**
     * Tab 4 is the profile; its fragment is looked up as the visible one, since the manager can
     * also hold hidden tab fragments.
     */
    private void open() {
        MainActivity.bottomBar.getChildAt(4).performClick();
        AppHost.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment && f.isVisible()) f.getView().findViewById(R.id.txtFav).performClick();
        }
        AppHost.idle();
        assertEquals(FavoriteFragment.class, shown().getClass());
    }

    private Fragment shown() {
        return AppHost.shown(main);
    }

    /**
     * Market ids of user 1's rows in the server table, in table order; empty when none are left.
     */
    private List<Integer> favourites() {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : host.server.table("market_favorites")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == 1) out.add(e.getAsJsonObject().get("market_id").getAsInt());
        }
        return out;
    }

    /**
     * Null when no snackbar view is in the activity.
     */
    private String snackbar() {
        TextView t = main.findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** Waits for the list to show these titles, in this order. */
    private void assertShows(String... expected) {
        // Polls until the titles match; on timeout, assertEquals fails instead, so the message
        // shows both lists.
        try {
            AppHost.waitUntil(() -> titles().equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), titles());
        }
    }

    private View row(String title) {
        // The title's index is used as a child index, which holds because the tall screen lays out
        // the whole list from its first row; a missing title gives null.
        int i = titles().indexOf(title);
        return i < 0 ? null : ((RecyclerView) shown().getView().findViewById(R.id.rvFavorite)).getChildAt(i);
    }

    private List<String> titles() {
        return AppHost.titles(main, R.id.rvFavorite);
    }
}
