/*
 * Robolectric tests for the orders screen, reached from the main screen's profile tab with one
 * status tab per order state, each tab paging through the signed-in user's orders. `openOrders`
 * drives the app from launch to the list, `showTab` switches the pager and waits for the tab's
 * first page, and `row` and `layout` force views to be measured, since Robolectric lays out
 * nothing by itself. The public static helpers are also called from `OrderDetailTest`, so changing
 * their waits or return values affects those tests too.
 */
package co.brivedex.niazjoo.features.activities.order.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.fragments.order.parentItem.OrderListFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The job "orders by status": one tab per status, each paging through the user's orders in it. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    /**
     * A new host per test, signed in before each test and closed after it, so server data changed
     * by one test never reaches another.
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
    public void ordersLandUnderTheirStatusTabAndUnfoldTheirProducts() {
        OrderListParentActivity list = openOrders(host);
        TabLayout tabs = list.findViewById(R.id.tabOrderState);
        assertEquals(5, tabs.getTabCount());
        assertEquals("ارسال شده", tabTitle(tabs, 2));

        // The sent tab holds the one order sent (112), with its state on the row.
        RecyclerView sent = showTab(list, 2);
        assertEquals(1, sent.getAdapter().getItemCount());
        // The tracking code is derived from the order id: 112 × 7919 = 886,928, and the remainder
        // mod 1,000,000 is 886928, padded to six digits, giving NJ886928.
        assertEquals("NJ" + String.format("%06d", 112 * 7919 % 1000000), text(row(sent, 0), R.id.txtRegCode));
        assertEquals("ارسال شده", text(row(sent, 0), R.id.txtConfirm));

        // The delivered tab: its first page (5 of 11), newest first; each row unfolds its own products.
        RecyclerView delivered = showTab(list, 3);
        assertEquals(5, delivered.getAdapter().getItemCount());
        assertEquals("سوپرمارکت ستاره", text(row(delivered, 0), R.id.txtTitle));
        row(delivered, 0).findViewById(R.id.imgOpen).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, row(delivered, 0).findViewById(R.id.rvOrders).getVisibility());
        row(delivered, 1).findViewById(R.id.imgOpen).performClick();
        AppHost.idle();
        RecyclerView products = row(delivered, 1).findViewById(R.id.rvOrders);
        assertEquals(View.VISIBLE, products.getVisibility());
        // Order 110: three bottles of milk at 32,000 and a shampoo.
        layout(products, 400);
        View milk = products.getChildAt(0);
        assertEquals("شیر کم‌چرب یک لیتری", text(milk, R.id.txtTitle));
        assertEquals("32,000", text(milk, R.id.txtPrice));
        // The line total is the quantity times the unit price: 3 × 32,000 = 96,000.
        assertEquals("96,000 تومان", text(milk, R.id.txtTotalPrice));
    }

    @Test
    public void anUnfoldedOrderKeepsItsLinesToItselfWhileScrolling() {
        RecyclerView delivered = showTab(openOrders(host), 3);
        scrollToEnd(delivered);
        // Reaching the end of the first five orders asks for the next page, so the count grows to
        // ten.
        AppHost.waitUntil(() -> delivered.getAdapter().getItemCount() == 10);
        // A short screen: the rows scrolled past are reused for the orders below.
        delivered.scrollToPosition(0);
        // Capping the height at 300 px keeps only a few rows attached, so scrolling must recycle
        // row views for the orders further down.
        layout(delivered, 300);
        delivered.getChildAt(0).findViewById(R.id.imgOpen).performClick();
        AppHost.idle();
        layout(delivered, 300);
        // Ten steps of 200 px each. After every step, any attached row except position 0 must have
        // its product list GONE; a recycled view that kept the unfolded state would fail here.
        for (int i = 0; i < 10; i++) {
            delivered.scrollBy(0, 200);
            layout(delivered, 300);
            for (int c = 0; c < delivered.getChildCount(); c++) {
                View r = delivered.getChildAt(c);
                if (delivered.getChildAdapterPosition(r) != 0)
                    assertEquals(View.GONE, r.findViewById(R.id.rvOrders).getVisibility());
            }
        }
        // `row` scrolls back to the top, so row 0 is rebound, and it must still be unfolded.
        assertEquals(View.VISIBLE, row(delivered, 0).findViewById(R.id.rvOrders).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsEveryPage() {
        OrderListParentActivity list = openOrders(host);
        RecyclerView delivered = showTab(list, 3);
        assertEquals(5, delivered.getAdapter().getItemCount());
        scrollToEnd(delivered);
        AppHost.waitUntil(() -> delivered.getAdapter().getItemCount() == 10);
        scrollToEnd(delivered);
        // Pages hold five orders: 5, then 10, then 11. The short last page marks the end.
        AppHost.waitUntil(() -> delivered.getAdapter().getItemCount() == 11);
        // 101 is the oldest, on the last page; nothing is asked after it.
        assertEquals("میوه‌فروشی باغ سبز", text(row(delivered, 10), R.id.txtTitle));
        scrollToEnd(delivered);
        AppHost.idle();
        // A further fling past the short last page leaves the count at 11, so no fourth page was
        // added.
        assertEquals(11, delivered.getAdapter().getItemCount());
    }

    /** From the profile tab's orders entry. */
    public static OrderListParentActivity openOrders(AppHost host) {
        MainActivity main = (MainActivity) host.launch();
        // Waits until the user data saved through `CurrencyProvider` is present before opening the
        // profile tab, which is the fifth child of the bottom navigation.
        AppHost.waitUntil(() -> new CurrencyProvider(host.app()).getUserData() != null);
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(4).performClick();
        AppHost.waitUntil(() -> main.findViewById(R.id.txtOrders) != null);
        main.findViewById(R.id.txtOrders).performClick();
        OrderListParentActivity list = (OrderListParentActivity) host.follow();
        AppHost.waitUntil(() -> ((TabLayout) list.findViewById(R.id.tabOrderState)).getTabCount() > 0);
        return list;
    }

    /** Taps the tab and returns the list of its page once the first page has arrived. */
    public static RecyclerView showTab(OrderListParentActivity list, int index) {
        TabLayout tabs = list.findViewById(R.id.tabOrderState);
        // Clicking the tab's view, rather than calling `select`, goes through the user's path. The
        // pager check below proves that the tab and pager are linked.
        tabs.getTabAt(index).view.performClick();
        AppHost.idle();
        assertEquals(index, ((ViewPager) list.findViewById(R.id.vpOrder)).getCurrentItem());
        OrderListFragment page = page(list, index);
        RecyclerView rv = page.getView().findViewById(R.id.rvOrder);
        // The adapter may be set, or still empty, before the first page arrives, so both
        // conditions are awaited.
        AppHost.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private static OrderListFragment page(FragmentActivity list, int index) {
        ViewPager pager = list.findViewById(R.id.vpOrder);
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // The page fragment's view exists only once the pager has created it, so this waits for
        // that.
        AppHost.waitUntil(() -> f.getView() != null);
        return (OrderListFragment) f;
    }

    private static String tabTitle(TabLayout tabs, int index) {
        return text(tabs.getTabAt(index).getCustomView(), R.id.txtTitle);
    }

    /** The user flings the list to its end. */
    private static void scrollToEnd(RecyclerView rv) {
        layout(rv, 300);
        rv.scrollBy(0, 100000);
        AppHost.idle();
    }

    /** Row i of the list, with every row laid out. */
    public static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(0);
        // An `AT_MOST` height of 100000 px lets every row be attached at once. Without it,
        // `findViewByPosition` returns null for rows off screen.
        layout(rv, 100000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    public static void layout(View v, int height) {
        // The width is fixed at exactly 480 px. The layout then uses the measured height, which
        // never exceeds the cap passed in.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
