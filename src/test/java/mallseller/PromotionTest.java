/*
 * Covers buying shop promotion as the owner. The buy screen lists two prices, the first is picked,
 * and the pay pop-up in payTypeSelectPop leads to wx or the wallet. With wx, a 5000 pay batch is
 * created but stays unpaid and extensionEnd stays null. A shop already promoted gets a toast and
 * the busy dialog closes. With the wallet and the six-digit password, the shop gains seven days
 * and the balance goes from 8000 to 3000. A promoted shop's management grid starts nothing.
 */
package mallseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMBusinessBuyExActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** A promotion bought for the shop stays unpaid (WeChat never confirms), unless the wallet pays it; a promoted shop is stopped. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    @Before
    public void setUp() {
        Seller.owner();
    }

    @Test
    public void promotionStaysUnpaid() {
        SMBusinessBuyExActivity buy = Seller.menu(Seller.manage(), "推广服务", SMBusinessBuyExActivity.class);
        RecyclerView prices = (RecyclerView) buy.findViewById(R.id.ex_price_recyler_view);
        TestServer.await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 2);
        Seller.laidOut(prices).getChildAt(0).findViewById(R.id.buy_ll).performClick();
        // The pop-up's popupWindow exists only once it is built, hence the wait before opening it.
        Object pop = buy.payTypeSelectPop;
        TestServer.await(() -> Seller.field(pop, "popupWindow") != null);
        View view = Seller.pop(pop, "popupWindow");
        view.findViewById(R.id.wx).performClick();
        view.findViewById(R.id.commodity_pay).performClick();
        TestServer.await(() -> TestServer.store().records("payBatches").size() == 1);
        Map<String, Object> batch = TestServer.store().records("payBatches").get(0);
        // 5000 is the first price. paid 0, the still-open screen and the null extensionEnd show no
        // payment confirmation arrived.
        assertEquals(5000L, batch.get("amount"));
        assertEquals(0, batch.get("paid"));
        assertFalse(buy.isFinishing());
        assertNull(TestServer.store().byId("mallShops", 1).get("extensionEnd"));
    }

    /** WeChat refused (the shop got promoted meanwhile): the busy dialog goes, the message shows. */
    @Test
    public void weChatRefusedClosesTheBusyDialog() {
        SMBusinessBuyExActivity buy = Seller.menu(Seller.manage(), "推广服务", SMBusinessBuyExActivity.class);
        // Promotion ends one day ahead, set after the screen opens. The refusal therefore comes
        // when paying, not when listing prices.
        TestServer.store().byId("mallShops", 1).put("extensionEnd", System.currentTimeMillis() / 1000 + 86400);
        RecyclerView prices = (RecyclerView) buy.findViewById(R.id.ex_price_recyler_view);
        TestServer.await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 2);
        Seller.laidOut(prices).getChildAt(0).findViewById(R.id.buy_ll).performClick();
        Object pop = buy.payTypeSelectPop;
        TestServer.await(() -> Seller.field(pop, "popupWindow") != null);
        View view = Seller.pop(pop, "popupWindow");
        view.findViewById(R.id.wx).performClick();
        view.findViewById(R.id.commodity_pay).performClick();
        TestServer.await(() -> "您的商城店铺正在推广中！".equals(ShadowToast.getTextOfLatestToast()));
        // The private runDialog must be closed after the refusal toast.
        assertFalse(((android.app.Dialog) Seller.field(buy, "runDialog")).isShowing());
    }

    @Test
    public void promotionPaidFromTheWallet() throws Exception {
        // A balance of 8000 covers the 5000 price. The password is stored in the form
        // AndroidDes3Util.encode gives.
        TestServer.insert("accounts", Seller.map("userId", Seller.OWNER, "balance", 8000, "bond", 0, "draw", 0,
                "password", com.velmelio.app.android.velmelio.utils.android.AndroidDes3Util.encode("135790")));
        SMBusinessBuyExActivity buy = Seller.menu(Seller.manage(), "推广服务", SMBusinessBuyExActivity.class);
        RecyclerView prices = (RecyclerView) buy.findViewById(R.id.ex_price_recyler_view);
        TestServer.await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 2);
        Seller.laidOut(prices).getChildAt(0).findViewById(R.id.buy_ll).performClick();
        TestServer.await(() -> Seller.field(buy.payTypeSelectPop, "popupWindow") != null);
        // commodity_pay is pressed without choosing wx, which here leads to the wallet password
        // pop-up.
        Seller.pop(buy.payTypeSelectPop, "popupWindow").findViewById(R.id.commodity_pay).performClick();
        TestServer.await(() -> Seller.field(buy, "sgWalletPassWordPayPop") != null
                && Seller.field(Seller.field(buy, "sgWalletPassWordPayPop"), "popupWindow") != null);
        android.widget.GridView keys = (android.widget.GridView) Seller.pop(Seller.field(buy, "sgWalletPassWordPayPop"), "popupWindow")
                .findViewById(R.id.password_layout_gridview);
        for (char d : "135790".toCharArray()) {
            // Keys 1 to 9 sit at indexes 0 to 8 and key 0 at index 10; for example '3' gives 2 and
            // '0' gives 10. The sixth digit completes the payment.
            keys.getAdapter().getView(d == '0' ? 10 : d - '1', null, keys).findViewById(R.id.btn_keys).performClick();
        }
        TestServer.await(buy::isFinishing);
        Map<String, Object> shop = TestServer.store().byId("mallShops", 1);
        // extensionEnd is in seconds and should be about now + 7 × 86400 = 604800. The 60-second
        // delta absorbs time spent in the test.
        assertEquals(7 * 86400, ((Number) shop.get("extensionEnd")).longValue() - System.currentTimeMillis() / 1000, 60);
        // 8000 − 5000 = 3000.
        assertEquals(3000L, TestServer.store().first("accounts", "userId", Seller.OWNER).get("balance"));
    }

    @Test
    public void aPromotedShopIsStopped() {
        TestServer.store().byId("mallShops", 1).put("extensionEnd", System.currentTimeMillis() / 1000 + 86400);
        SMShopManageActivity m = Seller.manage();
        RecyclerView grid = Seller.laidOut((RecyclerView) m.findViewById(R.id.recycler_view));
        // The last grid entry is the promotion item. For a promoted shop it only shows the toast,
        // and no activity is started.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertEquals("您的商城店铺正在推广中！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(m).getNextStartedActivity());
    }
}
