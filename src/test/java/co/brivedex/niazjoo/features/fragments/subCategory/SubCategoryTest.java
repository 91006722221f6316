/*
 * Exercises the services tab, bottom-bar child 2, against the in-memory server on a tall screen:
 * the market list's order and sorts, favourite toggles as stored in the server's market_favorites
 * table, paging with a sort change, and the location request the nearest sort makes. openServices
 * launches a new main screen and sets main, which snackbar, sortBy, shown, list, row and titles
 * all read, so it runs first in each test. Lists are read as titles through AppHost, and a row
 * view is found by its title's position among the list's children.
 */
package co.brivedex.niazjoo.features.fragments.subCategory;

import android.Manifest;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.activities.shopAround.ShopsAroundMapActivity;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job "markets of a group" (the services tab): the paged market list, its sorts, favourites, and where a market leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen shows whole lists
public class SubCategoryTest {
    /**
     * Made fresh in setUp and closed in tearDown for each test.
     */
    private AppHost host;
    private FragmentActivity main;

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
    public void theServicesTabListsTheMarketsSortedAsAsked() {
        openServices();
        // The markets of the user's city (Tehran), in the catalog's order.
        assertShows("سوپرمارکت ستاره", "میوه‌فروشی باغ سبز", "فروشگاه مهر", "رستوران سنتی گلستان", "خشکشویی پاکان");
        // The alphabetical sort reorders the same five titles, with no market added or lost.
        sortBy("براساس حروف الفبا");
        assertShows("خشکشویی پاکان", "رستوران سنتی گلستان", "سوپرمارکت ستاره", "فروشگاه مهر", "میوه‌فروشی باغ سبز");

        // row returns null for a missing title, so this click would throw if the list lacked it.
        row("سوپرمارکت ستاره").performClick();
        assertEquals(MarketDetailParentActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
        // txtMap on the shown fragment opens the shops map.
        shown().getView().findViewById(R.id.txtMap).performClick();
        assertEquals(ShopsAroundMapActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFavouriteToggleSurvivesAReload() {
        openServices();
        // The row must be laid out before its heart can be clicked.
        AppHost.waitUntil(() -> row("سوپرمارکت ستاره") != null);
        row("سوپرمارکت ستاره").findViewById(R.id.imgFav).performClick();
        AppHost.waitUntil(() -> snackbar() != null);
        assertEquals("فروشگاه به علاقه‌مندی‌ها افزوده شد", snackbar());
        // Only user 1's favourites are listed, in table order: one already stored plus the one
        // this click added.
        assertEquals(Arrays.asList(2, 1), favourites());

        // A new main screen asks the server again.
        openServices();
        AppHost.waitUntil(() -> row("سوپرمارکت ستاره") != null);
        ImageView heart = row("سوپرمارکت ستاره").findViewById(R.id.imgFav);
        // getCreatedFromResId shows which drawable the heart was set from: the selected one after
        // the fresh load.
        assertEquals(R.drawable.ic_favorite_select, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        // Toggling again removes a favourite, leaving one.
        AppHost.waitUntil(() -> favourites().size() == 1);
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSortAfterPagingStartsAgainAndPagesOnInItsOrder() {
        // 20 more Tehran markets: 25 in all, pages of 20.
        host.addCopies("markets", 1, 20, "title", "بازارچه %02d");
        openServices();
        // The first page holds 20 of the 25 markets.
        AppHost.waitUntil(() -> list().getAdapter().getItemCount() == 20);
        // Scrolling far past the end asks for the next page; 25 means it added the remaining five.
        list().scrollBy(0, 100000);
        AppHost.waitUntil(() -> list().getAdapter().getItemCount() == 25);

        sortBy("براساس حروف الفبا");
        // Waiting for the count to leave 25 shows the sorted first page has replaced the old list.
        AppHost.waitUntil(() -> list().getAdapter().getItemCount() != 25);
        assertEquals(20, list().getAdapter().getItemCount());
        // Back to the top first, so the long scroll below reaches the end again and loads the next
        // page.
        list().scrollToPosition(0);
        AppHost.idle();
        list().scrollBy(0, 100000);
        AppHost.waitUntil(() -> list().getAdapter().getItemCount() == 25);
        // The second page continues the alphabetical order: the last five titles.
        list().scrollToPosition(24);
        AppHost.idle();
        List<String> last = titles();
        // The five original names come last, so every added copy sorts before them.
        assertEquals(Arrays.asList("خشکشویی پاکان", "رستوران سنتی گلستان", "سوپرمارکت ستاره", "فروشگاه مهر", "میوه‌فروشی باغ سبز"),
                last.subList(last.size() - 5, last.size()));
    }

    @Test
    public void nearestAsksForTheLocation() {
        openServices();
        assertShows("سوپرمارکت ستاره", "میوه‌فروشی باغ سبز", "فروشگاه مهر", "رستوران سنتی گلستان", "خشکشویی پاکان");
        sortBy("نزدیک ترین");
        // The nearest sort requests coarse and fine location together, in this order.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Allowed: the fragment waits for a fix behind its progress dialog; no location ever comes here, so the list stays.
        AppHost.allow(main);
        // The latest dialog is a ProgressDialog that is still showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        assertShows("سوپرمارکت ستاره", "میوه‌فروشی باغ سبز", "فروشگاه مهر", "رستوران سنتی گلستان", "خشکشویی پاکان");
    }

    private void openServices() {
        // A new launch each time gives a new main screen that fetches from the server again.
        main = (FragmentActivity) host.launch();
        MainActivity.bottomBar.getChildAt(2).performClick();
        AppHost.idle();
    }

    private List<Integer> favourites() {
        List<Integer> out = new ArrayList<>();
        // Scans the whole server table and keeps the market ids of user 1.
        for (JsonElement e : host.server.table("market_favorites")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == 1) out.add(e.getAsJsonObject().get("market_id").getAsInt());
        }
        return out;
    }

    private String snackbar() {
        // Looks up the material snackbar's text view; null when no snackbar is shown.
        TextView t = main.findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    private void sortBy(String label) {
        AppHost.sortBy(main, label);
    }

    /** Waits for the list to show these titles, in this order. */
    private void assertShows(String... expected) {
        try {
            // If the wait times out, assertEquals repeats the comparison so the failure prints
            // both lists.
            AppHost.waitUntil(() -> titles().equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), titles());
        }
    }

    private Fragment shown() {
        return AppHost.shown(main);
    }

    private RecyclerView list() {
        return shown().getView().findViewById(R.id.rvSubCategory);
    }

    private View row(String title) {
        // Maps the title's index to the child at the same index, which holds only while the titles
        // are the laid-out children in order.
        int i = titles().indexOf(title);
        return i < 0 ? null : list().getChildAt(i);
    }

    private List<String> titles() {
        return AppHost.titles(main, R.id.rvSubCategory);
    }
}
