/*
 * Follows the buyer's after-sale path: paying an order from the wallet, applying for a refund,
 * following it in the list, and withdrawing it. Two further checks cover a reason choice that is
 * cancelled and taps on a detail that is still loading. setUp logs the buyer in and funds the
 * wallet before each test. Each test builds activities with Robolectric, taps views, and awaits
 * TestServer's records or the shown texts, since replies come asynchronously.
 */
package mallbuyer;

import android.content.Intent;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopUserCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMUserCSDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.SMOrderApplyCustomerServiceActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.paySuccess.SMPaySuccessActivity;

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

/**
 * The buyer pays an order from the wallet (money put in by the test), asks for a refund from
 * the order's detail, follows it in the after-sale list and withdraws it.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts logged in with 100000 in the wallet.
        Mall.loggedIn();
        Mall.wallet(100000);
    }

    @Test
    public void refundAskedFollowedAndWithdrawn() {
        Map<String, Object> order = Mall.unpaidOrder();
        // Page 1 of the order center shows the unpaid order, which shownRow returns for the pay
        // tap.
        SMShopOrderCenterActivity center = Robolectric.buildActivity(SMShopOrderCenterActivity.class,
                new Intent().putExtra("page", 1)).setup().get();
        Mall.payByWallet(OrderCenterTest.shownRow(center).findViewById(R.id.shop_order_pay_tv));
        // Paying starts SMPaySuccessActivity only after a reply, so a started intent is awaited
        // before it is followed. The order record's payStatus then reads 2.
        TestServer.await(() -> shadowOf(center).peekNextStartedActivity() != null);
        Mall.follow(center, SMPaySuccessActivity.class);
        assertEquals(2, ((Number) order.get("payStatus")).intValue());

        SMShopOrderDetailActivity detail = Robolectric.buildActivity(SMShopOrderDetailActivity.class,
                new Intent().putExtra("orderId", String.valueOf(order.get("id")))).setup().get();
        // The detail must have loaded, as shown by 等待卖家发货, before the after-sale button is tapped.
        TestServer.await(() -> Mall.shows(detail, "等待卖家发货"));
        detail.findViewById(R.id.shop_order_fahuo_shouhou).performClick();
        SMOrderApplyCustomerServiceActivity apply = Mall.follow(detail, SMOrderApplyCustomerServiceActivity.class);
        // 最多退款¥60.0元 is the refund cap, and the amount typed below equals it.
        TestServer.await(() -> Mall.shows(apply, "最多退款¥60.0元"));
        Mall.refundOnly(apply);
        ((EditText) apply.findViewById(R.id.cs_price)).setText("60");
        apply.findViewById(R.id.confirm).performClick();
        TestServer.await(() -> TestServer.store().records("mallAfterService").size() == 1);
        Map<String, Object> after = TestServer.store().records("mallAfterService").get(0);
        // Trace: 60 typed is stored as refundAmount 6000, the amount times 100.
        assertEquals(6000L, ((Number) after.get("refundAmount")).longValue());

        SMShopUserCSActivity list = Robolectric.buildActivity(SMShopUserCSActivity.class).setup().get();
        TestServer.await(() -> Mall.shows(list, "退款中") && Mall.shows(list, "草龟苗 3厘米"));
        // Picks the first TextView with id shop_order_sh_xiangqing, which is the row's detail
        // link. get() throws if the list shows no such row.
        Mall.all(list.getWindow().getDecorView(), android.widget.TextView.class).stream()
                .filter(v -> v.getId() == R.id.shop_order_sh_xiangqing).findFirst().get().performClick();
        SMUserCSDetailActivity cs = Mall.follow(list, SMUserCSDetailActivity.class);
        TestServer.await(() -> Mall.shows(cs, "仅退款") && Mall.shows(cs, "买家申请售后"));
        cs.findViewById(R.id.cs_user_quxiao).performClick();
        // Withdrawing asks for confirmation, which Mall.confirm accepts.
        Mall.confirm();
        // Polls the same record map fetched earlier, so the store updates it in place, and
        // runStatus becomes 5.
        TestServer.await(() -> ((Number) after.get("runStatus")).intValue() == 5);
    }

    /** A reason scrolled to and then cancelled is not sent: the reason on screen is. */
    @Test
    public void cancelledReasonNotSent() throws Exception {
        Map<String, Object> order = Mall.shippedOrder();
        // The apply screen is opened directly for a shipped order, with shipPrice "1000" passed as
        // an extra.
        SMOrderApplyCustomerServiceActivity apply = Robolectric.buildActivity(SMOrderApplyCustomerServiceActivity.class,
                new Intent().putExtra("orderId", String.valueOf(order.get("id"))).putExtra("shipPrice", "1000")).setup().get();
        TestServer.await(() -> Mall.shows(apply, "最多退款¥60.0元"));
        Mall.refundOnly(apply);
        apply.findViewById(R.id.cs_because).performClick();
        // The reason wheel sits in a popup, taken as the app's latest popup window.
        android.view.View reasons = shadowOf(apply.getApplication()).getLatestPopupWindow().getContentView();
        android.view.View wheel = reasons.findViewById(R.id.wheelView);
        // Settling first lets the popup lay out, so getHeight is non-zero. Scrolling a third of it
        // and then releasing makes the wheel land on another reason before quxiao discards it.
        Mall.settle(100);
        wheel.scrollTo(0, wheel.getHeight() / 3);
        wheel.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        Mall.settle(500);
        reasons.findViewById(R.id.quxiao).performClick();
        // The reason shown before the wheel was opened stays. The record's code "1" and name 未收到货
        // must match that reason, not the scrolled one.
        assertTrue(Mall.shows(apply, "未收到货"));
        ((EditText) apply.findViewById(R.id.cs_price)).setText("60");
        apply.findViewById(R.id.confirm).performClick();
        TestServer.await(() -> TestServer.store().records("mallAfterService").size() == 1);
        Map<String, Object> after = TestServer.store().records("mallAfterService").get(0);
        assertEquals("1", after.get("refundReasons"));
        assertEquals("未收到货", after.get("refundReasonsName"));
    }

    /** The detail's cancel and contact buttons, tapped while the detail is still loading, do nothing; the detail then shows. */
    @Test
    public void detailButtonsWhileLoading() {
        // Inserted straight into mallAfterService with runStatus 1 and an empty events list, so no
        // apply flow is needed.
        Map<String, Object> after = TestServer.insert("mallAfterService", Mall.map("orderAfterServiceNumber", "S1", "userId", Mall.BUYER,
                "businessId", "1", "contact", "2", "serverType", 1, "refundAmount", 6000, "orderStruts", 0,
                "orderAfterServiceStatus", 1, "runStatus", 1, "goodsName", "草龟苗 3厘米", "events", new java.util.ArrayList<>()));
        SMUserCSDetailActivity cs;
        synchronized (TestServer.store()) { // the stand-in answers the detail only after the taps
            cs = Robolectric.buildActivity(SMUserCSDetailActivity.class,
                    new Intent().putExtra("afterServiceId", String.valueOf(after.get("id")))).setup().get();
            // Both taps happen inside the lock, before any detail reply.
            cs.findViewById(R.id.cs_user_quxiao).performClick();
            cs.findViewById(R.id.cs_user_lianxi).performClick();
        }
        TestServer.await(() -> Mall.shows(cs, "仅退款"));
        // null means the contact tap started no activity. The await before it shows the detail
        // still loaded afterwards.
        assertEquals(null, shadowOf(cs).getNextStartedActivity());
    }
}
