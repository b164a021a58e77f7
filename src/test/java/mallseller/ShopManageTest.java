package mallseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestServer;

/** Shop management from the mine tab (a shop owner, and a plain user stopped at the shop check); statistics. */
@RunWith(RobolectricTestRunner.class)
public class ShopManageTest {
    @Before
    public void setUp() {
        Seller.owner();
    }

    /**
     * The mine tab's "my shop" entry, followed to the screen it opens once providerMyItem answers;
     * the tab marks the shop's orders to ship (getBusinessOrderCount) when badge.
     */
    private static SMShopManageActivity fromMineTab(boolean badge) {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_mine).performClick();
        TestServer.await(() -> main.findViewById(R.id.shop_count_img) != null
                && main.findViewById(R.id.shop_count_img).getVisibility() == (badge ? View.VISIBLE : View.GONE));
        main.findViewById(R.id.shoppingLayout).performClick();
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Seller.next(main, SMShopManageActivity.class);
    }

    private static int entries(SMShopManageActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @After
    public void tearDown() {
        Seller.drain();
    }

    @Test
    public void ownerManagesTheShop() {
        Seller.order(2);
        SMShopManageActivity a = fromMineTab(true);
        TestServer.await(() -> Seller.shows(a, "龟友小店") && a.findViewById(R.id.two_count).isShown()
                && !Seller.text(a.getWindow().getDecorView(), R.id.order_numb).isEmpty());
        assertEquals("1", Seller.text(a.getWindow().getDecorView(), R.id.two_count));
        assertEquals("1", Seller.text(a.getWindow().getDecorView(), R.id.order_numb));
        assertEquals(7, entries(a));
        assertTrue(Seller.shows(Seller.laidOut((RecyclerView) a.findViewById(R.id.recycler_view)), "商品管理"));
    }

    @Test
    public void plainUserStopsAtTheShopCheck() {
        Seller.login(Seller.BUYER, "1", "");
        SMShopManageActivity a = fromMineTab(false);
        assertFalse(a.getIntent().getBooleanExtra("haveShop", true));
        View grid = Seller.laidOut((RecyclerView) a.findViewById(R.id.recycler_view));
        assertEquals(5, entries(a));
        assertTrue(Seller.shows(grid, "店铺开通"));
        assertFalse(Seller.shows(grid, "商品管理"));
        // the server refuses the shop's figures to a user without a shop
        TestServer.await(() -> Seller.shows(a, "¥")
                || "您还没有开通商城店铺".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("您还没有开通商城店铺", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statistics() {
        Seller.order(2);
        Seller.order(1);
        TestServer.insert("mallAssess", Seller.map("goodsId", "1", "userId", Seller.BUYER, "star", 5, "content", "好", "createTime", 1700000100));
        TestServer.insert("collects", Seller.map("userId", Seller.BUYER, "type", "7", "targetId", "1"));
        SMShopManageDataActivity data = Seller.menu(Seller.manage(), "数据统计", SMShopManageDataActivity.class);
        View root = data.getWindow().getDecorView();
        TestServer.await(() -> Seller.text(root, R.id.business_name).equals("龟友小店"));
        assertEquals("120.0", Seller.text(root, R.id.business_data_total_money));
        assertEquals("60.0", Seller.text(root, R.id.business_data_sold_money));
        assertEquals("2", Seller.text(root, R.id.business_data_sold_goods));
        assertEquals("1", Seller.text(root, R.id.business_data_on_goods));
        assertEquals("1", Seller.text(root, R.id.business_data_viewers));
        assertEquals("100", Seller.text(root, R.id.business_data_back_evaluate));
    }
}
