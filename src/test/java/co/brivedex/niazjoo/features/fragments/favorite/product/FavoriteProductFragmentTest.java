package co.brivedex.niazjoo.features.fragments.favorite.product;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The job "favourite products": the profile's entry lists the user's bookmarked products, filters and opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen shows whole lists
public class FavoriteProductFragmentTest {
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
    public void bookmarksMadeElsewhereAreListedFilteredAndOpened() {
        // Made on another device: the pastry of a Tehran market, and whole milk of the Isfahan market, which the list
        // of a Tehran user leaves out as the search does.
        bookmark(12);
        bookmark(14);
        open();
        assertShows("ماست همزده ۹۰۰ گرمی", "سیب قرمز", "شیرینی دانمارکی");
        // The screen loads on its first show and again on resume: both answers are in before the filter.
        host.settle();

        ((EditText) shown().getView().findViewById(R.id.edtSearch)).setText("سیب");
        AppHost.idle();
        assertShows("سیب قرمز");
        rows().getChildAt(0).performClick();
        Intent detail = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("سیب قرمز", ((Products) Parcels.unwrap(detail.getParcelableExtra("list"))).getName());
        assertEquals(2, detail.getIntExtra("int", 0));
    }

    private void bookmark(int productId) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", 1);
        row.addProperty("product_id", productId);
        host.server.table("product_bookmarks").add(row);
    }

    private void open() {
        MainActivity.bottomBar.getChildAt(4).performClick();
        AppHost.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment && f.isVisible()) f.getView().findViewById(R.id.txtFavProduct).performClick();
        }
        AppHost.idle();
        assertEquals(FavoriteProductFragment.class, shown().getClass());
    }

    private Fragment shown() {
        return AppHost.shown(main);
    }

    private RecyclerView rows() {
        return shown().getView().findViewById(R.id.rvFavorite);
    }

    /** Waits for the list to show these names, in this order. */
    private void assertShows(String... expected) {
        try {
            AppHost.waitUntil(() -> titles().equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), titles());
        }
    }

    private List<String> titles() {
        return AppHost.titles(main, R.id.rvFavorite);
    }
}
