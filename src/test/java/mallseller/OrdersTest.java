/*
 * Runs the owner's order-centre flows against the TestServer store. centre() opens the order
 * centre from a shop-management entry, and row() waits on one tab's fragment list and returns its
 * first laid-out row. returnRequest() seeds an after-sale request on the paid order, and detail()
 * opens that request. Tests click through confirm dialogs and pop-ups, then poll the maps from
 * Seller.order and TestServer.insert until the server writes to them. One test calls
 * ShopOrderController directly to reach the same price change without the screen.
 */
package mallseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseUtilCallBack;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessCSDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessChangeExpress;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessOrderCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessRelationExpress;
import com.velmelio.app.android.velmelio.controller.ShopOrderController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import support.TestServer;

/** The shop's orders: a price changed, an order shipped with its carrier, a return accepted and refunded, a request refused. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Before
    public void setUp() {
        Seller.owner();
    }

    /** The order centre opened from shop management's entry (tab 1 unpaid ... 4 after-sale). */
    private static SMBusinessOrderCenterActivity centre(int entry) {
        // entry is a view id such as shop_unpay, shop_drawback or shopLayout; the centre started
        // from it is taken with Seller.next.
        com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageActivity m = Seller.manage();
        m.findViewById(entry).performClick();
        return Seller.next(m, SMBusinessOrderCenterActivity.class);
    }

    /** The first row of the tab's list. */
    @SuppressWarnings("unchecked")
    private static View row(SMBusinessOrderCenterActivity c, int tab) {
        // The centre's private fragments list is read reflectively. Tabs used here are 0 for
        // search results, 1 unpaid, 2 awaiting shipment and 4 after-sale.
        Fragment f = ((List<Fragment>) Seller.field(c, "fragments")).get(tab);
        // Waits in turn for the fragment's view, its adapter and at least one item, so
        // getChildAt(0) below has a row to return.
        TestServer.await(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter() != null
                && ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        return Seller.laidOut((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getChildAt(0);
    }

    @Test
    public void priceChangedAndOrderShipped() {
        // Order 1 stays unpaid and order 2 is paid; both maps are polled below as the server
        // changes them.
        Map<String, Object> unpaid = Seller.order(1);
        Map<String, Object> paid = Seller.order(2);
        SMBusinessOrderCenterActivity c = centre(R.id.shop_unpay);
        View row = row(c, 1);
        assertEquals("待付款", Seller.text(row, R.id.shop_cart_shop_detail));
        row.findViewById(R.id.shop_order_change_pay_tv).performClick();
        View pop = Seller.pop(((List<?>) Seller.field(c, "fragments")).get(1), "popupWindow");
        ((EditText) pop.findViewById(R.id.edit_text_price)).setText("50");
        pop.findViewById(R.id.commodity).performClick();
        Seller.confirm();
        // The typed price 50 is stored as payAmount 5000, a factor of 100. String.valueOf hides
        // the stored number type.
        TestServer.await(() -> "5000".equals(String.valueOf(unpaid.get("payAmount"))));

        row = row(c, 2);
        assertEquals("待发货", Seller.text(row, R.id.shop_cart_shop_detail));
        row.findViewById(R.id.shop_order_fh_queren).performClick();
        Seller.confirm();
        // Confirming shipment sets shippingStatus to 2 and starts the express screen from the
        // centre.
        TestServer.await(() -> "2".equals(String.valueOf(paid.get("shippingStatus"))));
        SMBusinessRelationExpress express = Seller.next(c, SMBusinessRelationExpress.class);
        express.findViewById(R.id.sm_change_express).performClick();
        SMBusinessChangeExpress carriers = Seller.next(express, SMBusinessChangeExpress.class);
        RecyclerView list = (RecyclerView) carriers.findViewById(R.id.sm_change_express_recyler_view);
        TestServer.await(() -> list.getAdapter() != null);
        // Picks the first carrier; Seller.back hands the picker's result to the express screen,
        // whose name field then shows it.
        Seller.laidOut(list).getChildAt(0).performClick();
        Seller.back(express, carriers);
        assertEquals("顺丰速运", Seller.text(express.getWindow().getDecorView(), R.id.express_name));
        // Confirm is first tried with focus on the empty number box. A separate test tries it with
        // nothing focused, and both must give the empty-field toast.
        org.robolectric.Shadows.shadowOf(express).setCurrentFocus(express.findViewById(R.id.sm_edit_express_numb));
        express.findViewById(R.id.confirm).performClick();
        assertEquals("快递单号或物流公司不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) express.findViewById(R.id.sm_edit_express_numb)).setText("SF1001");
        express.findViewById(R.id.confirm).performClick();
        // The express screen finishes only after the server accepts the number, so the stored code
        // and carrier are checked after this.
        TestServer.await(express::isFinishing);
        assertEquals("SF1001", paid.get("shippingCode"));
        assertEquals("顺丰速运", paid.get("shippingName"));
        // Returning to the centre is what shows the linked-carrier toast.
        Seller.back(c, express);
        assertEquals("关联物流成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carrierPickerClosesOnBack() {
        // Started without extras; back only has to finish the screen.
        SMBusinessChangeExpress carriers = Robolectric.buildActivity(SMBusinessChangeExpress.class).setup().get();
        carriers.findViewById(R.id.back).performClick();
        assertTrue(carriers.isFinishing());
    }

    @Test
    public void expressConfirmedWithNothingFocused() {
        // Only orderId is passed. With no carrier chosen and an empty number, confirm must refuse.
        SMBusinessRelationExpress express = Robolectric.buildActivity(SMBusinessRelationExpress.class,
                new Intent().putExtra("orderId", String.valueOf(Seller.order(2).get("id")))).setup().get();
        express.findViewById(R.id.confirm).performClick();
        assertEquals("快递单号或物流公司不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** A search made while the one before is still loading shows only what it found. */
    @Test
    public void searchWhileTheLastLoads() {
        Seller.order(1);
        Seller.order(2);
        SMBusinessOrderCenterActivity c = centre(R.id.shopLayout);
        EditText box = (EditText) c.findViewById(R.id.search_init);
        org.robolectric.Shadows.shadowOf(c).setCurrentFocus(box);
        // The first search is sent, then replaced before its reply is handled.
        box.setText("2024010");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        box.setText("20240102");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets both pending searches answer before the list is read.
        Seller.drain();
        View row = row(c, 0);
        assertEquals("订单号：20240102", Seller.text(row, R.id.shop_cart_shop_name));
        // A single item proves that only the later query's result is shown. A list that also kept
        // the first search's rows would count more.
        assertEquals(1, ((RecyclerView) row.getParent()).getAdapter().getItemCount());
    }

    /** A request of the buyer's to give back the paid order's goods for a refund. */
    private static Map<String, Object> returnRequest() {
        Map<String, Object> order = Seller.order(2);
        ((List<Map<String, Object>>) order.get("data")).get(0).put("isReturn", 2);
        // One line id, which the request names as the goods being returned.
        List<Object> lines = new ArrayList<>();
        lines.add("L1");
        // orderAfterServiceStatus starts at 1. The tests expect 2 on acceptance, 3 once the buyer
        // ships back and 4 after receipt. The map returned here is the one they poll.
        return TestServer.insert("mallAfterService", Seller.map("orderAfterServiceNumber", "S1", "userId", Seller.BUYER,
                "orderId", String.valueOf(order.get("id")), "lineIds", lines, "businessId", "1", "serverType", 2,
                "refundReasonsName", "商品有问题", "refundAmount", 5000, "orderStruts", 1, "goodsName", "草龟苗 3厘米",
                "orderAfterServiceStatus", 1, "runStatus", 2, "events", new ArrayList<Object>(), "createTime", 1700000200));
    }

    private static SMBusinessCSDetailActivity detail(SMBusinessOrderCenterActivity c) {
        // Tab 4 lists after-sale requests; shop_order_sh_chuli opens the first one's detail.
        row(c, 4).findViewById(R.id.shop_order_sh_chuli).performClick();
        SMBusinessCSDetailActivity d = Seller.next(c, SMBusinessCSDetailActivity.class);
        // Waits until the request number S1 shows, meaning the detail has loaded.
        TestServer.await(() -> Seller.shows(d, "S1"));
        return d;
    }

    @Test
    public void returnAcceptedThenRefunded() {
        Map<String, Object> request = returnRequest();
        SMBusinessOrderCenterActivity c = centre(R.id.shop_drawback);
        SMBusinessCSDetailActivity d = detail(c);
        assertTrue(d.findViewById(R.id.cs_shenqing).isShown());
        d.findViewById(R.id.cs_queren_tongyi).performClick();
        Seller.confirm();
        TestServer.await(() -> "2".equals(String.valueOf(request.get("orderAfterServiceStatus"))));
        // After acceptance the application block hides.
        TestServer.await(() -> !d.findViewById(R.id.cs_shenqing).isShown());
        // the buyer sends the goods back
        request.putAll(Seller.map("orderAfterServiceStatus", 3, "shippingName", "中通快递", "shippingCode", "ZT9"));
        // Rebuilt from d's intent so the screen loads the changed record. Status 3 with carrier
        // data shows the receipt and shipping blocks.
        SMBusinessCSDetailActivity again = Robolectric.buildActivity(SMBusinessCSDetailActivity.class, d.getIntent()).setup().get();
        TestServer.await(() -> again.findViewById(R.id.shouhuo).isShown());
        assertTrue(again.findViewById(R.id.wuliu).isShown());
        again.findViewById(R.id.cs_queren_shouhuo).performClick();
        Seller.confirm();
        // the stand-in sets the status, then the run status
        TestServer.await(() -> "4".equals(String.valueOf(request.get("orderAfterServiceStatus")))
                && "3".equals(String.valueOf(request.get("runStatus"))));
        assertEquals("3", String.valueOf(request.get("runStatus")));
    }

    @Test
    public void requestRefused() {
        Map<String, Object> request = returnRequest();
        SMBusinessCSDetailActivity d = detail(centre(R.id.shop_drawback));
        d.findViewById(R.id.cs_order_jujue).performClick();
        Seller.confirm();
        // Refusal writes acceptResult 2 but leaves orderAfterServiceStatus at 1, checked below.
        TestServer.await(() -> "2".equals(String.valueOf(request.get("acceptResult"))));
        TestServer.await(() -> Seller.shows(d, "商家拒绝售后"));
        assertEquals("1", String.valueOf(request.get("orderAfterServiceStatus")));
        assertTrue(!d.findViewById(R.id.cs_shenqing).isShown());
    }

    /** The order controller's price change reaches the price call: the unpaid order takes the new price. */
    @Test
    public void controllerChangesPrice() {
        Map<String, Object> unpaid = Seller.order(1);
        // A one-slot array lets the anonymous callback record a reply that the wait can poll. A
        // failure or a result both end the wait.
        Object[] reply = new Object[1];
        // The arguments are the callback, the new price "50" and the order id as text.
        ShopOrderController.getInstance().updatePirce(new BaseUtilCallBack() {
            @Override
            public void onFail(Exception e) {
                reply[0] = e;
            }

            @Override
            public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
                reply[0] = result;
            }
        }, "50", String.valueOf(unpaid.get("id")));
        TestServer.await(() -> reply[0] != null);
        // The wait ends on any reply, a failure included, so this check is what proves the change.
        assertEquals("5000", String.valueOf(unpaid.get("payAmount")));
    }
}
