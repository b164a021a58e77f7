package homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuBuyConfirmActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** V37 buy a listed item; V39 buy publishing quota, V40 pin, V41 promote: all stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaidTest {
    private Map<String, Object> seller;
    private Map<String, Object> buyer;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
        seller = Hp.user("老王", 0);
        buyer = Hp.user("小李", 0);
    }

    private GuiGongQiuDetailActivity detail(Map<String, Object> post) {
        GuiGongQiuDetailActivity detail = Hp.start(GuiGongQiuDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(post.get("id"))));
        TestServer.await(() -> Hp.text(detail.getWindow().getDecorView(), R.id.user_name).length() > 0);
        return detail;
    }

    @Test
    public void buyingAListedItemMakesAnOrderThatStaysUnpaid() {
        Map<String, Object> post = Hp.supply(seller, 1, "出售黄缘苗子十只", "1", 12000);
        TestServer.insert("addresses", Hp.map("userId", buyer.get("id"), "name", "小李", "mobile", "13900000000",
                "provinceName", "江苏", "cityName", "南京", "address", "中山路1号", "isUsual", true));
        Hp.login(buyer);
        GuiGongQiuDetailActivity detail = detail(post);
        detail.findViewById(R.id.gongqie_center_bottom_buy).performClick();
        TestServer.await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        GuiGongQiuBuyConfirmActivity confirm = Hp.next(detail, GuiGongQiuBuyConfirmActivity.class);
        android.view.View root = confirm.getWindow().getDecorView();
        assertEquals("¥120.0", Hp.text(root, R.id.shop_confirm_all_price));
        TestServer.await(() -> Hp.text(root, R.id.supply_confirm_name).equals("收货人：小李"));

        confirm.findViewById(R.id.shop_confirm_buy).performClick();
        assertEquals("请阅读并同意交易须知！", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.isbuy_set).performClick();
        confirm.findViewById(R.id.shop_confirm_buy).performClick();
        TestServer.await(() -> TestServer.store().records("supplyOrders").size() == 1);
        Map<String, Object> order = TestServer.store().records("supplyOrders").get(0);
        assertEquals(12000L, order.get("amount"));
        assertEquals(0, order.get("paid"));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void aPostWithoutPriceCannotBeBought() {
        Map<String, Object> post = Hp.supply(seller, 1, "黄缘种龟，价格面议", "1", 0);
        Hp.login(buyer);
        GuiGongQiuDetailActivity detail = detail(post);
        detail.findViewById(R.id.gongqie_center_bottom_buy).performClick();
        TestServer.await(() -> "价格面议，请联系卖家".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestServer.store().records("supplyAccounts").isEmpty());
    }
}
