/*
 * Each test signs in, opens the main screen's fifth bottom tab, taps the wallet entry and waits
 * until both the balance and the two seeded transactions have arrived before reading them. A
 * charge goes through WalletChargeSheet, and the test checks three things: the gateway intent, the
 * payments row on the host's server, and the page at the intent's URL. PaymentRoutes.markPaid pays
 * on the server side, and the wallet only shows it after host.leaveAndReturn brings the screen
 * back.
 */
package co.brivedex.niazjoo.features.activities.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.PaymentRoutes;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job "wallet": the balance and transactions, and a charge through the gateway page. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Later assertions read users row 1 and its 150,000 credit, so they hold only for this
        // token's session.
        host.signIn("token-user-1");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aChargeStaysUnpaidUntilTheBankConfirmsIt() throws Exception {
        Activity wallet = openWallet();
        assertEquals("150,000 تومان", text(wallet, R.id.txtBalance));
        assertEquals("50,000 تومان", rowTitle(wallet, 0));
        assertEquals("200,000 تومان", rowTitle(wallet, 1));

        WalletChargeSheet sheet = openChargeSheet(wallet);
        ((EditText) sheet.getView().findViewById(R.id.edtAmount)).setText("30000");
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity below still returns it;
        // waiting here covers the time the charge takes before the browser is started.
        AppHost.waitUntil(() -> shadowOf(host.app()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        JsonObject payment = host.server.table("payments").get(0).getAsJsonObject();
        assertEquals(30000, payment.get("amount").getAsInt());
        assertEquals("wallet", payment.get("kind").getAsString());
        // The page at the intent's URL is fetched and must still show the payment as not paid.
        assertTrue(fetch(browser.getDataString()).contains("پرداخت نشده"));

        // Back from the gateway page without paying: nothing changed.
        host.leaveAndReturn(wallet);
        AppHost.waitUntil(() -> rowCount(wallet) == 2);
        // The row count only proves the transactions answer is back; settle gives the balance
        // answer time too, so the unchanged 150,000 is not read too early.
        host.settle();
        assertEquals("150,000 تومان", text(wallet, R.id.txtBalance));
        // The stored credit is checked as well, so an unpaid charge must change neither the screen
        // nor the server.
        assertEquals(150000, host.server.find("users", 1).get("credit").getAsInt());

        // Marks the charge paid directly on the server, as a bank confirmation would; the open
        // wallet shows nothing of it until it is left and reopened.
        PaymentRoutes.markPaid(host.server, payment.get("id").getAsInt());
        host.leaveAndReturn(wallet);
        AppHost.waitUntil(() -> rowCount(wallet) == 3);
        // The balance and the transactions are two answers.
        host.settle();
        // 150,000 before plus the 30,000 charge; the new transaction is listed first, at row 0.
        assertEquals("180,000 تومان", text(wallet, R.id.txtBalance));
        assertEquals("30,000 تومان", rowTitle(wallet, 0));
    }

    @Test
    public void aChargeWithoutAValidAmountOpensNoGateway() {
        Activity wallet = openWallet();
        WalletChargeSheet sheet = openChargeSheet(wallet);
        EditText amount = sheet.getView().findViewById(R.id.edtAmount);
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        // The empty-amount check runs at once on the click, so the field's error is read with no
        // idle in between.
        assertEquals(wallet.getString(R.string.walletChargeEmpty), String.valueOf(amount.getError()));

        AppHost.idle();
        amount.setText("0");
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        // A zero amount passes the empty check but is refused with a snackbar, which is looked up
        // from the sheet's root view.
        AppHost.waitUntil(() -> "مبلغ وارد شده معتبر نیست".equals(snackbar(sheet.getView().getRootView())));
        assertNull(shadowOf(host.app()).getNextStartedActivity());
        assertEquals(0, host.server.table("payments").size());
    }

    private Activity openWallet() {
        MainActivity main = (MainActivity) host.launch();
        // The profile tab reads the signed-in user from the session.
        AppHost.waitUntil(() -> new CurrencyProvider(host.app()).getUserData() != null);
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(4).performClick();
        AppHost.waitUntil(() -> main.findViewById(R.id.layoutWallet) != null);
        main.findViewById(R.id.layoutWallet).performClick();
        Activity wallet = host.follow();
        // Both answers must be in, the two transactions and a non-empty balance, before any test
        // reads them.
        AppHost.waitUntil(() -> rowCount(wallet) == 2 && !text(wallet, R.id.txtBalance).isEmpty());
        return wallet;
    }

    private static WalletChargeSheet openChargeSheet(Activity wallet) {
        wallet.findViewById(R.id.btnCharge).performClick();
        // Idling lets the sheet's fragment transaction commit; findFirst().get() throws if no
        // WalletChargeSheet was added.
        AppHost.idle();
        return (WalletChargeSheet) ((FragmentActivity) wallet).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WalletChargeSheet).findFirst().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rowCount(Activity wallet) {
        // Counts adapter items rather than laid-out children, so it works before the list is
        // drawn.
        return ((RecyclerView) wallet.findViewById(R.id.rvTransactions)).getAdapter().getItemCount();
    }

    /** The title of a row as the list lays it out. */
    private static String rowTitle(Activity wallet, int row) {
        RecyclerView rv = wallet.findViewById(R.id.rvTransactions);
        // Measures and lays the list out at 480×800 so its rows exist as children; a child index
        // equals the row's position only while nothing is scrolled.
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return ((TextView) rv.getChildAt(row).findViewById(R.id.txtTitle)).getText().toString();
    }

    private static String snackbar(View root) {
        TextView t = root.findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream one token; next() throws on an empty body,
            // and try-with-resources closes the stream.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
