package co.brivedex.niazjoo.features.activities.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.PaymentRoutes;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.PaymentTypeSheet;
import co.brivedex.niazjoo.Sheets.ShowMessageSheet;
import co.brivedex.niazjoo.Sheets.TimeListSheet;
import co.brivedex.niazjoo.Sheets.selectBank.SelectBankSheet;
import co.brivedex.niazjoo.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.address.edit.NewAddressActivity;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.order.detail.OrderDetailActivity;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job "checkout": from the basket, an address, a delivery time and a pay type, then the order. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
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
    public void aCashOrderIsSavedWithTheCartAndTheChoicesAndEmptiesTheCart() {
        // Two bottles of milk in the local cart (as the product list's basket button puts them)...
        addToCart(1, 2);
        MainActivity main = (MainActivity) host.launch();
        // (the profile tab has been seen, so its city line listens on the bus)
        AppHost.waitUntil(() -> new CurrencyProvider(host.app()).getUserData() != null);
        tab(main, 4);
        AppHost.waitUntil(() -> main.findViewById(R.id.txtCityName) != null);
        assertEquals("تهران", text(main, R.id.txtCityName));
        // ...and three breads from the product page of the home screen's best seller.
        tab(main, 0);
        AppHost.waitUntil(() -> first(main, R.id.rvTopSell) != null);
        first(main, R.id.rvTopSell).performClick();
        DetailProductActivity product = (DetailProductActivity) host.follow();
        AppHost.waitUntil(() -> text(product, R.id.txtProductTitle).equals("نان سنگک"));
        for (int i = 0; i < 3; i++) {
            product.findViewById(R.id.imgPluse).performClick();
            AppHost.idle();
        }
        assertEquals("2", badge().getText().toString());
        // Its button opens the basket tab; the basket's pay button, the checkout.
        product.findViewById(R.id.btn).performClick();
        PaymentActivity pay = pay((MainActivity) host.follow());
        assertEquals("109,000 تومان", text(pay, R.id.txtTotalPrice));

        chooseAddress(pay, 0);
        chooseTime(pay, 2);
        assertEquals("۱۲ تا ۱۵", text(pay, R.id.txtTime));
        choosePayType(pay, pay.getString(R.string.cashPayment));
        // The amount to confirm is the cart's with the delivery to address 1 (10,000 + 4 km x 2,000).
        assertEquals("127,000 تومان", text(pay, R.id.txtTotalPrice));
        assertTrue(confirm(pay).contains("127,000 تومان"));
        AppHost.waitUntil(() -> host.server.table("orders").size() == 13);

        JsonObject order = host.server.table("orders").get(12).getAsJsonObject();
        assertEquals(1, order.get("market_id").getAsInt());
        assertEquals(1, order.getAsJsonObject("address").get("id").getAsInt());
        assertEquals("۱۲ تا ۱۵", order.get("delivery_time").getAsString());
        assertEquals(48, order.get("pay_type").getAsInt());
        assertEquals(1, order.get("order_status_id").getAsInt());
        JsonArray lines = order.getAsJsonArray("order_details");
        assertEquals(2, lines.size());
        assertEquals(1, lines.get(0).getAsJsonObject().get("product_id").getAsInt());
        assertEquals(2, lines.get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals(4, lines.get(1).getAsJsonObject().get("product_id").getAsInt());
        assertEquals(3, lines.get(1).getAsJsonObject().get("count").getAsInt());

        AppHost.waitUntil(() -> pay.isFinishing());
        assertEquals(0, AppDatabase.getDatabase(App.getContext()).cartDao().getAll().size());
        // The new order opens, in the first status.
        Activity detail = host.follow();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        AppHost.waitUntil(() -> rows(detail.findViewById(R.id.rvProduct)) == 2);
        assertEquals("در انتظار تایید", text(detail, R.id.txtState));
        assertEquals(order.get("tracking_code").getAsString(), text(detail, R.id.txtTrackingCode));
        // Back in the main screen: the time and the cart count went only where they belong.
        AppHost.idle();
        assertEquals("تهران", text(main, R.id.txtCityName));
        assertEquals(View.GONE, badge().getVisibility());
    }

    @Test
    public void anOnlineOrderGoesToTheChosenBanksGatewayAndStaysUnpaid() throws Exception {
        addToCart(2, 1);
        PaymentActivity pay = openPayment((MainActivity) host.launch());
        chooseAddress(pay, 0);
        chooseTime(pay, 0);
        choosePayType(pay, pay.getString(R.string.onlinePayment));
        confirm(pay);

        SelectBankSheet banks = sheet(pay, SelectBankSheet.class);
        RecyclerView list = banks.getView().findViewById(R.id.recycler);
        AppHost.waitUntil(() -> rows(list) == 3);
        row(list, 1).performClick();
        banks.getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil(() -> shadowOf(host.app()).peekNextStartedActivity() != null);

        JsonObject order = host.server.table("orders").get(12).getAsJsonObject();
        assertEquals(49, order.get("pay_type").getAsInt());
        // 40,500 and the delivery from address 1 to market 1 (10,000 + 4 km x 2,000)
        assertEquals(58500, order.get("payable_price").getAsInt());
        JsonObject payment = host.server.table("payments").get(0).getAsJsonObject();
        assertEquals("order", payment.get("kind").getAsString());
        assertEquals(order.get("id").getAsInt(), payment.get("ref_id").getAsInt());
        assertEquals(58500, payment.get("amount").getAsInt());
        Intent browser = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(fetch(browser.getDataString()).contains("پرداخت نشده"));
        host.leaveAndReturn(pay);
        assertEquals(0, order.get("paid").getAsInt());
        assertEquals(0, payment.get("paid").getAsInt());
        // The order is paid at the bank, so the local cart stays until then.
        assertEquals(1, AppDatabase.getDatabase(App.getContext()).cartDao().getAll().size());
    }

    @Test
    public void aWalletShortOfTheOrderAndItsDeliveryOffersTheChargeThenPays() {
        // 148,200 from the cart and 18,000 delivery: more than the 150,000 in the wallet.
        addToCart(3, 2);
        PaymentActivity pay = openPayment((MainActivity) host.launch());
        assertEquals("150,000 تومان", text(pay, R.id.txtWalletPrice));
        chooseAddress(pay, 0);
        chooseTime(pay, 1);
        choosePayType(pay, pay.getString(R.string.walletPayment));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        WalletChargeSheet charge = sheet(pay, WalletChargeSheet.class);
        EditText amount = charge.getView().findViewById(R.id.edtAmount);
        assertEquals("16200", amount.getText().toString());
        charge.getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil(() -> shadowOf(host.app()).peekNextStartedActivity() != null);
        assertEquals(12, host.server.table("orders").size());

        // The bank confirms the charge (only a test can do that); back in the app, a pull reloads the wallet.
        JsonObject payment = host.server.table("payments").get(0).getAsJsonObject();
        PaymentRoutes.markPaid(host.server, payment.get("id").getAsInt());
        host.leaveAndReturn(pay);
        pay.onRefresh();
        AppHost.waitUntil(() -> text(pay, R.id.txtWalletPrice).equals("166,200 تومان"));
        choosePayType(pay, pay.getString(R.string.walletPayment));
        confirm(pay);
        AppHost.waitUntil(() -> host.server.table("orders").size() == 13);
        JsonObject order = host.server.table("orders").get(12).getAsJsonObject();
        assertEquals(1, order.get("paid").getAsInt());
        assertEquals(0, host.server.find("users", 1).get("credit").getAsInt());
        JsonArray wallet = host.server.table("wallet_transactions");
        assertEquals(166200, wallet.get(wallet.size() - 1).getAsJsonObject().get("debit").getAsInt());
    }

    @Test
    public void thePickedAddressSetsTheDeliveryAlsoWithTheDefaultBelowIt() {
        // A second address in Tehran, without a point (the base fee), is the default and listed below address 1.
        addDefaultAddressWithoutPoint();
        addToCart(1, 1);
        PaymentActivity pay = openPayment((MainActivity) host.launch());
        chooseAddress(pay, 0);
        // 10,000 + 4 km x 2,000 to address 1
        assertEquals("18,000 تومان", text(pay, R.id.txtPost));
    }

    @Test
    public void theDefaultAddressIsShownAndAnAddressWithoutDeliveryCostLeavesThePayableAlone() {
        // With no base fee, a third address without a point costs nothing; it is the default, below the others.
        host.server.db.getAsJsonObject("delivery_fee").addProperty("base", 0);
        addDefaultAddressWithoutPoint().addProperty("address", "تهران، خیابان پاسداران، پلاک ۳");
        addToCart(1, 1);
        PaymentActivity pay = openPayment((MainActivity) host.launch());
        assertEquals("تهران، خیابان پاسداران، پلاک ۳", text(pay, R.id.txtAddress));
        String payable = text(pay, R.id.txtTotalPrice);

        chooseAddress(pay, 0);
        assertEquals("8,000 تومان", text(pay, R.id.txtPost));
        assertFalse(payable.equals(text(pay, R.id.txtTotalPrice)));
        chooseAddress(pay, 2);
        assertEquals(View.GONE, pay.findViewById(R.id.layoutPostPrice).getVisibility());
        assertEquals(payable, text(pay, R.id.txtTotalPrice));
    }

    @Test
    public void anAddressEditedFromTheCheckoutIsListedAgainWithItsDeliveryCost() {
        addToCart(1, 1);
        PaymentActivity pay = openPayment((MainActivity) host.launch());
        pay.findViewById(R.id.addressLayout).performClick();
        row(pay.findViewById(R.id.rvAddress), 0).findViewById(R.id.img_edit).performClick();
        NewAddressActivity edit = (NewAddressActivity) host.follow();
        assertEquals("تهران، خیابان شریعتی، کوچه یاس، پلاک ۸", text(edit, R.id.edtAddress));
        ((EditText) edit.findViewById(R.id.edtAddress)).setText("تهران، خیابان شریعتی، کوچه یاس، پلاک ۱۰");
        edit.findViewById(R.id.btn).performClick();
        AppHost.waitUntil(edit::isFinishing);
        assertEquals("تهران، خیابان شریعتی، کوچه یاس، پلاک ۱۰", host.server.find("addresses", 1).get("address").getAsString());

        host.leaveAndReturn(pay);
        AppHost.waitUntil(() -> text(row(pay.findViewById(R.id.rvAddress), 0), R.id.txt_title).startsWith("تهران، خیابان شریعتی، کوچه یاس، پلاک ۱۰"));
        // The edit took the map's centre as the point: none here (0,0), so the market charges its base fee.
        chooseAddress(pay, 0);
        assertEquals("10,000 تومان", text(pay, R.id.txtPost));
    }

    @Test
    public void noAddressOrNoTimePlacesNoOrder() {
        addToCart(1, 1);
        MainActivity main = (MainActivity) host.launch();
        // A first visit to the checkout, left with the back key after picking an address.
        PaymentActivity left = openPayment(main);
        chooseAddress(left, 0);
        host.back(left);

        PaymentActivity pay = openPayment(main);
        // No address: the pay types stay closed and the address list opens.
        pay.findViewById(R.id.layoutPayment).performClick();
        AppHost.idle();
        assertEquals(pay.getString(R.string.addAddressFirst), snackbar(pay));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layoutAddress).getVisibility());
        assertTrue(((FragmentActivity) pay).getSupportFragmentManager().getFragments().isEmpty());

        // An address but no delivery time: the server refuses the order.
        chooseAddress(pay, 0);
        choosePayType(pay, pay.getString(R.string.cashPayment));
        confirm(pay);
        AppHost.waitUntil(() -> "زمان ارسال را انتخاب کنید".equals(snackbar(pay)));
        assertEquals(12, host.server.table("orders").size());
        assertEquals(1, AppDatabase.getDatabase(App.getContext()).cartDao().getAll().size());
        assertFalse(pay.isFinishing());
    }

    // ---- the way a user goes ----

    /** A copy of address 1 (id 3) without a point, the default in its place; it is listed below the others. */
    private JsonObject addDefaultAddressWithoutPoint() {
        JsonObject address = host.server.find("addresses", 1).deepCopy();
        address.addProperty("id", 3);
        address.addProperty("lat", 0);
        address.addProperty("lng", 0);
        host.server.table("addresses").add(address);
        host.server.find("addresses", 1).addProperty("is_default", 0);
        return address;
    }

    private static void addToCart(int productId, double count) {
        AppDatabase.getDatabase(App.getContext()).cartDao().insert(new CartItem2(productId, count));
    }

    /** The basket tab, then its pay button. */
    private PaymentActivity openPayment(MainActivity main) {
        AppHost.waitUntil(() -> new CurrencyProvider(host.app()).getUserData() != null);
        tab(main, 3);
        return pay(main);
    }

    /** The pay button of the basket shown, once the basket has come. */
    private PaymentActivity pay(MainActivity main) {
        AppHost.waitUntil(() -> main.findViewById(R.id.layerPayment) != null
                && main.findViewById(R.id.rvProduct) != null
                && ((RecyclerView) main.findViewById(R.id.rvProduct)).getAdapter().getItemCount() > 0);
        main.findViewById(R.id.layerPayment).performClick();
        PaymentActivity pay = (PaymentActivity) host.follow();
        AppHost.waitUntil(() -> rows(pay.findViewById(R.id.rvAddress)) > 0 && !text(pay, R.id.txtWalletPrice).isEmpty());
        return pay;
    }

    private static void chooseAddress(PaymentActivity pay, int row) {
        pay.findViewById(R.id.addressLayout).performClick();
        row(pay.findViewById(R.id.rvAddress), row).performClick();
        AppHost.idle();
        // The list lays its rows out again, which checks the picked one.
        layout(pay.findViewById(R.id.rvAddress));
    }

    private static void chooseTime(PaymentActivity pay, int row) {
        pay.findViewById(R.id.timeLayout).performClick();
        AppHost.idle();
        TimeListSheet sheet = sheet(pay, TimeListSheet.class);
        row(sheet.getView().findViewById(R.id.recycler), row).findViewById(R.id.text).performClick();
        AppHost.idle();
    }

    private static void choosePayType(PaymentActivity pay, String title) {
        pay.findViewById(R.id.layoutPayment).performClick();
        AppHost.idle();
        PaymentTypeSheet sheet = sheet(pay, PaymentTypeSheet.class);
        RecyclerView rv = sheet.getView().findViewById(R.id.recycler);
        layout(rv);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.txtTitle);
            shown.append(t == null ? null : t.getText()).append(' ');
            if (t != null && t.getText().toString().equals(title)) {
                rv.getChildAt(i).performClick();
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no pay type " + title + " among " + shown);
    }

    /** Confirms the order in the message sheet; returns the message it asked. */
    private static String confirm(PaymentActivity pay) {
        // The type's check runs 50 ms after the choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShowMessageSheet sheet = sheet(pay, ShowMessageSheet.class);
        String message = ((TextView) sheet.getView().findViewById(R.id.title)).getText().toString();
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        return message;
    }

    // ---- small view helpers ----

    private static String snackbar(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T sheet(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(index).performClick();
        AppHost.idle();
    }

    /** The count on the basket tab of the bottom bar (of the main screen shown last). */
    private static TextView badge() {
        ViewGroup tab = (ViewGroup) MainActivity.bottomBar.getChildAt(3);
        return (TextView) ((ViewGroup) tab.getChildAt(0)).getChildAt(1);
    }

    private static View first(Activity main, int list) {
        RecyclerView rv = main.findViewById(list);
        RecyclerView.ViewHolder holder = rv == null ? null : rv.findViewHolderForAdapterPosition(0);
        return holder == null || rv.getVisibility() != View.VISIBLE ? null : holder.itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    /** A row of the list as it is laid out. */
    private static View row(RecyclerView rv, int i) {
        layout(rv);
        return rv.getChildAt(i);
    }
}
