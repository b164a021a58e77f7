/*
 * Checks three refusals on an order that has not been paid: the tracking screen shows no shipment,
 * the review screen stores no review, and the after-sale screen stores no refund. setUp creates a
 * fresh unpaid order per test and keeps its id as a string for the intent extras. Each refusal is
 * proven twice, by a toast or placeholder text and by an empty record list in the store.
 */
package mallbuyer;

import android.content.Intent;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopGoodsAssessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.SMOrderApplyCustomerServiceActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.ViewLogisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

import static org.junit.Assert.assertTrue;

/** The rules shipments, reviews and after-sale rest on, on an order not yet paid: no tracking, no review, no refund. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private Map<String, Object> order;
    private String id;

    @Before
    public void setUp() {
        Mall.loggedIn();
        order = Mall.unpaidOrder();
        id = String.valueOf(order.get("id"));
    }

    @Test
    public void unshippedOrderHasNoTracking() {
        // Opened with type 1; the no-tracking text must appear while have_bean stays hidden.
        ViewLogisticsActivity a = Robolectric.buildActivity(ViewLogisticsActivity.class,
                new Intent().putExtra("id", id).putExtra("type", 1)).setup().get();
        TestServer.await(() -> Mall.shows(a, "暂无物流信息"));
        assertTrue(!a.findViewById(R.id.have_bean).isShown());
    }

    @Test
    public void unreceivedGoodsTakeNoReview() {
        SMShopGoodsAssessActivity a = Robolectric.buildActivity(SMShopGoodsAssessActivity.class,
                new Intent().putExtra("orderId", id)).setup().get();
        TestServer.await(() -> Mall.shows(a, "草龟苗 3厘米"));
        // The goods line must show first, so the tap happens on a loaded screen.
        a.findViewById(R.id.confirm).performClick();
        TestServer.await(() -> "没有待评价的商品".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestServer.store().records("mallAssess").isEmpty());
    }

    @Test
    public void unpaidOrderTakesNoRefund() {
        // shipPrice goes in as the string "1000"; the form is then filled as a refund-only request
        // of 10 before submitting.
        SMOrderApplyCustomerServiceActivity a = Robolectric.buildActivity(SMOrderApplyCustomerServiceActivity.class,
                new Intent().putExtra("orderId", id).putExtra("shipPrice", "1000")).setup().get();
        Mall.refundOnly(a);
        ((EditText) a.findViewById(R.id.cs_price)).setText("10");
        a.findViewById(R.id.confirm).performClick();
        // The toast must name the unpaid order as the reason, and no after-sale record may be
        // stored.
        TestServer.await(() -> "订单未付款，不能申请售后".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestServer.store().records("mallAfterService").isEmpty());
    }
}
