package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMsgCloseMarketSheet;
import co.brivedex.niazjoo.features.activities.BaseActivity.FullscreenImageActivity;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.features.activities.search.SearchActivity;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments.CommentListFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information.InformationFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent.MarketDetailParentGroupProductFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job "market page": the header and its favourite, the products by group, the comments and the information tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen shows whole lists
public class MarketDetailTest {
    private static final String SETAREH = "سوپرمارکت ستاره";
    private AppHost host;
    private ActivityController<MarketDetailParentActivity> page;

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
    public void theHeaderShowsTheMarketAndItsFavouriteSurvivesAReload() {
        MarketDetailParentActivity market = open();
        assertEquals(SETAREH, text(market, R.id.toolbar_title));
        assertEquals("48  دنبال‌کننده", text(market, R.id.txtFollow));
        assertEquals("لبنیات، نان و شوینده با ارسال سریع", text(market, R.id.txtBriefDesc));
        assertEquals(R.drawable.ic_fav_heart, drawable(market.findViewById(R.id.imgFav)));
        // The tabs with their counts: the market's products, its ratings, and the information page it opens on.
        TabLayout tabs = market.findViewById(R.id.tabMarketDetail);
        assertEquals(Arrays.asList("محصولات 6", "نظرات 7", "اطلاعات بیشتر ?"), tabLabels(tabs));
        assertEquals(2, tabs.getSelectedTabPosition());

        List<Object> bus = new ArrayList<>();
        Disposable listening = App.getRxBus().toObservable().subscribe(bus::add);
        market.findViewById(R.id.imgFav).performClick();
        AppHost.waitUntil(() -> drawable(market.findViewById(R.id.imgFav)) == R.drawable.ic_favorite_select);
        assertEquals("49  دنبال‌کننده", text(market, R.id.txtFollow));
        assertEquals("فروشگاه به علاقه‌مندی‌ها افزوده شد", snackbar(market));
        assertEquals(Arrays.asList(2, 1), favourites());
        // The lists that show the market hear it over the app's bus.
        assertEquals(Arrays.asList((Object) Boolean.TRUE), bus);
        listening.dispose();

        market.findViewById(R.id.imgSearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
        close();

        // A new main screen asks the server again: the page opened from it shows the favourite and the count.
        MarketDetailParentActivity again = open();
        assertEquals(R.drawable.ic_favorite_select, drawable(again.findViewById(R.id.imgFav)));
        assertEquals("49  دنبال‌کننده", text(again, R.id.txtFollow));
    }

    @Test
    public void aGroupTabListsOnlyThatGroupsProductsOfTheMarket() {
        MarketDetailParentActivity market = open();
        tab(market, 0);
        MarketDetailParentGroupProductFragment products = fragment(market, MarketDetailParentGroupProductFragment.class);
        TabLayout groups = products.getView().findViewById(R.id.tabProduct);
        AppHost.waitUntil(() -> groups.getTabCount() == 3);
        // The groups holding the market's products (not its fruit group, where it sells nothing).
        assertEquals(Arrays.asList("بهداشتی و شوینده", "لبنیات", "نان و شیرینی"), tabTitles(groups));
        AppHost.waitUntil(() -> productNames(products).equals(Arrays.asList("شامپو ۴۰۰ میلی‌لیتری", "مایع ظرفشویی ۱ لیتری")));

        groups.getTabAt(1).select();
        AppHost.idle();
        AppHost.waitUntil(() -> productNames(products).equals(Arrays.asList("شیر کم‌چرب یک لیتری", "ماست همزده ۹۰۰ گرمی", "پنیر سفید ۴۰۰ گرمی")));

        productRows(products).getChildAt(0).performClick();
        Intent detail = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), detail.getComponent().getClassName());
        close();

