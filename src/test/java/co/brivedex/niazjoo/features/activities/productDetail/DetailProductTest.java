/*
 * Tests for the product page, each opening it through a signed-in AppHost the way a user does:
 * open launches the main screen, taps the first item of a home row, follows the started page and
 * waits until both of its loads have answered. Steps then go through click, which runs the main
 * looper after each tap, or through the count sheet. The asserts read three places: the page's
 * views, the Room cart through CartDao together with the static bottom bar's badge, and the fake
 * server's tables, where hasRow looks for rows of user_id 1.
 */
package co.brivedex.niazjoo.features.activities.productDetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.CartDao;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.EnterCountSheet;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.fragments.basket.BasketFragment;

import com.glide.slider.library.SliderLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job "product page": the product as shop/products/details answers it, its bookmark and its market's favourite
 * kept by the server, and the count kept in the local cart, which the basket badge follows.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailProductTest {
    /**
     * A new host is built for every test, so server tables changed by one test, such as the
     * renamed product or the bookmark rows, do not carry over to the next.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // hasRow only counts rows whose user_id is 1, so the bookmark and favourite checks depend
        // on this sign-in.
        host.signIn("token-user-1");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theCountChangesTheLocalCartAndTheBadgeAndItsButtonOpensTheBasket() {
        // The most sold product: نان سنگک, 15000 a piece, sold by whole units.
        DetailProductActivity page = open(R.id.rvTopSell);
        assertEquals("نان سنگک", text(page, R.id.txtProductTitle));
        assertEquals("15,000 تومان", text(page, R.id.txtNewPrice));
        assertEquals(View.GONE, page.findViewById(R.id.txtProductPrice).getVisibility());
        assertEquals("قیمت هر عدد", text(page, R.id.txtProductUnit));
        assertEquals("سوپرمارکت ستاره", text(page, R.id.txtTitle));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadData().data.startsWith("نان سنگک کنجدی تازه"));
        // Each of its two images once, and no loading overlay over the page.
        assertEquals(2, slides(page));
        assertEquals(View.GONE, page.findViewById(R.id.layout_loading).getVisibility());

        click(page, R.id.imgPluse);
        click(page, R.id.imgPluse);
        assertEquals("2", text(page, R.id.txtCnt));
        // Product 4 is the one opened from rvTopSell; getCount reads that product's line straight
        // from the Room cart the page writes to.
        assertEquals(2.0, cart().getCount(4), 0);
        // The badge reads "1" while the count is 2, so it follows the number of products in the
        // cart, not the sum of their counts.
        assertEquals("1", badge().getText().toString());
        assertEquals(View.VISIBLE, badge().getVisibility());

        // A typed count replaces the old one rather than adding to it: the count was 2 and is 5
        // afterwards.
        enterCount(page, "5");
        assertEquals("5", text(page, R.id.txtCnt));
        assertEquals(5.0, cart().getCount(4), 0);

        click(page, R.id.btn);
        MainActivity main = (MainActivity) host.follow();
        // shown picks the visible fragment in the main container, so this checks that the basket
        // tab is the one on screen, not merely one that was created.
        assertTrue(shown(main) instanceof BasketFragment);
        assertEquals("1", badge().getText().toString());
    }

    @Test
    public void theCountSheetOutlivesATurnOfTheScreen() {
        DetailProductActivity page = open(R.id.rvTopSell);
        click(page, R.id.txtCnt);
        // The sheet is opened before the turn and typed into afterwards; typeCount looks for it in
        // the new activity's fragment manager, so the test fails if the sheet is not restored
        // there.
        DetailProductActivity turned = (DetailProductActivity) host.turn(page);
        AppHost.waitUntil(() -> !text(turned, R.id.txtProductTitle).isEmpty());
        typeCount(turned, "3");
        assertEquals("3", text(turned, R.id.txtCnt));
        assertEquals(3.0, cart().getCount(4), 0);
    }

    @Test
    public void theBookmarkAndTheMarketFavouriteAreTheServersAndSurviveAReload() {
        DetailProductActivity page = open(R.id.rvTopSell);
        assertEquals(R.drawable.ic_favorite, icon(page, R.id.imgFAV));

        click(page, R.id.imgFAV);
        // The icon changes only after the server answers, so the test polls for it; icon compares
        // the resource id Robolectric recorded for the drawable.
        AppHost.waitUntil(() -> icon(page, R.id.imgFAV) == R.drawable.ic_favorite_select);
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgFAV).getVisibility());
        assertTrue(hasRow("product_bookmarks", "product_id", 4));
        click(page, R.id.imgFavMarket);
        AppHost.waitUntil(() -> icon(page, R.id.imgFavMarket) == R.drawable.ic_favorite_select);
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgFavMarket).getVisibility());
        assertTrue(hasRow("market_favorites", "market_id", 1));

        // Back on the page, it asks the server again: both stay marked, and the images are not added again.
        host.server.find("products", 4).addProperty("name", "نان سنگک دوآتشه");
        host.leaveAndReturn(page);
        AppHost.waitUntil(() -> text(page, R.id.txtProductTitle).equals("نان سنگک دوآتشه"));
        assertEquals(R.drawable.ic_favorite_select, icon(page, R.id.imgFAV));
        assertEquals(R.drawable.ic_favorite_select, icon(page, R.id.imgFavMarket));
        // The reload has already run by the time of this check, yet the slider still holds 2
        // slides, so answering again replaces the images rather than adding to them.
        assertEquals(2, slides(page));

        // A second tap takes the bookmark back.
        click(page, R.id.imgFAV);
        AppHost.waitUntil(() -> icon(page, R.id.imgFAV) == R.drawable.ic_favorite);
        assertTrue(!hasRow("product_bookmarks", "product_id", 4));

        click(page, R.id.cardView);
        Intent market = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(MarketDetailParentActivity.class.getName(), market.getComponent().getClassName());
        // The market is handed over as a Parceler-wrapped object under the "list" extra, and its
        // id must be that of market 1, whose favourite was checked above.
        assertEquals(1, ((Markets) Parcels.unwrap(market.getParcelableExtra("list"))).getId());
    }

    @Test
    public void decimalCountsStayAsTheyAreAndACountThatFallsToZeroLeavesTheCart() {
        // The newest product: شیرینی دانمارکی, sold by the kilogram (decimal counts).
        DetailProductActivity page = open(R.id.rvNewSell);
        assertEquals("قیمت هر کیلوگرم", text(page, R.id.txtProductUnit));
        enterCount(page, "1.5");
        click(page, R.id.imgPluse);
        // The plus button adds a whole unit even to a decimal count: 1.5 + 1 = 2.5.
        assertEquals("2.5", text(page, R.id.txtCnt));
        assertEquals(2.5, cart().getCount(12), 0);

        // 2.5 → 1.5 → 0.5 → 0: the last step ends at zero, and the product leaves the cart.
        click(page, R.id.imgMinus);
        click(page, R.id.imgMinus);
        assertEquals(0.5, cart().getCount(12), 0);
        click(page, R.id.imgMinus);
        // The text is parsed as a double so that this check holds whether the page writes the zero
        // as "0" or as "0.0".
        assertEquals(0.0, Double.parseDouble(text(page, R.id.txtCnt)), 0);
        assertEquals(0, cart().getAll().size());
        assertEquals(View.GONE, badge().getVisibility());
        // Lower than zero it doesn't go.
        click(page, R.id.imgMinus);
        assertEquals(0, cart().getAll().size());

        // A zero typed in the sheet takes the product out as well.
        enterCount(page, "2");
        // The badge is back to "1" as soon as the product re-enters the cart.
        assertEquals("1", badge().getText().toString());
        enterCount(page, "0");
        assertEquals(0, cart().getAll().size());
        assertEquals(View.GONE, badge().getVisibility());
    }

    /** Opens the first product of a home row, as a tap on it does, and waits for its details. */
    private DetailProductActivity open(int row) {
        FragmentActivity main = (FragmentActivity) host.launch();
        View home = shown(main).getView();
        AppHost.waitUntil(() -> first(home, row) != null);
        // The tap is made on the holder's own item view, so the same click listener as a real tap
        // opens the page.
        first(home, row).performClick();
        DetailProductActivity page = (DetailProductActivity) host.follow();
        AppHost.waitUntil(() -> !text(page, R.id.txtProductTitle).isEmpty());
        // The page loads on create and again on resume: both answers are in before the test acts.
        host.settle();
        return page;
    }

    /**
     * The count text is what opens the sheet, so it is tapped first and the value is typed into
     * the sheet it shows.
     */
    private void enterCount(DetailProductActivity page, String count) {
        click(page, R.id.txtCnt);
        typeCount(page, count);
    }

    /** Types the count into the open count sheet and confirms it. */
    private void typeCount(DetailProductActivity page, String count) {
        // If several count sheets are attached, the last one listed wins; if none is, sheet stays
        // null and the dialog lookup below throws.
        EnterCountSheet sheet = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnterCountSheet) sheet = (EnterCountSheet) f;
        }
        ((EditText) sheet.getDialog().findViewById(R.id.edtCount)).setText(count);
        sheet.getDialog().findViewById(R.id.btnConfirm).performClick();
        // Idling lets the page and the cart take the confirmed count before the caller asserts.
        AppHost.idle();
    }

    /**
     * This is the database of the host's app, the same one the page writes, so no extra wait is
     * needed after click.
     */
    private CartDao cart() {
        return AppDatabase.getDatabase(host.app()).cartDao();
    }

    /**
     * The scan stops at the first row that matches both user_id and the key, and returns false on
     * an empty table.
     */
    private boolean hasRow(String table, String key, int id) {
        for (JsonElement e : host.server.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("user_id").getAsInt() == 1 && row.get(key).getAsInt() == id) return true;
        }
        return false;
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        AppHost.idle();
    }

    /**
     * The SliderLayout's first child is its ViewPager, and the adapter's count is the number of
     * slides shown.
     */
    private static int slides(Activity page) {
        SliderLayout slider = page.findViewById(R.id.slider);
        return ((ViewPager) slider.getChildAt(0)).getAdapter().getCount();
    }

    private static int icon(Activity page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static TextView badge() {
        // The badge is found by position: the fourth tab of the bottom bar, then the second child
        // of that tab's first child. bottomBar is static, so it is the bar of the last main screen
        // that set it.
        ViewGroup basketTab = (ViewGroup) MainActivity.bottomBar.getChildAt(3);
        return (TextView) ((ViewGroup) basketTab.getChildAt(0)).getChildAt(1);
    }

    private static Fragment shown(FragmentActivity activity) {
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are walked in the fragment manager's order and the last visible one in the
            // container is kept; the result is null when none is visible.
            if (f.getId() == R.id.container && !f.isHidden()) top = f;
        }
        return top;
    }

    private static View first(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        // This returns null until the first row is bound and the list is visible, which lets
        // waitUntil poll it.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        return holder == null || rv.getVisibility() != View.VISIBLE ? null : holder.itemView;
    }
}
