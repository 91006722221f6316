package co.brivedex.niazjoo.features.activities.order.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.order.list.OrderListParentActivity;
import co.brivedex.niazjoo.features.activities.order.list.OrderListTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The job "order detail": an order of the list with its market, lines, totals, address and state. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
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
    public void anOrderOfTheListShowsItsLinesAndTotals() {
        OrderDetailActivity detail = openOrder(host, 3, 1);
        // Order 110: three bottles of milk (32,000) and a shampoo (95,000, 15% off), delivered for 10,000.
        assertEquals("سوپرمارکت ستاره", OrderListTest.text(detail, R.id.txtTitleMarket));
        assertEquals("تحویل شده", OrderListTest.text(detail, R.id.txtState));
        assertEquals("NJ" + String.format("%06d", 110 * 7919 % 1000000), OrderListTest.text(detail, R.id.txtTrackingCode));
        assertEquals("تهران، خیابان شریعتی، کوچه یاس، پلاک ۸", OrderListTest.text(detail, R.id.txtAddress));
        assertEquals("2024/03/14 10:40", OrderListTest.text(detail, R.id.txtDate));
        // (the lines have views of the same ids, so the screen's own are read from its bound fields)
        assertEquals("191,000 تومان", detail.txtPrice.getText().toString());
        assertEquals("14,250 تومان", detail.txtPercent.getText().toString());
        assertEquals("186,750 تومان", detail.txtTotalPrice.getText().toString());

        RecyclerView lines = detail.findViewById(R.id.rvProduct);
        assertEquals(2, lines.getAdapter().getItemCount());
        View shampoo = OrderListTest.row(lines, 1);
        assertEquals("شامپو ۴۰۰ میلی‌لیتری", OrderListTest.text(shampoo, R.id.txtTitle));
        assertEquals("80,750 تومان", OrderListTest.text(shampoo, R.id.txtTotalPrice));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txtRegRate).getVisibility());
    }

    /** Opens row of the status tab in the orders of the profile tab, as a user taps it. */
    public static OrderDetailActivity openOrder(AppHost host, int tab, int row) {
        OrderListParentActivity list = OrderListTest.openOrders(host);
        RecyclerView orders = OrderListTest.showTab(list, tab);
        OrderListTest.row(orders, row).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) host.follow();
        AppHost.waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rvProduct)).getAdapter().getItemCount() > 0);
        return detail;
    }
}
