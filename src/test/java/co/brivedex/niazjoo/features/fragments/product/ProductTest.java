/*
 * Tests a leaf group's product list: reaching it through three levels of the groups tab, the quick
 * add that writes the Room cart and raises the basket badge, the minus button, the sorts, paging
 * of 20 rows, and a retried page after a server failure. The app is launched in open(), not in
 * setUp, so a test can first change the cart database or the fake server (AppHost.addCopies,
 * breakRowDuring) and have the first load see it. Row checks read titles from the rvProduct list
 * through AppHost.titles and poll with waitUntil.
 */
package co.brivedex.niazjoo.features.fragments.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.fragments.category.CategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The job "products of a group": the paged list of a leaf group, its sorts, and the quick add to the basket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen shows whole lists
public class ProductTest {
    private AppHost host;
    /**
     * Set by open(), so it is null until a test opens a group.
     */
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
    public void aQuickAddWritesTheCartAndRaisesTheBadge() {
        open("لبنیات");
        titles(4);
        // Showing the products puts nothing in the cart.
        assertEquals(0, AppDatabase.getDatabase(host.app()).cartDao().getAll().size());
        // With an empty cart the badge is hidden rather than showing zero.
        assertEquals(View.GONE, badge().getVisibility());
        // Child 0 is the first dairy product, whose id is checked below.
        list().getChildAt(0).findViewById(R.id.imgBasket).performClick();
        AppHost.idle();
        // One quick add shows a count of 1 on the badge.
        assertEquals("1", badge().getText().toString());
        List<CartItem2> cart = AppDatabase.getDatabase(host.app()).cartDao().getAll();
        assertEquals(1, cart.size());
        assertEquals(1, cart.get(0).getProductId());
    }

    @Test
    public void theMinusTakesHalfAKiloToZeroAndOutOfTheCart() {
        // A cart row for product 7 with amount 0.5 is stored before launch, so the list loads
        // already showing it.
        AppDatabase.getDatabase(host.app()).cartDao().insert(new CartItem2(7, 0.5));
        open("میوه و سبزی");
        AppHost.waitUntil(() -> shownTitles(R.id.rvProduct).contains("سیب قرمز"));
        // Title index doubles as child index because the tall screen lays out every row.
        View apples = list().getChildAt(shownTitles(R.id.rvProduct).indexOf("سیب قرمز"));
        apples.findViewById(R.id.imgMinus).performClick();
        AppHost.idle();
        // A zero delta demands exactly 0.0: one minus takes 0.5 to zero.
        assertEquals(0.0, Double.parseDouble(((TextView) apples.findViewById(R.id.edtCnts)).getText().toString()), 0);
        // At zero the row leaves the cart instead of staying with amount 0.
        assertEquals(0, AppDatabase.getDatabase(host.app()).cartDao().getAll().size());
    }

    @Test
    public void theSortsComeBackInTheAskedOrder() {
        open("لبنیات");
        titles(4);
        sortBy("قیمت");
        // Ascending price order of the four dairy products.
        assertShows("شیر کم‌چرب یک لیتری", "ماست همزده ۹۰۰ گرمی", "کره ۱۰۰ گرمی", "پنیر سفید ۴۰۰ گرمی");
        // "Most discount" first: 10 %, 5 %, then the two without a discount.
        sortBy("بیشترین درصد تخفیف");
        assertShows("ماست همزده ۹۰۰ گرمی", "پنیر سفید ۴۰۰ گرمی", "شیر کم‌چرب یک لیتری", "کره ۱۰۰ گرمی");
        sortBy("براساس حروف الفبا");
        assertShows("پنیر سفید ۴۰۰ گرمی", "شیر کم‌چرب یک لیتری", "کره ۱۰۰ گرمی", "ماست همزده ۹۰۰ گرمی");
        // The filter opens the product groups again.
        shown().getView().findViewById(R.id.txtFilter).performClick();
        AppHost.idle();
        // The filter replaces the product list with the group screen.
        assertTrue(shown() instanceof CategoryFragment);
    }

