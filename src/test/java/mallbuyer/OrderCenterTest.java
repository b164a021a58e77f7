/*
 * Exercises the buyer's order screens: the order list by tab, the order detail and the pay success
 * page, each built with the intent extras it reads. Orders are seeded into the test server store
 * through Mall helpers. The tests check both what the screens show and how the stored order
 * changes, such as its status or its removal. shownRow, also used by other tests, picks the first
 * row of whichever list page is visible, because the pages share one recycler view id.
 */
package mallbuyer;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.paySuccess.SMPaySuccessActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by tab: the buyer sees an unpaid order's detail, cancels it, then deletes it from the list of all. */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
    }

    @Test
    public void cancelThenDeleteOrder() {
        // The test polls this same map, so the changes the store makes to it are what the status
        // wait below sees.
        Map<String, Object> order = Mall.unpaidOrder();
        SMShopOrderCenterActivity a = Robolectric.buildActivity(SMShopOrderCenterActivity.class,
                new Intent().putExtra("page", 1)).setup().get();
        TestServer.await(() -> Mall.shows(a, "待付款") && Mall.shows(a, "草龟苗 3厘米"));
        assertTrue(Mall.shows(a, "¥60.0"));
        View row = shownRow(a);
        // The row tap must start the detail screen; the test then waits on the detail's own
        // content.
        row.findViewById(R.id.shop_order_item).performClick();
        SMShopOrderDetailActivity detail = Mall.follow(a, SMShopOrderDetailActivity.class);
        TestServer.await(() -> Mall.shows(detail, "等待买家付款") && Mall.shows(detail, "收货人：张三"));
        // The list activity is still alive under the detail, so the same row view is tapped again
        // to cancel.
        row.findViewById(R.id.shop_order_pay_delete).performClick();
        Mall.confirm();
        // Waits until the stored order's orderStatus becomes 3 after the confirmed cancel.
        TestServer.await(() -> ((Number) order.get("orderStatus")).intValue() == 3);
        ((TabLayout) a.findViewById(R.id.shop_order_tablayout)).getTabAt(0).select();
        // settle(1000) lets the reloaded first tab run its work before the wait for the changed
        // label.
        Mall.settle(1000);
        TestServer.await(() -> Mall.shows(a, "已取消"));

        // The first shown row is now the cancelled order on the first tab; deleting it and
        // confirming must leave no mallOrders records.
        shownRow(a).findViewById(R.id.shop_order_kiss_order).performClick();
        Mall.confirm();
        TestServer.await(() -> TestServer.store().records("mallOrders").isEmpty());
    }

    @Test
    public void walletPayFromListShowsOrderOnSuccessPage() throws Exception {
        Mall.wallet(100000);
        Mall.unpaidOrder();
        SMShopOrderCenterActivity a = Robolectric.buildActivity(SMShopOrderCenterActivity.class,
                new Intent().putExtra("page", 1)).setup().get();
        Mall.payByWallet(shownRow(a).findViewById(R.id.shop_order_pay_tv));
        // peekNextStartedActivity leaves the recorded intent in place, so the follow call below
        // still finds it.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        SMPaySuccessActivity done = Mall.follow(a, SMPaySuccessActivity.class);
        assertTrue(Mall.shows(done, "收货人：张三") && Mall.shows(done, "¥60.0"));
    }

    @Test
    public void walletPayFromDetailShowsOrderOnSuccessPage() throws Exception {
        Mall.wallet(100000);
        Map<String, Object> order = Mall.unpaidOrder();
        // The detail reads the order id as a string extra, so the stored id is converted with
        // String.valueOf.
        SMShopOrderDetailActivity detail = Robolectric.buildActivity(SMShopOrderDetailActivity.class,
                new Intent().putExtra("orderId", String.valueOf(order.get("id")))).setup().get();
        TestServer.await(() -> Mall.shows(detail, "等待买家付款"));
        Mall.payByWallet(detail.findViewById(R.id.shop_order_pay));
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SMPaySuccessActivity done = Mall.follow(detail, SMPaySuccessActivity.class);
        assertTrue(Mall.shows(done, "收货人：张三") && Mall.shows(done, "¥60.0"));
    }

    /** The shop row shows before the detail has come, and stays when it never comes (an unknown order). */
    @Test
    public void shopRowWithoutDetailDoesNothing() {
        // Id "404" has no stored order, so the detail never arrives.
        SMShopOrderDetailActivity detail = Robolectric.buildActivity(SMShopOrderDetailActivity.class,
                new Intent().putExtra("orderId", "404")).setup().get();
        // The row is tapped before and after replies settle; neither tap may start an activity,
        // which a null next intent proves.
        detail.findViewById(R.id.shop_order_business).performClick();
        Mall.settle(1000);
        detail.findViewById(R.id.shop_order_business).performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    /** A goods line that has no return state and no cover yet still shows in the order's detail. */
    @Test
    @SuppressWarnings("unchecked")
    public void detailShowsLineWithoutReturnStateOrCover() {
        Map<String, Object> order = Mall.unpaidOrder();
        // Takes the first goods line of the stored order; removing its keys in place changes what
        // the detail later receives.
        Map<String, Object> line = ((java.util.List<Map<String, Object>>) order.get("data")).get(0);
        line.remove("isReturn");
        line.remove("goodsCover");
        SMShopOrderDetailActivity detail = Robolectric.buildActivity(SMShopOrderDetailActivity.class,
                new Intent().putExtra("orderId", String.valueOf(order.get("id")))).setup().get();
        TestServer.await(() -> Mall.shows(detail, "等待买家付款") && Mall.shows(detail, "草龟苗 3厘米"));
    }

    /** The success page opened without an order: asking for other liked goods does nothing. */
    @Test
    public void successPageWithoutOrderChangeLike() {
        SMPaySuccessActivity done = Robolectric.buildActivity(SMPaySuccessActivity.class,
                new Intent().putExtra("paySuccess", (java.io.Serializable) null)).setup().get();
        done.findViewById(R.id.shop_pay_success_change_like).performClick();
        // The test passes as long as the click and the work it posts run without throwing.
        Mall.settle(100);
    }

    /** The first order row of the page on screen. */
    static View shownRow(SMShopOrderCenterActivity a) {
        // Polls until a visible recycler_view with at least one child exists; several tab pages
        // share the id, so isShown is what picks the current tab's list.
        TestServer.await(() -> {
            for (RecyclerView r : Mall.all(a.getWindow().getDecorView(), RecyclerView.class)) {
                if (r.getId() == R.id.recycler_view && r.isShown() && r.getChildCount() > 0) return true;
            }
            return false;
        });
        // Scans again after the wait to return that first child.
        for (RecyclerView r : Mall.all(a.getWindow().getDecorView(), RecyclerView.class)) {
            if (r.getId() == R.id.recycler_view && r.isShown() && r.getChildCount() > 0) return r.getChildAt(0);
        }
        // Reached only if no matching list has a child by the time of the second scan.
        throw new AssertionError();
    }
}