        // A closed market shows its products, but none opens.
        MarketDetailParentActivity closed = openClosed();
        tab(closed, 0);
        MarketDetailParentGroupProductFragment closedProducts = fragment(closed, MarketDetailParentGroupProductFragment.class);
        AppHost.waitUntil(() -> productNames(closedProducts).size() > 0);
        drain();
        productRows(closedProducts).getChildAt(0).performClick();
        assertNull(shadowOf(host.app()).getNextStartedActivity());
        close();
    }

    @Test
    public void aFailedToggleLeavesTheHeartAsTheServerHasIt() {
        MarketDetailParentActivity market = open();
        market.findViewById(R.id.imgFav).performClick();
        AppHost.waitUntil(() -> drawable(market.findViewById(R.id.imgFav)) == R.drawable.ic_favorite_select);

        // The server can't be reached: every tap ends in the error, and the heart stays as the server has it.
        host.server.stop();
        for (int i = 0; i < 2; i++) {
            waitForNoSnackbar(market);
            market.findViewById(R.id.imgFav).performClick();
            // The clock runs too: a message still going (of any screen) must finish before the next shows.
            AppHost.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return "خطا در ارتباط با سرور".equals(snackbar(market));
            });
            assertEquals(R.drawable.ic_favorite_select, drawable(market.findViewById(R.id.imgFav)));
        }
        assertEquals(Arrays.asList(2, 1), favourites());
    }

    @Test
    public void theCommentsTabShowsTheStoredRatingsPageByPage() {
        // Five more ratings of the market: twelve in all, three pages of five.
        for (int i = 1; i <= 5; i++) {
            JsonObject r = host.server.table("ratings").get(0).getAsJsonObject().deepCopy();
            r.addProperty("order_id", 9900 + i);
            r.addProperty("comment", "نظر " + i);
            r.addProperty("created_at", "2023/12/0" + i + " 10:00");
            host.server.table("ratings").add(r);
        }
        MarketDetailParentActivity market = open();
        tab(market, 1);
        View comments = fragment(market, CommentListFragment.class).getView();
        RecyclerView rows = comments.findViewById(R.id.rvComment);
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        // The mean of the twelve rates (5, 4, 4, 3, 5, 2, 4 and five 5s) and their count.
        assertEquals("4.3/5", text(comments, R.id.txtRate));
        assertEquals(4.5f, ((RatingBar) comments.findViewById(R.id.rateBar)).getRating(), 0.01); // in half stars
        assertEquals("12 نظر", text(comments, R.id.txtRateComment));
        // Newest first.
        View newest = rows.getChildAt(0);
        assertEquals("مریم احمدی", text(newest, R.id.txtTitle));
        assertEquals("مثل همیشه خوب.", text(newest, R.id.txtDesc));
        assertEquals("4", text(newest, R.id.txtRate));
        assertEquals("2024/02/16 12:00", text(newest, R.id.txtTime));

        rows.scrollBy(0, 100000);
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 100000);
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        rows.scrollToPosition(11);
        AppHost.idle();
        assertEquals("نظر 1", text(rows.getChildAt(rows.getChildCount() - 1), R.id.txtDesc));
    }

    @Test
    public void theInformationTabShowsTheDetailsAndItsButtonsHandTheIntentsOn() {
        // The market closes on Fridays now: the page asks the server for the details.
        host.server.find("markets", 1).getAsJsonObject("timeline").remove("fri");
        MarketDetailParentActivity market = open();
        View info = fragment(market, InformationFragment.class).getView();
        AppHost.waitUntil(() -> "تهران، خیابان ولیعصر، نرسیده به میدان ونک، پلاک ۱۲".equals(text(info, R.id.txtAddress)));
        assertEquals("سوپرمارکت محله با بیش از ده سال سابقه؛ ارسال رایگان برای خرید بالای ۵۰۰ هزار تومان.", text(info, R.id.txtAboutMsg));
        assertEquals(View.GONE, info.findViewById(R.id.layout_Capacity).getVisibility());
        assertEquals("ونک، ملاصدرا، جردن", text(info, R.id.txtServiceArea));
        assertEquals("08:00", text(info, R.id.txtFromSat));
        assertEquals("23:00", text(info, R.id.txtToSat));
        assertEquals(View.VISIBLE, info.findViewById(R.id.layoutThu).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.layoutFri).getVisibility());
        assertEquals("2", text(info, R.id.txtCntGallery));

        assertStarts(info, R.id.txtCall, Intent.ACTION_DIAL, "tel:02188001122");
        assertStarts(info, R.id.txtTelegram, Intent.ACTION_VIEW, "https://t.me/setareh_market");
        assertStarts(info, R.id.txtInstagram, Intent.ACTION_VIEW, "https://instagram.com/setareh_market");
        assertStarts(info, R.id.txtWebsite, Intent.ACTION_VIEW, "https://setareh.example");
        assertStarts(info, R.id.txtRouting, Intent.ACTION_VIEW,
                "geo:35.7219,51.4187?q=35.7219,51.4187(" + Uri.encode(SETAREH) + ")");

        RecyclerView gallery = info.findViewById(R.id.rvGallery);
        gallery.getChildAt(1).performClick();
        Intent fullscreen = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(FullscreenImageActivity.class.getName(), fullscreen.getComponent().getClassName());
        assertEquals(host.server.fileUrl("market_1_photo.png"), fullscreen.getStringExtra("image"));

        // The map: without the location permission the page asks for it. Once the user allows it, the page sets
        // the map up; Google Play services' check fails here, and its own dialog says so (no tiles).
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(market).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
        AppHost.allow(market);
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("Google Play services"));
    }

    @Test
    public void aPageLeftBeforeItsInformationComesClosesQuietly() {
        FragmentActivity main = launch();
        AppHost.waitUntil(() -> first(main, R.id.rvAppSug) != null);
        // The answers are slow: the user leaves before they come.
        host.server.delay = 500;
        first(main, R.id.rvAppSug).performClick();
        start();
        close();
        host.settle();
    }

    /** Opens the suggested market of the home screen (سوپرمارکت ستاره), as a user taps it. */
    private MarketDetailParentActivity open() {
        FragmentActivity main = launch();
        AppHost.waitUntil(() -> first(main, R.id.rvAppSug) != null);
        first(main, R.id.rvAppSug).performClick();
        return start();
    }

    /** Opens the newest market of the home screen (فروشگاه مهر, closed): the sheet asks first. */
    private MarketDetailParentActivity openClosed() {
        FragmentActivity main = launch();
        AppHost.waitUntil(() -> first(main, R.id.rvNewShops) != null);
        first(main, R.id.rvNewShops).performClick();
        AppHost.idle();
        fragment(main, ShowMsgCloseMarketSheet.class).getDialog().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        return start();
    }

    /** A new main screen (the requests the last page left, e.g. for the location permission, are dropped). */
    private FragmentActivity launch() {
        drain();
        return (FragmentActivity) host.launch();
    }

    private void drain() {
        while (shadowOf(host.app()).getNextStartedActivity() != null) {
            // drop
        }
    }

    /** Starts the page the app asked for (as host.follow() does), keeping its controller to close it as a user leaves. */
    private MarketDetailParentActivity start() {
        Intent intent = shadowOf(host.app()).getNextStartedActivity();
        page = Robolectric.buildActivity(MarketDetailParentActivity.class, intent).setup();
        AppHost.idle();
        return page.get();
    }

    /** The user leaves the page: it is finished and destroyed (a fragment that breaks its lifecycle throws here). */
    private void close() {
        page.get().onBackPressed();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        AppHost.idle();
    }

    private static View first(FragmentActivity main, int list) {
        RecyclerView rv = main.findViewById(list);
        RecyclerView.ViewHolder holder = rv == null ? null : rv.findViewHolderForAdapterPosition(0);
        return holder == null || rv.getVisibility() != View.VISIBLE ? null : holder.itemView;
    }

    /** Taps a tab of the page. */
    private static void tab(MarketDetailParentActivity market, int index) {
        ((TabLayout) market.findViewById(R.id.tabMarketDetail)).getTabAt(index).select();
        AppHost.idle();
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(text(tabs.getTabAt(i).getCustomView(), R.id.txtTitle));
        }
        return out;
    }

    private static List<String> tabLabels(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            out.add(text(tab, R.id.txtCategory) + " " + text(tab, R.id.txtTitle));
        }
        return out;
    }

    /** The product list of the group tab shown now. */
    private static RecyclerView productRows(MarketDetailParentGroupProductFragment products) {
        ViewPager pager = products.getView().findViewById(R.id.vpProduct);
        if (pager.getAdapter().getCount() == 0) return null;
        Fragment shown = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return shown.getView() == null ? null : shown.getView().findViewById(R.id.rvProduct);
    }

    private static List<String> productNames(MarketDetailParentGroupProductFragment products) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = productRows(products);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString());
        }
        return out;
    }

    private List<Integer> favourites() {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : host.server.table("market_favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsInt() == 1) out.add(f.get("market_id").getAsInt());
        }
        return out;
    }

    private void assertStarts(View screen, int button, String action, String uri) {
        drain();
        screen.findViewById(button).performClick();
        AppHost.idle();
        Intent started = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals(uri, started.getDataString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int drawable(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Lets the clock run until the message shown last has gone. */
    private static void waitForNoSnackbar(android.app.Activity activity) {
        for (int i = 0; i < 20 && snackbar(activity) != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertNull(snackbar(activity));
    }

    private static String snackbar(android.app.Activity activity) {
        TextView t = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }
}
