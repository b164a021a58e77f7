/*
 * Exercises the paid flows against TestServer: buying a listed item from the detail screen, and
 * buying extra posts or a pin from the buy screens that the detail's menu opens. Each purchase
 * first goes through payByWeChat, which gets a prepay batchId but is never confirmed, so the order
 * stays unpaid and the screen stays open. payByWallet then pays on the same screen with the wallet
 * password and waits for the screen to finish. The pay-type and password pop-ups are reached
 * through the screens' private fields via Hp.field. The map that wallet returns is read afterwards
 * to see the balance the server deducted.
 */
package homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuBuyConfirmActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuySupplyActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuyTopActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSupplyDataActivity;
import com.velmelio.app.android.velmelio.utils.android.AndroidDes3Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/**
 * Buy a listed item; buy publishing quota, pin, promote: WeChat Pay never pays, the
 * wallet does and what was bought takes effect.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidTest {
    /**
     * The wallet password: wallet stores it, and payByWallet types it digit by digit on the
     * keypad.
     */
    private static final String PASSWORD = "135790";
    private Map<String, Object> seller;
    private Map<String, Object> buyer;

    @Before
    public void setUp() {
        TestServer.start();
        // The reset is done for each test, so ids and the day's post counts start fresh.
        TestServer.reset();
        seller = Hp.user("老王", 0);
        buyer = Hp.user("小李", 0);
    }

    private GuiGongQiuDetailActivity detail(Map<String, Object> post) {
        GuiGongQiuDetailActivity detail = Hp.start(GuiGongQiuDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(post.get("id"))));
        // The user name is filled from the server's reply, so a non-empty name marks the post as
        // loaded.
        TestServer.await(() -> Hp.text(detail.getWindow().getDecorView(), R.id.user_name).length() > 0);
        return detail;
    }

    @Test
    public void buyingAListedItemMakesAnOrderThatStaysUnpaid() {
        Map<String, Object> post = Hp.supply(seller, 1, "出售黄缘苗子十只", "1", 12000);
        // The buyer's usual address, so the confirm screen fills in its receiver line.
        TestServer.insert("addresses", Hp.map("userId", buyer.get("id"), "name", "小李", "mobile", "13900000000",
                "provinceName", "江苏", "cityName", "南京", "address", "中山路1号", "isUsual", true));
        Hp.login(buyer);
        GuiGongQiuDetailActivity detail = detail(post);
        detail.findViewById(R.id.gongqie_center_bottom_buy).performClick();
        TestServer.await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        GuiGongQiuBuyConfirmActivity confirm = Hp.next(detail, GuiGongQiuBuyConfirmActivity.class);
        android.view.View root = confirm.getWindow().getDecorView();
        // The post's 12000 cents, shown as ¥120.0.
        assertEquals("¥120.0", Hp.text(root, R.id.shop_confirm_all_price));
        TestServer.await(() -> Hp.text(root, R.id.supply_confirm_name).equals("收货人：小李"));

        confirm.findViewById(R.id.shop_confirm_buy).performClick();
        // Buying before the terms box is checked is refused with a toast.
        assertEquals("请阅读并同意交易须知！", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.isbuy_set).performClick();
        // the order's reply shows the pay-type pop-up only if its own requests have built it by then
        TestServer.await(() -> Hp.field(Hp.field(confirm, "payTypeSelectPop"), "popupWindow") != null);
        confirm.findViewById(R.id.shop_confirm_buy).performClick();
        TestServer.await(() -> TestServer.store().records("supplyOrders").size() == 1);
        payByWeChat(confirm);
        Map<String, Object> order = TestServer.store().records("supplyOrders").get(0);
        // The order's amount is the post's 12000 cents, held as a long, and the order stays
        // unpaid.
        assertEquals(12000L, order.get("amount"));
        assertEquals(0, order.get("paid"));
        assertFalse(confirm.isFinishing());
    }

    /**
     * Picks WeChat in the screen's pay-type pop-up, once it shows, and pays: the prepay's reply
     * (its batchId) comes, but WeChat never confirms here.
     */
    private static void payByWeChat(android.app.Activity screen) {
        // payTypeSelectPop keeps its own popupWindow field, so the content view is reached in two
        // reflective steps.
        Object pop = Hp.field(screen, "payTypeSelectPop");
        TestServer.await(() -> Hp.field(pop, "popupWindow") != null
                && ((android.widget.PopupWindow) Hp.field(pop, "popupWindow")).isShowing());
        android.view.View view = Hp.pop(pop);
        view.findViewById(R.id.wx).performClick();
        view.findViewById(R.id.commodity_pay).performClick();
        // batchId is set on the screen only when the prepay reply arrives, which is the last thing
        // this path waits for.
        TestServer.await(() -> Hp.field(screen, "batchId") != null);
    }

    /** The user's wallet holds balance (hundredths) behind PASSWORD. */
    static Map<String, Object> wallet(Map<String, Object> user, long balance) throws Exception {
        // The balance is in hundredths, so 1000 is ten units. The password is stored in the form
        // that AndroidDes3Util.encode gives.
        return TestServer.insert("accounts", Hp.map("userId", user.get("id"), "balance", balance, "bond", 0, "draw", 0,
                "password", AndroidDes3Util.encode(PASSWORD)));
    }

    /** Picks the row-th price of a buy screen, pays from the wallet and types PASSWORD on its keypad. */
    static void payByWallet(android.app.Activity screen, int row) {
        android.support.v7.widget.RecyclerView prices = (android.support.v7.widget.RecyclerView) screen.findViewById(R.id.top_price_recyler_view);
        Object pop = Hp.field(screen, "payTypeSelectPop");
        // Three price rows and a built pay pop-up mean the screen's requests have returned; a
        // click before that would find no rows.
        TestServer.await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 3 && Hp.field(pop, "popupWindow") != null);
        Hp.laidOut(prices).getChildAt(row).findViewById(R.id.buy_ll).performClick();
        Hp.pop(pop).findViewById(R.id.wallet).performClick();
        Hp.pop(pop).findViewById(R.id.commodity_pay).performClick();
        TestServer.await(() -> Hp.field(screen, "sgWalletPassWordPayPop") != null);
        android.widget.GridView keys = (android.widget.GridView) Hp.pop(Hp.field(screen, "sgWalletPassWordPayPop")).findViewById(R.id.password_layout_gridview);
        for (char d : PASSWORD.toCharArray()) {
            // Digits map to grid positions: '1' to '9' become 0 to 8 through d - '1', and '0'
            // becomes 10, so position 9 is never pressed. For example, '5' presses position 4.
            keys.getAdapter().getView(d == '0' ? 10 : d - '1', null, keys).findViewById(R.id.btn_keys).performClick();
        }
        // The screen finishing is the sign that the wallet payment went through.
        TestServer.await(screen::isFinishing);
    }

    /** Opens a buy screen with its price list, picks the first price and pays by WeChat. */
    private static void buyFirst(android.app.Activity screen, String payments) {
        android.support.v7.widget.RecyclerView prices = (android.support.v7.widget.RecyclerView) screen.findViewById(R.id.top_price_recyler_view);
        Object pop = Hp.field(screen, "payTypeSelectPop");
        TestServer.await(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 3 && Hp.field(pop, "popupWindow") != null);
        Hp.laidOut(prices).getChildAt(0).findViewById(R.id.buy_ll).performClick();
        payByWeChat(screen);
        // payments names the store table where the unpaid order should appear; the screen must
        // stay open because WeChat never confirms.
        TestServer.await(() -> TestServer.store().records(payments).size() == 1);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void boughtQuotaLetsARefreshPastTheFreePosts() throws Exception {
        // 1000 in the wallet; the first price tier costs 500, as the balance check below shows
        // (1000 - 500 = 500).
        Map<String, Object> account = wallet(seller, 1000);
        Hp.login(seller);
        // Three posts today use up the day's free posts, so a refresh leads to the buy screen.
        for (int i = 0; i < 3; i++) Hp.supply(seller, 1, "今天的第" + i + "条", "1", 100);
        // Id 1 is the first post created after the reset.
        GuiGongQiuDetailActivity detail = detail(TestServer.store().byId("supplies", 1));
        menuOf(detail).findViewById(R.id.gq_menu_reflash).performClick();
        TestServer.await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        GuiXuGongQiuBuySupplyActivity buy = Hp.next(detail, GuiXuGongQiuBuySupplyActivity.class);
        buyFirst(buy, "supplyPayOrders");
        Map<String, Object> order = TestServer.store().records("supplyPayOrders").get(0);
        assertEquals("supplyPrices", order.get("kind"));
        assertEquals(0, order.get("paid"));

        // The same buy screen, still open after the unpaid WeChat order, is now paid from the
        // wallet with the first price row.
        payByWallet(buy, 0);
        assertEquals(500L, account.get("balance"));
        menuOf(detail).findViewById(R.id.gq_menu_reflash).performClick();
        TestServer.await(() -> "刷新成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh now succeeds, and the seller record shows 4 bought posts left, which fits
        // the first tier's five (as the publish test shows) less the one this refresh used.
        assertEquals(4L, seller.get("boughtPosts"));
    }

    @Test
    public void aPinPaidFromTheWalletListsThePostFirstForTheTiersDays() throws Exception {
        Map<String, Object> post = Hp.supply(seller, 1, "出售黄缘苗子十只", "1", 12000);
        // A second post in variety 1 by another user, so the list has two rows and their order
        // shows which one is pinned.
        Hp.supply(buyer, 1, "出售石龟", "1", 5000);
        Map<String, Object> account = wallet(seller, 10000);
        Hp.login(seller);
        GuiGongQiuDetailActivity detail = detail(post);
        menuOf(detail).findViewById(R.id.gq_menu_top).performClick();
        GuiXuGongQiuBuyTopActivity top = Hp.next(detail, GuiXuGongQiuBuyTopActivity.class);
        buyFirst(top, "supplyPayOrders");
        assertEquals("supplyTopPrices", TestServer.store().records("supplyPayOrders").get(0).get("kind"));
        // Until the wallet payment, the post has no isTopOrExtension value, or one that prints as
        // empty.
        assertEquals("", String.valueOf(post.getOrDefault("isTopOrExtension", "")));

        payByWallet(top, 1);
        // The second tier costs 2500: 10000 - 2500 = 7500.
        assertEquals(7500L, account.get("balance"));
        android.view.View again = detail(post).getWindow().getDecorView();
        // Read right after paying, a three-day pin can show either 3 days 0 hours or 2 days 23
        // hours, depending on how the elapsed seconds round, so the pattern accepts both.
        assertTrue(Hp.text(again, R.id.top_time), Hp.text(again, R.id.top_time).matches("提示：置顶权限还剩余(2天23|3天0)小时"));
        assertEquals("出售黄缘苗子十只", firstListed());
        // topEnd is in seconds, like updateTime; one second in the past ends the pin, so the other
        // post leads the list.
        post.put("topEnd", System.currentTimeMillis() / 1000 - 1);
        assertEquals("出售石龟", firstListed());
    }

    /** The title of the first row of the variety's supply list. */
    private static String firstListed() {
        // A fresh list screen is started on each call, so its order reflects the store at that
        // moment.
        GuiXuTypeSupplyDataActivity list = Hp.start(GuiXuTypeSupplyDataActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), GuiXuTypeSupplyDataActivity.class).putExtra("varietyId", "1").putExtra("varietyName", "黄缘闭壳龟"));
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) list.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The title is trimmed because the row's text may carry surrounding whitespace.
        return Hp.text(Hp.laidOut(rows).getChildAt(0), R.id.user_title).trim();
    }

    /**
     * The same as ListingTest.menu, but through Hp.field.
     */
    private static android.view.View menuOf(GuiGongQiuDetailActivity detail) {
        detail.findViewById(R.id.gq_header_shopping_more).performClick();
        return ((android.widget.PopupWindow) Hp.field(detail, "popupWindowMenu")).getContentView();
    }

    @Test
    public void aPostWithoutPriceCannotBeBought() {
        // A price of 0 means there is nothing to buy.
        Map<String, Object> post = Hp.supply(seller, 1, "黄缘种龟，价格面议", "1", 0);
        Hp.login(buyer);
        GuiGongQiuDetailActivity detail = detail(post);
        detail.findViewById(R.id.gongqie_center_bottom_buy).performClick();
        TestServer.await(() -> "价格面议，请联系卖家".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal happens before any purchase request, so the supplyAccounts table stays
        // empty.
        assertTrue(TestServer.store().records("supplyAccounts").isEmpty());
    }
}
