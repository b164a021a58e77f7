package mallbuyer;

import android.widget.PopupWindow;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.SMConfirmBuyActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy now: settle a spec, confirm with the usual address, the order is created; paying by Alipay leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
        TestServer.insert("addresses", Mall.map("userId", Mall.BUYER, "name", "张三", "mobile", "13900000000",
                "provinceName", "湖南省", "cityName", "长沙市", "address", "一号路", "isUsual", true));
    }

    @Test
    public void buyNowCreatesUnpaidOrder() {
        SMCommodityDetailActivity detail = CommodityDetailTest.open("1");
        PopupWindow pop = CartTest.specPopup(detail, R.id.shop_commodity_go_buy);
        ((WordWrapView) pop.getContentView().findViewById(R.id.wordWrap)).getChildAt(0).findViewById(R.id.search_history_tv).performClick();
        pop.getContentView().findViewById(R.id.shop_iv_plus).performClick();
        pop.getContentView().findViewById(R.id.shop_show_buy).performClick();
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SMConfirmBuyActivity confirm = Mall.follow(detail, SMConfirmBuyActivity.class);
        TestServer.await(() -> Mall.shows(confirm, "收货人：张三") && Mall.shows(confirm, "草龟苗 3厘米"));
        assertTrue(Mall.shows(confirm, "¥60.0"));
        // the pay-way pop-up is built once three requests of its own have answered; the order's reply only
        // shows it if it is built by then
        TestServer.await(() -> Mall.field(Mall.field(confirm, "payTypeSelectPop"), "popupWindow") != null);

        confirm.findViewById(R.id.shop_confirm_buy).performClick();
        TestServer.await(() -> {
            Mall.settle(100);
            return "生成订单成功！".equals(ShadowToast.getTextOfLatestToast());
        });
        Map<String, Object> order = TestServer.store().records("mallOrders").get(0);
        assertEquals(6000L, ((Number) order.get("payAmount")).longValue());
        assertEquals("张三", order.get("deliveryUserName"));

        PopupWindow pay = shadowOf(confirm.getApplication()).getLatestPopupWindow();
        TestServer.await(() -> pay.isShowing());
        pay.getContentView().findViewById(R.id.apay).performClick();
        pay.getContentView().findViewById(R.id.commodity_pay).performClick();
        List<Map<String, Object>> batches = TestServer.store().records("payBatches");
        TestServer.await(() -> batches.size() == 1);
        assertEquals(0L, ((Number) batches.get(0).get("paid")).longValue());
        assertEquals(1, ((Number) order.get("payStatus")).intValue());
    }
}
