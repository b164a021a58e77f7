/*
 * Exercises the points-mall screens as the buyer, against a store that is reset before each test.
 * Setup seeds a sign-in worth 30 coins and a usual address, and keeps integralGoods 2 as dock so a
 * test can set its chance before drawing. list() opens the prize list once the points total shows,
 * prize() opens one prize's page from that list, and consumes() reads the integralConsumes records
 * the screens write. Each test clicks, waits with TestServer.await, then checks both the screen
 * text and the store.
 */
package mallseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawDrawActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawExchangeActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawListActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawPayGoodsConsumeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import support.TestServer;

/**
 * The points mall from the community tab; a prize exchanged for points, a prize drawn
 * whose postage stays unpaid; the records; the points a prize needs, a draw lost.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckDrawTest {
    /**
     * integralGoods 2, the prize at list position 1, which is drawn rather than exchanged. Tests
     * set its chance to 100 or 0 to force the outcome.
     */
    private Map<String, Object> dock;

    @Before
    public void setUp() {
        // Reset comes first so no test sees records inserted by another; the login and inserts
        // below build on it.
        TestServer.reset();
        Seller.login(Seller.BUYER, "1", "");
        // These 30 coins are the balance the tests read. The list shows "30", and exchanging the
        // 20-coin prize leaves "10".
        TestServer.insert("gmSigns", Seller.map("userId", Seller.BUYER, "date", "2024-01-01", "coins", 30));
        // isUsual marks this as the address the exchange and draw screens fill in; their waits on
        // the consignee line rely on it.
        TestServer.insert("addresses", Seller.map("userId", Seller.BUYER, "name", "张三", "mobile", "13900000000",
                "provinceName", "湖南省", "cityName", "长沙市", "address", "一号路", "isUsual", true));
        dock = TestServer.store().byId("integralGoods", 2);
    }

    private static LuckDrawListActivity list() {
        LuckDrawListActivity list = Robolectric.buildActivity(LuckDrawListActivity.class).setup().get();
        // A non-empty integral_tv means the points request has answered, so callers can read the
        // balance or rows at once.
        TestServer.await(() -> Seller.text(list.getWindow().getDecorView(), R.id.integral_tv).length() > 0);
        return list;
    }

    /** The prize's page, opened from the list's picture. */
    private static LuckDrawActivity prize(LuckDrawListActivity list, int row) {
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.recycler_view);
        TestServer.await(() -> grid.getAdapter() != null);
        // row indexes laid-out children, so it must be a visible position. goods_img is the click
        // target that opens the prize page.
        Seller.laidOut(grid).getChildAt(row).findViewById(R.id.goods_img).performClick();
        LuckDrawActivity a = Seller.next(list, LuckDrawActivity.class);
        // bottom_tv showing means the prize details have loaded; its label then tells exchange
        // from draw.
        TestServer.await(() -> a.findViewById(R.id.bottom_tv).isShown());
        return a;
    }

    private static List<Map<String, Object>> consumes() {
        return TestServer.store().records("integralConsumes");
    }

    @After
    public void tearDown() {
        Seller.drain();
    }

    @Test
    public void prizesAndPointsFromTheCommunityTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The community tab is clicked first. guimiquan_layout may be null until that tab's
        // content exists, hence the null-check wait before clicking it.
        main.findViewById(R.id.core_tab_guimi).performClick();
        TestServer.await(() -> main.findViewById(R.id.guimiquan_layout) != null);
        main.findViewById(R.id.guimiquan_layout).performClick();
        LuckDrawListActivity list = Seller.next(main, LuckDrawListActivity.class);
        TestServer.await(() -> Seller.text(list.getWindow().getDecorView(), R.id.integral_tv).equals("30"));
        View first = Seller.row(list, R.id.recycler_view);
        assertEquals("龟粮一袋", Seller.text(first, R.id.goods_text));
        assertEquals("20龟币", Seller.text(first, R.id.goods_price));
        // Child 1, the drawn prize, carries the choujiang_iv badge that the exchanged first prize
        // does not.
        assertTrue(((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.choujiang_iv).isShown());
    }

    @Test
    public void exchangeForPoints() {
        // Row 0 is integralGoods 1, the 20-coin prize that is exchanged.
        LuckDrawActivity food = prize(list(), 0);
        assertEquals("我要兑换", Seller.text(food.getWindow().getDecorView(), R.id.bottom_tv));
        food.findViewById(R.id.bottom_tv).performClick();
        Seller.confirm();
        LuckDrawExchangeActivity exchange = Seller.next(food, LuckDrawExchangeActivity.class);
        TestServer.await(() -> Seller.text(exchange.getWindow().getDecorView(), R.id.shop_confirm_name).equals("收货人：张三"));
        exchange.findViewById(R.id.bottom_sure).performClick();
        TestServer.await(exchange::isFinishing);
        assertEquals("一号路", consumes().get(0).get("deliveryAddress"));
        // The store returns count as a Long, so the expected stock is 9L, not 9.
        assertEquals(9L, TestServer.store().byId("integralGoods", 1).get("count"));
        // A fresh list() rereads the balance: 30 − 20 = 10.
        TestServer.await(() -> Seller.text(list().getWindow().getDecorView(), R.id.integral_tv).equals("10"));
    }

    @Test
    public void drawnPrizeWaitsForItsPostage() {
        // chance 100 makes the draw a sure win, so the claim screen opens.
        dock.put("chance", 100);
        LuckDrawActivity draw = prize(list(), 1);
        draw.findViewById(R.id.bottom_tv).performClick();
        // The draw's answer arrives asynchronously, so this waits for the started activity before
        // Seller.next takes it.
        TestServer.await(() -> org.robolectric.Shadows.shadowOf(draw).peekNextStartedActivity() != null);
        LuckDrawDrawActivity won = Seller.next(draw, LuckDrawDrawActivity.class);
        TestServer.await(() -> Seller.text(won.getWindow().getDecorView(), R.id.shop_confirm_name).equals("收货人：张三"));
        Object pop = Seller.field(won, "sgPayTypeSelectPop");
        // the pay pop-up is built once its own requests answered; the answer to 确定 only shows a built one
        TestServer.await(() -> Seller.field(pop, "popupWindow") != null);
        won.findViewById(R.id.bottom_sure).performClick();
        // the pay pop-up opens once the address is kept
        TestServer.await(() -> Seller.field(pop, "popupWindow") != null && ((android.widget.PopupWindow) Seller.field(pop, "popupWindow")).isShowing());
        // The consume record already holds the delivery address before any postage is paid.
        assertEquals("一号路", consumes().get(0).get("deliveryAddress"));
        View view = Seller.pop(pop, "popupWindow");
        view.findViewById(R.id.wx).performClick();
        view.findViewById(R.id.commodity_pay).performClick();
        // Choosing wx and paying creates exactly one pay batch. Amount 800 is the postage, and
        // paid 0 with isShip "2" shows the prize still waits for it.
        TestServer.await(() -> TestServer.store().records("payBatches").size() == 1);
        Map<String, Object> batch = TestServer.store().records("payBatches").get(0);
        assertEquals(800L, batch.get("amount"));
        assertEquals(0, batch.get("paid"));
        assertEquals("2", String.valueOf(consumes().get(0).get("isShip")));
    }

    @Test
    public void records() {
        // Two records on prize 2: a lost draw (won 0, isShip 1) and a win (won 1, isShip 2,
        // expressFee 800). The all-records list shows both; the prize list shows only the win.
        TestServer.insert("integralConsumes", Seller.map("userId", Seller.BUYER, "goodsId", "2", "type", 2, "won", 0, "objectName", "晒台一个",
                "integral", 10, "count", 1, "detail", "未中奖", "isShip", 1, "createTime", 1700000000));
        TestServer.insert("integralConsumes", Seller.map("userId", Seller.BUYER, "goodsId", "2", "type", 2, "won", 1, "objectName", "晒台一个",
                "integral", 10, "count", 1, "detail", "抽奖中奖", "isShip", 2, "expressFee", 800, "createTime", 1700000100));
        LuckDrawListActivity list = list();
        // The seeded 30 coins less the two records' 10 points each leaves 10.
        assertEquals("10", Seller.text(list.getWindow().getDecorView(), R.id.integral_tv));
        list.findViewById(R.id.pay_tv).performClick();
        LuckDrawPayGoodsConsumeListActivity all = Seller.next(list, LuckDrawPayGoodsConsumeListActivity.class);
        // Called only to wait until the list has rows; the view itself is unused.
        Seller.row(all, R.id.recycler_view);
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The prize records are opened from the list again, since both record screens start from
        // it.
        list.findViewById(R.id.luck_tv).performClick();
        LuckDrawPayGoodsConsumeListActivity prizes = Seller.next(list, LuckDrawPayGoodsConsumeListActivity.class);
        assertEquals("中奖记录", Seller.text(prizes.getWindow().getDecorView(), R.id.title));
        View row = Seller.row(prizes, R.id.recycler_view);
        assertEquals(1, ((RecyclerView) prizes.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The row text joins the detail with " x" and the count of 1.
        assertEquals("抽奖中奖 x1", Seller.text(row, R.id.goods_type));
        row.performClick();
        LuckDrawDrawActivity claim = Seller.next(prizes, LuckDrawDrawActivity.class);
        // The won prize still waiting for postage opens the claim screen with its pay bar showing.
        assertTrue(claim.findViewById(R.id.bottom_layout).isShown());
    }

    @Test
    public void pointsShortAndDrawLost() {
        // chance 0 forces a lost draw.
        dock.put("chance", 0);
        LuckDrawListActivity list = list();
        LuckDrawActivity draw = prize(list, 1);
        draw.findViewById(R.id.bottom_tv).performClick();
        TestServer.await(() -> "很遗憾，没有抽中，再接再厉！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("很遗憾，没有抽中，再接再厉！", ShadowToast.getTextOfLatestToast());
        // After the loss, dock's stock reads 3L (a Long, as in the exchange test).
        assertEquals(3L, dock.get("count"));

        // A price of 25 puts prize 1 beyond what the buyer still holds after the draw, so the
        // exchange is refused with a toast.
        TestServer.store().byId("integralGoods", 1).put("integral", 25);
        LuckDrawActivity food = prize(list, 0);
        food.findViewById(R.id.bottom_tv).performClick();
        Seller.confirm();
        LuckDrawExchangeActivity exchange = Seller.next(food, LuckDrawExchangeActivity.class);
        TestServer.await(() -> Seller.text(exchange.getWindow().getDecorView(), R.id.shop_confirm_name).length() > 0);
        exchange.findViewById(R.id.bottom_sure).performClick();
        TestServer.await(() -> "您的龟币不足".equals(ShadowToast.getTextOfLatestToast()));
        // Only the lost draw left a record; the refused exchange wrote none.
        assertEquals(1, consumes().size());
    }
}
