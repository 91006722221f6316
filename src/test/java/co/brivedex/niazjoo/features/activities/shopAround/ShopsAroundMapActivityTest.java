package co.brivedex.niazjoo.features.activities.shopAround;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.fragments.subCategory.SubCategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job "shops around me": from the services tab's map button, the markets near the user (shop/markets/search
 * with the user's city and the 40 km distance filter) are listed nearest first and filtered by the text box.
 * No device gives a location fix here and no map loads, so the search goes out from the app's default location.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsAroundMapActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
        // The user let the app use the location (the permission dialog is Android's).
        shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void nearbyMarketsAreListedNearestFirstAndFilteredByTheBox() {
        ShopsAroundMapActivity shops = open();
        RecyclerView list = shops.findViewById(R.id.rvShops);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        // The user's city (Tehran) within 40 km of the default point, nearest first: the Alborz supermarket
        // (Karaj, 39 km) is in another city and the Isfahan cafe is 338 km away.
        assertEquals(Arrays.asList("میوه‌فروشی باغ سبز", "رستوران سنتی گلستان", "خشکشویی پاکان",
                "سوپرمارکت ستاره", "فروشگاه مهر"), titles(list));
        assertEquals("فاصله: 1.3 کیلومتر", row(list, 0, R.id.txtDistance));

        EditText box = shops.findViewById(R.id.edttSearch);
        box.setText("سوپرمارکت");
        AppHost.idle();
        assertEquals(Arrays.asList("سوپرمارکت ستاره"), titles(list));
        box.setText("");
        AppHost.idle();
        assertEquals(5, titles(list).size());

        // A row moves the map to its market (the marker there opens it); with no map it opens nothing.
        list.getChildAt(0).performClick();
        AppHost.idle();
        assertNull(shadowOf(host.app()).getNextStartedActivity());
        assertTrue(!shops.isFinishing());
        // Back leaves the screen quietly, although its map never came.
        host.back(shops);
    }

    @Test
    public void withNoMarketNearTheListStaysEmptyAndSaysSo() {
        // The user's city has no market.
        host.server.find("users", 1).getAsJsonObject("city").addProperty("id", 999);
        ShopsAroundMapActivity shops = open();
        AppHost.waitUntil(() -> shops.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        TextView message = shops.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals(shops.getString(R.string.shopAroundNotFound), message.getText().toString());
        assertEquals(0, ((RecyclerView) shops.findViewById(R.id.rvShops)).getAdapter().getItemCount());
    }

    /** Signed in, the services tab (SubCategoryFragment) and its map button, as the user gets there. */
    private ShopsAroundMapActivity open() {
        MainActivity main = (MainActivity) host.launch();
        // The user's city, read by the search's city filter, comes with application/index.
        AppHost.waitUntil(() -> new CurrencyProvider(host.app()).getUserData() != null);
        MainActivity.bottomBar.getChildAt(2).performClick();
        AppHost.idle();
        Fragment services = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SubCategoryFragment && f.isVisible()) services = f;
        }
        services.getView().findViewById(R.id.txtMap).performClick();
        return (ShopsAroundMapActivity) host.follow();
    }

    /** The titles the list shows, each row as the adapter binds it. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(row(list, i, R.id.txtTitle));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int position, int textId) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(textId)).getText().toString();
    }
}
