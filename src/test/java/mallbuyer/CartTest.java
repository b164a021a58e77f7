/*
 * Exercises the buyer's cart. It covers adding a chosen spec from the product page, raising and
 * lowering counts, ticking lines and select-all against the shown total, and the cases where no
 * spec is chosen. Product pages come from CommodityDetailTest.open. specPopup waits for the
 * product, taps a button and returns the popup it opened. Lines are made either through that popup
 * or inserted straight into mallCart records. Checks read the total text, toasts or those records,
 * and poll with TestServer.await wherever a reply must come first.
 */
package mallbuyer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer adds a product's spec to the cart from its page, then raises the count in the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
    }

    @Test
    public void addToCartAndEditCount() {
        // The chip at index 1 of the WordWrapView is the spec stored below as specificasId 1-2.
        // shop_show_buy then sends it.
        SMCommodityDetailActivity detail = CommodityDetailTest.open("1");
        PopupWindow pop = specPopup(detail, R.id.shop_commodity_go_mart);
        ((WordWrapView) pop.getContentView().findViewById(R.id.wordWrap)).getChildAt(1).findViewById(R.id.search_history_tv).performClick();
        pop.getContentView().findViewById(R.id.shop_show_buy).performClick();
        // Waits for the success toast and then for the cart badge to read 1.
        TestServer.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(() -> "1".contentEquals(((android.widget.TextView) detail.findViewById(R.id.mart_count)).getText()));
        // This is the store's own map, so the later await on buyCount sees the server's change.
        Map<String, Object> line = TestServer.store().records("mallCart").get(0);
        assertEquals("1-2", line.get("specificasId"));

        detail.findViewById(R.id.mart).performClick();
        SMShopCartActivity cart = Mall.follow(detail, SMShopCartActivity.class);
        TestServer.await(() -> Mall.shows(cart, "草龟苗 5厘米") && Mall.shows(cart, "龟友小店"));
        cart.findViewById(R.id.shop_cart_change).performClick();
        RecyclerView shops = cart.findViewById(R.id.shop_cart_recycler_view);
        // The cart nests lists: one row per shop, each with its own item RecyclerView. Each level
        // is awaited in turn, because it fills only after layout.
        TestServer.await(() -> shops.getChildCount() == 1);
        RecyclerView items = shops.getChildAt(0).findViewById(R.id.shop_cart_item_recyler_view);
        TestServer.await(() -> items.getChildCount() == 1);
        items.getChildAt(0).findViewById(R.id.shop_cart_iv_plus).performClick();
        // The plus tap raises buyCount from 1 to 2 in the stored line.
        TestServer.await(() -> ((Number) line.get("buyCount")).longValue() == 2);
    }

    /** 完成 ticks every line again and 合计 follows; removing a checked line recomputes 合计. */
    @Test
    public void removingALineRecomputesTheTotal() {
        // A single line with buyCount 1 for spec 1-2; its total shows as 45.0 below.
        TestServer.insert("mallCart", Mall.map("userId", Mall.BUYER, "goodsId", "1", "specificasId", "1-2", "businessId", "1", "buyCount", 1));
        SMCommodityDetailActivity detail = CommodityDetailTest.open("1");
        detail.findViewById(R.id.mart).performClick();
        SMShopCartActivity cart = Mall.follow(detail, SMShopCartActivity.class);
        RecyclerView shops = cart.findViewById(R.id.shop_cart_recycler_view);
        TestServer.await(() -> shops.getChildCount() == 1 && ((RecyclerView) shops.getChildAt(0).findViewById(R.id.shop_cart_item_recyler_view)).getChildCount() == 1);
        View line = ((RecyclerView) shops.getChildAt(0).findViewById(R.id.shop_cart_item_recyler_view)).getChildAt(0);
        TextView total = cart.findViewById(R.id.shop_cart_all_counts);
        View change = cart.findViewById(R.id.shop_cart_change);
        // Trace: the first change tap, then unticking the line by hand, gives 0.0. The second
        // change tap brings back 45.0. The third change tap is followed by minus on a count of 1.
        change.performClick();
        line.findViewById(R.id.shop_cart_item_choose).performClick();
        assertEquals("0.0", total.getText().toString());
        change.performClick();
        assertEquals("45.0", total.getText().toString());
        change.performClick();
        line.findViewById(R.id.shop_cart_iv_minus).performClick();
        // Minus at count 1 asks before removing. After confirming, the record must be gone and the
        // total back at 0.0.
        Mall.confirm();
        TestServer.await(() -> TestServer.store().records("mallCart").isEmpty() && "0.0".contentEquals(total.getText()));
    }

    /** 全选 on an empty cart; after 全选 twice and a line ticked by hand, 全选 clears every line again. */
    @Test
    public void selectAll() {
        SMCommodityDetailActivity detail = CommodityDetailTest.open("1");
        detail.findViewById(R.id.mart).performClick();
        SMShopCartActivity empty = Mall.follow(detail, SMShopCartActivity.class);
        // Select-all is tapped while no_goods is shown and no lines exist. The test only requires
        // that this does not throw.
        TestServer.await(() -> empty.findViewById(R.id.no_goods).isShown());
        empty.findViewById(R.id.shop_cart_all_select).performClick();

        // A line is then inserted, and a new cart screen is followed from the detail to show it.
        TestServer.insert("mallCart", Mall.map("userId", Mall.BUYER, "goodsId", "1", "specificasId", "1-2", "businessId", "1", "buyCount", 1));
        detail.findViewById(R.id.mart).performClick();
        SMShopCartActivity cart = Mall.follow(detail, SMShopCartActivity.class);
        RecyclerView shops = cart.findViewById(R.id.shop_cart_recycler_view);
        TestServer.await(() -> shops.getChildCount() == 1 && ((RecyclerView) shops.getChildAt(0).findViewById(R.id.shop_cart_item_recyler_view)).getChildCount() == 1);
        TextView total = cart.findViewById(R.id.shop_cart_all_counts);
        View all = cart.findViewById(R.id.shop_cart_all_select);
        // Trace with the one 45.0 line: all gives 45.0, all again gives 0.0, ticking the line by
        // hand gives 45.0, and all then gives 0.0.
        all.performClick();
        assertEquals("45.0", total.getText().toString());
        all.performClick();
        assertEquals("0.0", total.getText().toString());
        ((RecyclerView) shops.getChildAt(0).findViewById(R.id.shop_cart_item_recyler_view)).getChildAt(0).findViewById(R.id.shop_cart_item_choose).performClick();
        assertEquals("45.0", total.getText().toString());
        all.performClick();
        assertEquals("0.0", total.getText().toString());
    }

    @Test
    public void noSpecChosenSendsNothing() {
        SMCommodityDetailActivity detail = CommodityDetailTest.open("1");
        PopupWindow pop = specPopup(detail, R.id.shop_commodity_go_mart);
        // Buy is tapped with no chip chosen. A toast must ask for a spec, and mallCart must stay
        // empty.
        pop.getContentView().findViewById(R.id.shop_show_buy).performClick();
        assertEquals("请选择规格！", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.store().records("mallCart").isEmpty());
    }

    /** A pull to refresh rebuilds the popup: the spec chosen before (now gone) is asked for again. */
    @Test
    public void refreshForgetsTheChosenSpec() throws Exception {
        SMCommodityDetailActivity detail = CommodityDetailTest.open("1");
        PopupWindow pop = specPopup(detail, R.id.shop_commodity_go_mart);
        ((WordWrapView) pop.getContentView().findViewById(R.id.wordWrap)).getChildAt(1).findViewById(R.id.search_history_tv).performClick();
        pop.dismiss();
        // The goods record now lists only spec 1-1, so the chip chosen before (1-2) no longer
        // exists after a reload.
        TestServer.store().records("mallGoods").get(0).put("specificas", "[{\"id\":\"1-1\",\"name\":\"3厘米\",\"count\":\"50\",\"dprice\":\"25.0\",\"oprice\":\"30.0\"}]");
        // The private mListener field is read by reflection, and onRefresh is called directly.
        java.lang.reflect.Field pull = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(detail.findViewById(R.id.swipe_Refresh))).onRefresh();
        Mall.settle(1500);
        // After settling, the await waits until the field popupWindow holds a new instance, which
        // shows the popup was rebuilt from the reloaded goods.
        TestServer.await(() -> Mall.field(detail, "popupWindow") != pop);
        PopupWindow again = specPopup(detail, R.id.shop_commodity_go_mart);
        // Buy on the rebuilt popup must ask for a spec again, since the earlier choice did not
        // carry over.
        again.getContentView().findViewById(R.id.shop_show_buy).performClick();
        assertEquals("请选择规格！", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.store().records("mallCart").isEmpty());
    }

    /** Waits for the product, taps the button and answers the spec popup it shows. */
    static PopupWindow specPopup(SMCommodityDetailActivity detail, int button) {
        // Waits for the product name, so the tap acts on a loaded page.
        TestServer.await(() -> Mall.shows(detail, "健康草龟苗"));
        detail.findViewById(button).performClick();
        // The tap's popup is taken as the app's latest one, and the test asserts that it is
        // showing before returning it.
        PopupWindow pop = shadowOf(detail.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }
}
