/*
 * Tests for the rating screen, reached from an order's detail page through
 * OrderDetailTest.openOrder. They set each product's stars on the RatingBar of its row and send
 * the rating, then check what the fake server kept in its ratings table, where each test's wait
 * for 11 rows takes 10 as the starting size. Refusals are read from the snackbar, and success from
 * the toast and from the market's comment list, whose rows are read with the helpers of
 * OrderListTest.
 */
package co.brivedex.niazjoo.features.activities.rate;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.activities.order.detail.OrderDetailActivity;
import co.brivedex.niazjoo.features.activities.order.detail.OrderDetailTest;
import co.brivedex.niazjoo.features.activities.order.list.OrderListTest;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments.CommentListFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The job "rating": a star per product and a comment for a delivered order, kept once, shown in the market's comments. */
@RunWith(RobolectricTestRunner.class)
public class RateServiceTest {
    /**
     * A new host is built per test, so each test starts from the server's initial 10 ratings.
     */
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
    public void aRatingIsKeptAndShowsInTheMarketsComments() {
        // Order 110 of سوپرمارکت ستاره, the second of the delivered tab.
        RateServiceActivity rate = openRating(OrderDetailTest.openOrder(host, 3, 1));
        // The two lines get 5 and 3 stars; the kept average_rate is checked as 4, that is (5 + 3)
        // / 2.
        stars(rate, 5, 3);
        ((EditText) rate.findViewById(R.id.edtRate)).setText("شیر تازه بود، شامپو دیر رسید.");
        // The user looks at another app for a moment before sending.
        host.leaveAndReturn(rate);
        rate.findViewById(R.id.txtSendRate).performClick();
        AppHost.waitUntil(() -> host.server.table("ratings").size() == 11);

        // The new rating is the 11th row, so it sits at index 10.
        JsonObject kept = host.server.table("ratings").get(10).getAsJsonObject();
        assertEquals(110, kept.get("order_id").getAsInt());
        assertEquals(1, kept.get("market_id").getAsInt());
        assertEquals(1, kept.get("user_id").getAsInt());
        assertEquals(4, kept.get("average_rate").getAsInt());
        JsonArray items = kept.getAsJsonArray("items");
        assertEquals(1101, items.get(0).getAsJsonObject().get("detail_id").getAsInt());
        assertEquals(5, items.get(0).getAsJsonObject().get("rate").getAsInt());
        assertEquals(3, items.get(1).getAsJsonObject().get("rate").getAsInt());
        AppHost.waitUntil(() -> "نظر شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));

        // Back to the main screen, then to the market's comments: the newest is this one.
        MainActivity main = (MainActivity) host.follow();
        AppHost.waitUntil(() -> first(main, R.id.rvAppSug) != null);
        first(main, R.id.rvAppSug).performClick();
        MarketDetailParentActivity market = (MarketDetailParentActivity) host.follow();
        ((ViewPager) market.findViewById(R.id.vpMarketDetail)).setCurrentItem(1);
        AppHost.idle();
        RecyclerView comments = fragment(market, CommentListFragment.class).getView().findViewById(R.id.rvComment);
        AppHost.waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0);
        View newest = OrderListTest.row(comments, 0);
        assertEquals("علی رضایی", OrderListTest.text(newest, R.id.txtTitle));
        assertEquals("شیر تازه بود، شامپو دیر رسید.", OrderListTest.text(newest, R.id.txtDesc));
        // The comment row shows the rating's average, 4, not any one product's stars.
        assertEquals("4", OrderListTest.text(newest, R.id.txtRate));
    }

    @Test
    public void aRatingNeedsEveryProductADeliveredOrderAndIsTakenOnce() {
        // Order 111, delivered: without stars the server asks for them; with them it is kept (no comment).
        RateServiceActivity rate = openRating(OrderDetailTest.openOrder(host, 3, 0));
        // Sending with no stars set is refused by the server rather than by the screen, so the
        // test polls until its message appears in the snackbar.
        rate.findViewById(R.id.txtSendRate).performClick();
        AppHost.waitUntil(() -> "به همه کالاهای سفارش امتیاز دهید".equals(snackbar(rate)));
        // With 4 and 4, this rating's average_rate is 4, which is checked again at the end of the
        // test.
        stars(rate, 4, 4);
        rate.findViewById(R.id.txtSendRate).performClick();
        AppHost.waitUntil(() -> host.server.table("ratings").size() == 11);

        // Without a comment the order still offers the rating, but a second one is refused.
        RateServiceActivity again = openRating(OrderDetailTest.openOrder(host, 3, 0));
        stars(again, 2, 2);
        again.findViewById(R.id.txtSendRate).performClick();
        AppHost.waitUntil(() -> "برای این سفارش قبلا نظر ثبت شده است".equals(snackbar(again)));

        // A sent order (112) is not delivered yet.
        RateServiceActivity sent = openRating(OrderDetailTest.openOrder(host, 2, 0));
        stars(sent, 5, 5);
        sent.findViewById(R.id.txtSendRate).performClick();
        AppHost.waitUntil(() -> "فقط سفارش تحویل‌شده را می‌توان امتیاز داد".equals(snackbar(sent)));
        // Both refused sends leave the table at 11 rows and the kept row at an average of 4.
        assertEquals(11, host.server.table("ratings").size());
        assertEquals(4, host.server.table("ratings").get(10).getAsJsonObject().get("average_rate").getAsInt());
        // No activity is left queued to start, so after a refusal the user stays on the rating
        // screen.
        assertNull(org.robolectric.Shadows.shadowOf(host.app()).getNextStartedActivity());
    }

    private RateServiceActivity openRating(OrderDetailActivity detail) {
        // The rating screen is opened from the detail page's rate button, and the test waits until
        // its product lines have loaded before any stars are set.
        detail.findViewById(R.id.txtRegRate).performClick();
        RateServiceActivity rate = (RateServiceActivity) host.follow();
        AppHost.waitUntil(() -> ((RecyclerView) rate.findViewById(R.id.rvProduct)).getAdapter().getItemCount() > 0);
        return rate;
    }

    /** The user gives each product its stars, in the order of the lines. */
    private static void stars(RateServiceActivity rate, int... stars) {
        // Star i goes to row i; each row is taken as laid out, so there must be at least as many
        // rows on screen as stars passed.
        RecyclerView lines = rate.findViewById(R.id.rvProduct);
        for (int i = 0; i < stars.length; i++) {
            ((RatingBar) OrderListTest.row(lines, i).findViewById(R.id.rateBar)).setRating(stars[i]);
        }
    }

    private static View first(FragmentActivity main, int list) {
        RecyclerView rv = main.findViewById(list);
        // This returns null until the list exists, its first row is bound and the list is visible.
        RecyclerView.ViewHolder holder = rv == null ? null : rv.findViewHolderForAdapterPosition(0);
        return holder == null || rv.getVisibility() != View.VISIBLE ? null : holder.itemView;
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // The first attached fragment of the type is returned, or null if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static String snackbar(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // This returns null while no snackbar is shown, so the equality checks above put the
        // expected text first.
        return t == null ? null : t.getText().toString();
    }
}
