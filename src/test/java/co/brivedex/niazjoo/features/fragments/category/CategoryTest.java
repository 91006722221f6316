package co.brivedex.niazjoo.features.fragments.category;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.fragments.product.ProductFragment;
import co.brivedex.niazjoo.features.fragments.subCategory.SubCategoryFragment;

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

/** The job "categories": the group tree from shop/product-groups/search, its search box, and where a group leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen shows whole lists
public class CategoryTest {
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
    public void aDrillDownReachesTheProductsOfALeafGroup() {
        tab(1);
        assertEquals(Arrays.asList("فروشگاه", "خدمات"), titles(R.id.rvShops, 2));
        open(R.id.rvShops, "فروشگاه");
        assertEquals(Arrays.asList("مواد غذایی", "بهداشتی و شوینده"), titles(R.id.rvShops, 2));
        // Back from home, the sub-groups show their own header, not home's bar.
        tab(0);
        tab(1);
        assertEquals(View.GONE, main.findViewById(R.id.include).getVisibility());
        open(R.id.rvShops, "مواد غذایی");
        open(R.id.rvShops, "لبنیات");
        assertTrue(shown() instanceof ProductFragment);
        assertEquals("محصولات لبنیات", toolbarTitle());
        // The dairy products of the user's city (Tehran); the Karaj shop's milk is not among them.
        assertEquals(Arrays.asList("شیر کم‌چرب یک لیتری", "ماست همزده ۹۰۰ گرمی", "پنیر سفید ۴۰۰ گرمی", "کره ۱۰۰ گرمی"),
                titles(R.id.rvProduct, 4));
    }

    @Test
    public void theSearchBoxFiltersTheLoadedGroups() {
        tab(1);
        open(R.id.rvShops, "فروشگاه");
        open(R.id.rvShops, "مواد غذایی");
        titles(R.id.rvShops, 3);
        EditText search = shown().getView().findViewById(R.id.edtSearch);
        search.setText("سبز");
        assertEquals(Arrays.asList("میوه و سبزی"), titles(R.id.rvShops, 1));
        search.setText("");
        assertEquals(Arrays.asList("لبنیات", "میوه و سبزی", "نان و شیرینی"), titles(R.id.rvShops, 3));
    }

    @Test
    public void aGroupLeftByTheSearchBoxOpensItself() {
        tab(1);
        titles(R.id.rvShops, 2);
        ((EditText) shown().getView().findViewById(R.id.edtSearch)).setText("خدمات");
        open(R.id.rvShops, "خدمات");
        assertEquals(Arrays.asList("رستوران و کافه", "خشکشویی"), titles(R.id.rvShops, 2));
    }

    @Test
    public void aServiceGroupOpensItsMarkets() {
        tab(2);
        // The services tab's filter opens the groups as market groups.
        shown().getView().findViewById(R.id.txtFilter).performClick();
        AppHost.idle();
        open(R.id.rvShops, "خدمات");
        open(R.id.rvShops, "رستوران و کافه");
        assertTrue(shown() instanceof SubCategoryFragment);
        assertEquals("رستوران و کافه", toolbarTitle());
        // Only the Tehran restaurant: the Isfahan café is in another city.
        assertEquals(Arrays.asList("رستوران سنتی گلستان"), titles(R.id.rvSubCategory, 1));
        // The group's pictures are its slider.
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.layoutSlider).getVisibility());
    }

    private void tab(int index) {
        MainActivity.bottomBar.getChildAt(index).performClick();
        AppHost.idle();
    }

    private String toolbarTitle() {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private Fragment shown() {
        return AppHost.shown(main);
    }

    /** Taps the row with this title in the shown screen's list. */
    private void open(int list, String title) {
        AppHost.waitUntil(() -> titles(list).contains(title));
        RecyclerView rv = shown().getView().findViewById(list);
        rv.getChildAt(titles(list).indexOf(title)).performClick();
        AppHost.idle();
    }

    /** The titles the list shows, once it shows this many. */
    private List<String> titles(int list, int count) {
        try {
            AppHost.waitUntil(() -> titles(list).size() == count);
        } catch (AssertionError e) {
            throw new AssertionError("the list shows " + titles(list) + " on " + shown());
        }
        return titles(list);
    }

    private List<String> titles(int list) {
        return AppHost.titles(main, list);
    }
}
