/*
 * Each test puts three products in the local Room cart, two from one market and one from another,
 * then opens the main screen's basket tab and waits for the list the server's answer fills. The
 * field main is set by openBasket and read by delete, titles and shown, so openBasket must run
 * first in every test. Edits and deletes are checked in three places: the local cart through
 * CartDao, the badge on the basket tab, and the totals the screen shows once editing is confirmed.
 */
package co.brivedex.niazjoo.features.fragments.basket;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.CartDao;
import co.brivedex.niazjoo.Models.BaseModel.CartBase;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMsgDeleteBasketSheet;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.payment.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job "basket": the local cart sent to shop/cart/details, the server's cart shown market by market, counts
 * edited in place, deletes after ShowMsgDeleteBasketSheet, the local cart and the badge in step, and the payment
 * of the market shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    // The seeded catalog: ماست (id 2, market 1, 45000 with 10 % off: 40500), نان سنگک (id 4, market 1, 15000),
    // سیب قرمز (id 7, market 2, 60000 a kilogram, decimal counts).
    private static final String YOGHURT = "ماست همزده ۹۰۰ گرمی";
    private static final String BREAD = "نان سنگک";
    private static final String APPLES = "سیب قرمز";

    private AppHost host;
    private FragmentActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
        // Inserted before the app is launched: bread ×2, yoghurt ×1 and 1.5 kg of apples.
        cart().insert(new CartItem2(4, 2));
        cart().insert(new CartItem2(2, 1));
        cart().insert(new CartItem2(7, 1.5));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theBasketShowsTheServersTotalsMarketByMarketAndPaysForTheMarketShown() {
        View basket = openBasket();
        // Page 1 is the first market with its totals; page 2 (the second market) is appended once.
        assertShows(YOGHURT, BREAD, APPLES);
        // Market 1 only: yoghurt at 40,500 plus two breads at 15,000 gives 70,500; the discount is
        // 45,000 − 40,500 = 4,500.
        assertEquals("70,500 تومان", text(basket, R.id.txtTotalPrice));
        assertEquals("4,500 تومان", text(basket, R.id.txtOffPrice));
        assertEquals("تعداد کالا: 3.0", text(basket, R.id.txtCountBasket));
        assertEquals("2", text(row(BREAD), R.id.txtCountBasket));
        assertEquals("1.5", text(row(APPLES), R.id.txtCountBasket));
        // The badge counts cart lines, three here, not units; later it reads 1 while bread alone
        // has a count of 3.
        assertEquals("3", badge().getText().toString());

        basket.findViewById(R.id.layerPayment).performClick();
        AppHost.idle();
        Intent payment = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The payment gets the cart of market 1, the one shown: its two items and the payable
        // 70,500 as a string.
        CartBase paid = Parcels.unwrap(payment.getParcelableExtra("list"));
        assertEquals(1, paid.getMarket().getId());
        assertEquals("70500", paid.getPayable());
        assertEquals(2, paid.getItems().size());
    }

    @Test
    public void countsEditedInPlaceReachTheLocalCartAndTheTotals() {
        View basket = openBasket();
        assertShows(YOGHURT, BREAD, APPLES);
        basket.findViewById(R.id.cvEditBasket).performClick();
        AppHost.idle();

        row(BREAD).findViewById(R.id.imgPluse).performClick();
        // The plus button writes to the local cart at once: 2 + 1 = 3.
        assertEquals(3.0, cart().getCount(4), 0);
        // Counts that fall to zero take the product out of the cart: a typed zero, and a half kilogram less one.
        ((EditText) row(YOGHURT).findViewById(R.id.edtCnts)).setText("0");
        assertEquals(2, cart().getAll().size());
        ((EditText) row(APPLES).findViewById(R.id.edtCnts)).setText("0.5");
        assertEquals(0.5, cart().getCount(7), 0);
        // One less than 0.5 takes the apples to zero or below, so their line is dropped and only
        // bread is left.
        row(APPLES).findViewById(R.id.imgMinus).performClick();
        AppHost.idle();
        assertEquals(1, cart().getAll().size());
        assertEquals("1", badge().getText().toString());

        basket.findViewById(R.id.cvEditDoneBasket).performClick();
        assertShows(BREAD);
        // Three breads at 15,000 each, read after the edit is confirmed.
        assertEquals("45,000 تومان", text(basket, R.id.txtTotalPrice));
        assertEquals(1, cart().getAll().size());
    }

    @Test
    public void aDeletedMarketBasketLeavesTheLocalCartAndTheNextMarketFollows() {
        View basket = openBasket();
        assertShows(YOGHURT, BREAD, APPLES);

        // Yoghurt and bread are all of market 1, so its whole page goes, and apples remain as the
        // one local line.
        delete(basket, YOGHURT, BREAD);
        assertEquals(1, cart().getAll().size());
        assertEquals("1", badge().getText().toString());
        basket.findViewById(R.id.cvEditDoneBasket).performClick();
        assertShows(APPLES);
        // 1.5 kg at 60,000 a kilogram.
        assertEquals("90,000 تومان", text(basket, R.id.txtTotalPrice));

        // The last one deleted: the screen and the local cart are both empty.
        delete(basket, APPLES);
        basket.findViewById(R.id.cvEditDoneBasket).performClick();
        AppHost.idle();
        assertEquals(0, cart().getAll().size());
        // With the cart empty the badge is hidden rather than showing zero.
        assertEquals(View.GONE, badge().getVisibility());
        assertEquals(View.VISIBLE, basket.findViewById(R.id.empty_view).getVisibility());
        assertEquals("سبد خرید شما خالی است", text(basket, R.id.empty_view_title1));
        assertEquals("۰ تومان", text(basket, R.id.txtTotalPrice));
    }

    private View openBasket() {
        main = (FragmentActivity) host.launch();
        // Child 3 of the bottom bar is the basket tab, the same one badge() reads.
        MainActivity.bottomBar.getChildAt(3).performClick();
        AppHost.idle();
        return shown().getView();
    }

    /** In edit mode, ticks the rows with these titles and confirms the delete sheet. */
    private void delete(View basket, String... titles) {
        basket.findViewById(R.id.cvEditBasket).performClick();
        AppHost.idle();
        // Rows are found among laid-out children only; a title that is not on screen gives null
        // and fails here.
        for (String title : titles) ((CompoundButton) row(title).findViewById(R.id.cbSelect)).setChecked(true);
        basket.findViewById(R.id.imgDelete).performClick();
        AppHost.idle();
        ShowMsgDeleteBasketSheet sheet = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowMsgDeleteBasketSheet) sheet = (ShowMsgDeleteBasketSheet) f;
        }
        // The confirm button is looked up in the sheet's dialog; if no ShowMsgDeleteBasketSheet
        // was found, sheet is null and this throws.
        sheet.getDialog().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
    }

    private CartDao cart() {
        // The DAO comes from the app's Room database, the store the basket screen edits, so reads
        // here see its writes.
        return AppDatabase.getDatabase(host.app()).cartDao();
    }

    /** Waits for the list to show these titles, in this order. */
    private void assertShows(String... expected) {
        try {
            // On timeout the list is compared once more, so the failure shows the expected titles
            // against the actual ones instead of a bare timeout.
            AppHost.waitUntil(() -> titles().equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), titles());
        }
    }

    private View row(String title) {
        RecyclerView rv = shown().getView().findViewById(R.id.rvProduct);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (title.equals(text(rv.getChildAt(i), R.id.txtTitle))) return rv.getChildAt(i);
        }
        return null;
    }

    private List<String> titles() {
        return AppHost.titles(main, R.id.rvProduct);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static TextView badge() {
        ViewGroup basketTab = (ViewGroup) MainActivity.bottomBar.getChildAt(3);
        // The badge is the second child of the tab's first child, so this depends on the bottom
        // bar's view layout.
        return (TextView) ((ViewGroup) basketTab.getChildAt(0)).getChildAt(1);
    }

    private Fragment shown() {
        // Whichever fragment AppHost reports as shown in main; the basket view and its rvProduct
        // are taken from it.
        return AppHost.shown(main);
    }
}
