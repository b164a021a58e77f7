/*
 * Robolectric tests of the service shop. They cover browsing products by category, buying a
 * product at once, the cart and its total, the checkout form with address selection, a failed
 * payment, the order list and detail, and settling an empty cart. The product helper walks from
 * the Find tab into the product list and opens one row's details, and button presses a button on
 * the latest AlertDialog. Orders are checked in TestServer's tOrders records, whose orderId must
 * match the id that the pay screen is started with. Activities reached for a result are built by
 * hand from the captured intent, and their results are fed back with receiveResult.
 */
package tcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.people.OrderActivity;
import com.telbevio.gui.ui.people.OrderDetailActivity;
import com.telbevio.gui.ui.service.PayActivity;
import com.telbevio.gui.ui.service.PaymentActivity;
import com.telbevio.gui.ui.service.ProductDetailsActivityV2;
import com.telbevio.gui.ui.service.ProductListActivityV2;
import com.telbevio.gui.ui.service.ServiceAreaSelectActivity;
import com.telbevio.gui.ui.service.ShoppingCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private MainActivity main;
    private Map<String, Object> me;

    @Before
    public void setUp() {
        TestServer.reset();
        me = T.login(T.user("13800000041", "阿龟"));
        main = T.main().get();
    }

    /**
     * Finds the standard list inside a pager page; the cast fails if the view found there is not a
     * ListView.
     */
    private static ListView list(View page) {
        return (ListView) page.findViewById(android.R.id.list);
    }

    /**
     * Opens the product list from the Find tab, waits for five products on the first page, and
     * clicks row categoryId - 1, so product(5) opens row 4 and product(1) opens row 0. It returns
     * the details screen once its name text is filled in.
     */
    private ProductDetailsActivityV2 product(long categoryId) {
        View find = T.tab(main, 3).getView();
        T.click(find, R.id.lin_find_3);
        ProductListActivityV2 products = T.next(main, ProductListActivityV2.class);
        ViewPager pager = (ViewPager) products.findViewById(R.id.pager);
        ListView all = list(pager.getChildAt(0));
        TestServer.await(() -> all.getCount() == 5);
        all.getOnItemClickListener().onItemClick(all, null, (int) categoryId - 1, 0);
        ProductDetailsActivityV2 details = T.next(products, ProductDetailsActivityV2.class);
        TestServer.await(() -> !T.text(details.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        return details;
    }

    /**
     * Presses the given DialogInterface button of the most recent dialog; the cast fails if that
     * dialog is not an AlertDialog.
     */
    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        TestServer.await(() -> true);
    }

    /** The service products, all of them and by category. */
    @Test
    public void browseTheServiceProducts() {
        View find = T.tab(main, 3).getView();
        T.click(find, R.id.lin_find_3);
        ProductListActivityV2 products = T.next(main, ProductListActivityV2.class);
        ViewPager pager = (ViewPager) products.findViewById(R.id.pager);
        TestServer.await(() -> list(pager.getChildAt(0)).getCount() == 5);
        // Page 5 is a category page with a single product. Its fragment is taken from the adapter,
        // and its view exists only after the pager has created it, hence the null check in the
        // wait.
        pager.setCurrentItem(5);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(5);
        TestServer.await(() -> page.getView() != null && list(page.getView()).getCount() == 1);
        ListView vip = list(page.getView());
        View row = vip.getAdapter().getView(0, null, vip);
        assertEquals("VIP会员一年", T.text(row, R.id.tv_title));
        // The price text is the yuan sign followed by the amount with one decimal.
        assertEquals("￥199.0", T.text(row, R.id.tv_price));
    }

    /** A service product is bought at once; the order waits for payment. */
    @Test
    public void buyAProductNow() {
        ProductDetailsActivityV2 vip = product(5);
        assertEquals("购买", T.text(vip.getWindow().getDecorView(), R.id.btn_sub));
        T.click(vip.getWindow().getDecorView(), R.id.btn_sub);
        // The negative button of the dialog shown after the buy tap is the one that leads on to
        // the order.
        button(DialogInterface.BUTTON_NEGATIVE);
        Intent pay = T.forResult(vip, PayActivity.class);
        Map<String, Object> order = TestServer.store().records("tOrders").get(0);
        // orderId is compared as a Long with the long extra, so the store must hold it as a Long;
        // a missing extra would read as 0.
        assertEquals(order.get("orderId"), pay.getLongExtra("orderId", 0));
        // The stored order has type 2 and orderStatus 0; myOrders later changes the type to 1 in
        // the store.
        assertEquals(2L, ((Number) order.get("type")).longValue());
        assertEquals(0L, ((Number) order.get("orderStatus")).longValue());
    }

    /** A magazine goes into the cart, the cart is settled with an address, and the order stays unpaid. */
    @Test
    public void cartAddressCommitAndPay() {
        ProductDetailsActivityV2 magazine = product(1);
        T.click(magazine.getWindow().getDecorView(), R.id.btn_sub);
        button(DialogInterface.BUTTON_NEGATIVE);
        // For the magazine, the same steps lead to ShoppingCarActivity instead of payment.
        ShoppingCarActivity cart = T.next(magazine, ShoppingCarActivity.class);
        View root = cart.getWindow().getDecorView();
        assertEquals("￥120.0", T.text(root, R.id.tv_sun_money));
        T.click(root, R.id.btn_sub);
        Intent toPayment = T.forResult(cart, PaymentActivity.class);
        // PaymentActivity is built from the captured intent, since nothing starts it automatically
        // here.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
        T.settle(); // the form's last address (none yet) has come, so it no longer overwrites what is filled in below
        View form = payment.getWindow().getDecorView();
        assertEquals("￥120.0", T.text(form, R.id.tv_sun_money));

        T.click(form, R.id.btn_province);
        Intent toArea = T.forResult(payment, ServiceAreaSelectActivity.class);
        ServiceAreaSelectActivity area = Robolectric.buildActivity(ServiceAreaSelectActivity.class, toArea).setup().get();
        ListView places = (ListView) area.findViewById(R.id.lv_);
        // Three clicks on the first row pick one place per level, and after the third the screen
        // finishes with its result.
        for (int level = 0; level < 3; level++) places.getOnItemClickListener().onItemClick(places, null, 0, 0);
        assertTrue(area.isFinishing());
        // The area screen's result intent is handed back to payment by hand.
        shadowOf(payment).receiveResult(toArea, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        assertEquals("北京市北京市东城区", T.text(form, R.id.btn_province));
        T.type(payment, R.id.et_contactName, "张三");
        T.type(payment, R.id.et_contactPhone, "13800000041");
        T.type(payment, R.id.et_detailsAddress, "长安街1号");
        T.click(form, R.id.btn_sub);
        Intent toPay = T.forResult(payment, PayActivity.class);
        Map<String, Object> order = TestServer.store().records("tOrders").get(0);
        // The stored address is the chosen area text followed directly by the detail line, with no
        // separator.
        assertEquals("北京市北京市东城区长安街1号", order.get("address"));

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        T.click(pay.getWindow().getDecorView(), R.id.btn_wx_payment);
        // The payment button shows a dialog explaining that the required app is not installed.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("未安装微信，请先安装微信", message.getText().toString());
        // A resp of -2 sent on this action must end in the failure toast, and the order status
        // stays 0.
        pay.sendBroadcast(new Intent("com.telbevio.gui.pay.receive").putExtra("resp", -2));
        TestServer.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, ((Number) order.get("orderStatus")).longValue());
    }

    /** The cart's total of three items at 19.9 is ￥59.7. */
    @Test
    public void cartTotalInCents() {
        // The first stored product's discount price is changed before the magazine page opens, so
        // the cart works with 19.9.
        TestServer.store().records("tProducts").get(0).put("discountPrice", 19.9);
        ProductDetailsActivityV2 magazine = product(1);
        T.click(magazine.getWindow().getDecorView(), R.id.btn_sub);
        button(DialogInterface.BUTTON_NEGATIVE);
        ShoppingCarActivity cart = T.next(magazine, ShoppingCarActivity.class);
        ListView rows = (ListView) cart.findViewById(android.R.id.list);
        View row = rows.getAdapter().getView(0, null, rows);
        T.click(row, R.id.btn_add);
        // Two add taps on the row raise the quantity from 1 to 3.
        T.click(row, R.id.btn_add);
        // 3 × 19.9 must show as 59.7. Because 19.9 has no exact double value, adding it up as
        // plain doubles can print extra digits instead.
        assertEquals("￥59.7", T.text(cart.getWindow().getDecorView(), R.id.tv_sun_money));
    }

    /** My orders, and an unpaid order's detail with its pay button. */
    @Test
    public void myOrders() {
        ProductDetailsActivityV2 vip = product(5);
        T.click(vip.getWindow().getDecorView(), R.id.btn_sub);
        button(DialogInterface.BUTTON_NEGATIVE);
        List<Map<String, Object>> orders = TestServer.store().records("tOrders");
        // The order number may be set after the order record appears, so the wait checks both.
        TestServer.await(() -> orders.size() == 1 && orders.get(0).get("orderSn") != null);
        // The type is switched to 1 in the store before the order list loads.
        orders.get(0).put("type", 1);
        View mine = T.tab(main, 4).getView();
        T.click(mine, R.id.btn_order);
        OrderActivity list = T.next(main, OrderActivity.class);
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        TestServer.await(() -> rows.getCount() == 1);
        rows.getOnItemClickListener().onItemClick(rows, null, 0, 0);
        OrderDetailActivity detail = T.next(list, OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // The pay button only turns visible once the detail has loaded for this unpaid order.
        TestServer.await(() -> root.findViewById(R.id.btn_pay).getVisibility() == View.VISIBLE);
        assertEquals("待付款", T.text(root, R.id.tv_status));
        assertEquals(orders.get(0).get("orderSn"), T.text(root, R.id.tv_sn));
        T.click(root, R.id.btn_pay);
        assertEquals(orders.get(0).get("orderId"), T.forResult(detail, PayActivity.class).getLongExtra("orderId", 0));
    }

    /** Settling with nothing selected is refused on the screen. */
    @Test
    public void settleNothing() {
        // The cart is built directly without adding anything, so no item can be selected.
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        T.click(cart.getWindow().getDecorView(), R.id.btn_sub);
        assertEquals("您尚未选择结算的商品。", ShadowToast.getTextOfLatestToast());
    }
}