    @Test
    public void theNextPageIsAppendedAndASortStartsFromTheFirstPage() {
        // 25 more dairy products in the Tehran shop: 29 in all, pages of 20.
        host.addCopies("products", 1, 25, "name", "شیر نمونه %02d");
        // With the 25 copies, the group holds 29 products.
        open("لبنیات");
        // The first page holds 20 of the 29.
        AppHost.waitUntil(() -> list().getAdapter().getItemCount() == 20);
        // Scrolling far past the end reaches the last row, which asks for the next page: 20 + 9 =
        // 29.
        list().scrollBy(0, 100000);
        AppHost.waitUntil(() -> list().getAdapter().getItemCount() == 29);
        sortBy("براساس حروف الفبا");
        // A new sort reloads from page one, so the count drops back to 20.
        AppHost.waitUntil(() -> list().getAdapter().getItemCount() == 20);
        // Back at the top, child 0 is the first adapter row; titles(-1) reads it without waiting.
        list().scrollToPosition(0);
        AppHost.idle();
        assertEquals("پنیر سفید ۴۰۰ گرمی", titles(-1).get(0));
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgainOnTheNextScroll() {
        host.addCopies("products", 1, 25, "name", "شیر نمونه %02d");
        open("لبنیات");
        AppHost.waitUntil(() -> list().getAdapter().getItemCount() == 20);
        // The server fails on the next page (a product it can't read), then mends.
        host.breakRowDuring("products", 125, "cover", () -> list().scrollBy(0, 100000));
        // A small scroll up, then down again, makes the list reach its end afresh and ask for the
        // page once more.
        list().scrollBy(0, -100);
        list().scrollBy(0, 100000);
        AppHost.waitUntil(() -> list().getAdapter().getItemCount() == 29);
    }

    /** Opens the products of this food group from the groups tab. */
    private void open(String foodGroup) {
        // Launching here lets each test prepare data before the first screen loads.
        main = (FragmentActivity) host.launch();
        MainActivity.bottomBar.getChildAt(1).performClick();
        AppHost.idle();
        // Three taps: the shop group, the food group, then the leaf group; each list is awaited
        // before its tap.
        for (String group : new String[]{"فروشگاه", "مواد غذایی", foodGroup}) {
            AppHost.waitUntil(() -> shownTitles(R.id.rvShops).contains(group));
            RecyclerView rv = shown().getView().findViewById(R.id.rvShops);
            rv.getChildAt(shownTitles(R.id.rvShops).indexOf(group)).performClick();
            AppHost.idle();
        }
    }

    private void sortBy(String label) {
        AppHost.sortBy(main, label);
    }

    /** Waits for the list to show these titles, in this order. */
    private void assertShows(String... expected) {
        try {
            AppHost.waitUntil(() -> shownTitles(R.id.rvProduct).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), shownTitles(R.id.rvProduct));
        }
    }

    /**
     * Tab 3 is the basket; its badge is the second child of the tab's first child.
     */
    private static TextView badge() {
        ViewGroup basketTab = (ViewGroup) MainActivity.bottomBar.getChildAt(3);
        return (TextView) ((ViewGroup) basketTab.getChildAt(0)).getChildAt(1);
    }

    private Fragment shown() {
        return AppHost.shown(main);
    }

    private RecyclerView list() {
        return shown().getView().findViewById(R.id.rvProduct);
    }

    /** The product titles shown, once this many are (-1: as they are now). */
    private List<String> titles(int count) {
        // A negative count skips the wait and returns the titles as they are now.
        if (count >= 0) AppHost.waitUntil(() -> shownTitles(R.id.rvProduct).size() == count);
        return shownTitles(R.id.rvProduct);
    }

    private List<String> shownTitles(int list) {
        return AppHost.titles(main, list);
    }
}
