package co.brivedex.niazjoo.features.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMsgCloseMarketSheet;
import co.brivedex.niazjoo.Sheets.changeCity.ChangeCitySheetTest;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.format.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The job "home": the slideshow and the six rows, each from its own search, and what a tap on a row opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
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
    public void everyRowShowsItsOwnSearch() {
        FragmentActivity main = (FragmentActivity) host.launch();
        View home = shown(main).getView();
        // The rows load one after another; the new-shops row is the last one.
        AppHost.waitUntil(() -> firstTitle(home, R.id.rvNewShops) != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutSlider).getVisibility());
        // Seeded catalog, user in Tehran (city 301): most sold product, newest product, the shop products in catalog order.
        assertEquals("نان سنگک", firstTitle(home, R.id.rvTopSell));
        assertEquals("شیرینی دانمارکی", firstTitle(home, R.id.rvNewSell));
        assertEquals("شیر کم‌چرب یک لیتری", firstTitle(home, R.id.rvSpecialSell));
        // Markets: a suggested shop, the most sold market, the newest market.
        assertEquals("سوپرمارکت ستاره", firstTitle(home, R.id.rvAppSug));
        assertEquals("رستوران سنتی گلستان", firstTitle(home, R.id.rvBigSaleShops));
        assertEquals("فروشگاه مهر", firstTitle(home, R.id.rvNewShops));

        // A pull to refresh asks again: the dish soap now sells most.
        host.server.find("products", 6).addProperty("sales_count", 999);
        ((HomeFragment) shown(main)).onRefresh();
        AppHost.waitUntil(() -> "مایع ظرفشویی ۱ لیتری".equals(firstTitle(home, R.id.rvTopSell)));
    }

    @Test
    public void aProductOpensItsPageAndAClosedMarketAsksFirst() {
        FragmentActivity main = (FragmentActivity) host.launch();
        View home = shown(main).getView();
        AppHost.waitUntil(() -> firstTitle(home, R.id.rvNewShops) != null);

        first(home, R.id.rvTopSell).performClick();
        assertEquals(DetailProductActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());

        // فروشگاه مهر is closed: the sheet asks, and only its confirm opens the market.
        first(home, R.id.rvNewShops).performClick();
        AppHost.idle();
        ShowMsgCloseMarketSheet sheet = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowMsgCloseMarketSheet) sheet = (ShowMsgCloseMarketSheet) f;
        }
        assertEquals(null, shadowOf(host.app()).getNextStartedActivity());
        sheet.getDialog().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        assertEquals(MarketDetailParentActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFavouriteToggleAfterTheMainScreenIsRebuiltReachesOnlyTheLiveHome() {
        FragmentActivity main = (FragmentActivity) host.launch();
        // A city change refreshes the main screen (ChangeCitySheet → AppUtils.refreshActivity): a new home is built.
        MainActivity[] fresh = new MainActivity[1];
        host.app().registerActivityLifecycleCallbacks(new ChangeCitySheetTest.ActivityStarted(a -> {
            if (a instanceof MainActivity) fresh[0] = (MainActivity) a;
        }));
        AppUtils.refreshActivity(main);
        AppHost.waitUntil(() -> fresh[0] != null);
        View home = shown(fresh[0]).getView();
        AppHost.waitUntil(() -> first(home, R.id.rvAppSug) != null);
        first(home, R.id.rvAppSug).performClick();
        MarketDetailParentActivity market = (MarketDetailParentActivity) host.follow();

        // The toggle tells the homes over the app's bus; the old one, without a view, must not hear it (close() fails
        // the test on the error it would throw).
        market.findViewById(R.id.imgFav).performClick();
        AppHost.waitUntil(() -> shadowOf(((ImageView) market.findViewById(R.id.imgFav)).getDrawable()).getCreatedFromResId()
                == R.drawable.ic_favorite_select);
        assertEquals(2, host.server.table("market_favorites").size());
        host.settle();
    }

    /** The fragment MainActivity shows in its container. */
    static Fragment shown(FragmentActivity activity) {
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) top = f;
        }
        return top;
    }

    private static View first(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        return holder == null || rv.getVisibility() != View.VISIBLE ? null : holder.itemView;
    }

    private static String firstTitle(View root, int list) {
        View item = first(root, list);
        return item == null ? null : ((TextView) item.findViewById(R.id.txtTitle)).getText().toString();
    }
}
