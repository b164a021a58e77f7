/*
 * Checks the home tab's hot supply and shop lists, the supply-and-demand section, and one
 * variety's listing screen. Each test seeds records through TestServer and Hp, then starts an
 * activity and taps through it. Every assertion is preceded by an await, because lists fill from
 * asynchronous replies. The section's supply lists live in fragments of one ViewPager, which
 * supplyList reads. The varieties sit in a second pager, and tests wait for its two pages before
 * acting. The seller made in setUp owns all seeded posts and shops.
 */
package homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSupplyDataActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuixuHPActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.fragment.GuiXuHpFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import support.TestServer;

/** The home tab's hot lists, the supply and demand section, one variety's listings. */
@RunWith(RobolectricTestRunner.class)
public class SupplySectionTest {
    /**
     * Seller user record, made anew for each test after reset. Tests pass it to Hp.supply and copy
     * its id into provider records.
     */
    private Map<String, Object> seller;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
        seller = Hp.user("老王", 0);
    }

    /** The first supply list of the section (tab 1 of the supply pager). */
    private static RecyclerView supplyList(GuixuHPActivity hp) {
        // Looked up afresh on every call, so each await reads whatever first fragment the pager
        // adapter hands back at that moment.
        ViewPager pager = (ViewPager) hp.findViewById(R.id.guixu_gongqiu_view_pager);
        GuiXuHpFragment first = (GuiXuHpFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        return (RecyclerView) first.getView().findViewById(R.id.hp_gq_center_recyler_view);
    }

    @Test
    public void homeTabShowsHotPostsAndShopsAndOpensAPost() {
        // The post is priced 12000 and the provider is tied to it by the seller's id, so each home
        // list should hold one item.
        Map<String, Object> post = Hp.supply(seller, 1, "出售黄缘苗子十只", "1", 12000);
        TestServer.insert("providers", Hp.map("userId", seller.get("id"), "name", "老王龟苗场", "logo", "logo/1.png",
                "brief", "黄缘苗", "cityId", 2, "views", 5, "vipLevel", 1));
        MainTabActivity main = Hp.start(MainTabActivity.class, null);
        RecyclerView supplies = (RecyclerView) main.findViewById(R.id.core_home_supply);
        RecyclerView shops = (RecyclerView) main.findViewById(R.id.core_home_shops);
        // Waits for both lists in one condition, since either reply may come first.
        TestServer.await(() -> supplies.getAdapter().getItemCount() == 1 && shops.getAdapter().getItemCount() == 1);
        View row = Hp.laidOut(supplies).getChildAt(0);
        assertEquals("出售黄缘苗子十只", Hp.text(row, R.id.gongqiu_title));
        // Trace: 12000 is seeded and ¥120.0 is shown, so the price is divided by 100 and printed
        // with one decimal.
        assertEquals("¥120.0", Hp.text(row, R.id.hp_type));
        assertEquals("老王龟苗场", Hp.text(Hp.laidOut(shops).getChildAt(0), R.id.hot_title));

        row.findViewById(R.id.gongqiu_center).performClick();
        // getNextStartedActivity also removes the intent it returns, so the later call sees only
        // the shop's start. The post id travels as a String extra.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GuiGongQiuDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(post.get("id")), opened.getStringExtra("id"));
        shops.getChildAt(0).findViewById(R.id.shop_hot).performClick();
        assertEquals(ProviderDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHotShopWithoutCoordinatesShowsItsCityOnly() {
        // The user has a location, but the provider's lat and lng are blank. The address then
        // shows only the city.
        com.velmelio.app.android.velmelio.db.UserPreference.setLocation("31.23", "121.47");
        TestServer.insert("providers", Hp.map("userId", seller.get("id"), "name", "老王龟苗场", "logo", "logo/1.png",
                "brief", "黄缘苗", "cityId", 2, "views", 5, "vipLevel", 1, "lat", "", "lng", ""));
        MainTabActivity main = Hp.start(MainTabActivity.class, null);
        RecyclerView shops = (RecyclerView) main.findViewById(R.id.core_home_shops);
        TestServer.await(() -> shops.getAdapter().getItemCount() == 1);
        // Expected text is the city name with a trailing space and no distance part.
        assertEquals("上海 ", Hp.text(Hp.laidOut(shops).getChildAt(0), R.id.shop_address));
    }

    @Test
    public void sectionShowsSupplyThenWantBuyPostsAndVarietyPages() {
        // A supply post (type 1) and a want-buy post (type 2, price 0). The first tab should show
        // only the former, the second tab only the latter.
        Hp.supply(seller, 1, "出售黄缘苗子十只", "1", 12000);
        Hp.supply(seller, 2, "求购草龟种龟", "3", 0);
        MainTabActivity main = Hp.start(MainTabActivity.class, null);
        main.findViewById(R.id.core_home_gongqiu).performClick();
        // The section is opened from the main tab's button, so the activity is taken from the
        // started intent.
        GuixuHPActivity hp = Hp.next(main, GuixuHPActivity.class);

        TestServer.await(() -> supplyList(hp).getAdapter() != null && supplyList(hp).getAdapter().getItemCount() == 1);
        View row = Hp.laidOut(supplyList(hp)).getChildAt(0);
        assertEquals("出售黄缘苗子十只", Hp.text(row, R.id.user_title));
        assertEquals("¥120.0", Hp.text(row, R.id.price_text));
        // nine varieties, eight a page; they come by a request of their own
        ViewPager varieties = (ViewPager) hp.findViewById(R.id.type_viewpager);
        TestServer.await(() -> varieties.getAdapter() != null && varieties.getAdapter().getCount() == 2);

        hp.findViewById(R.id.guixu_top_tv2).performClick();
        // The title is awaited as well as the count. The list held one supply row before the
        // switch, so a count of 1 alone would pass too early.
        TestServer.await(() -> supplyList(hp).getAdapter() != null && supplyList(hp).getAdapter().getItemCount() == 1
                && Hp.text(Hp.laidOut(supplyList(hp)).getChildAt(0), R.id.user_title).equals("求购草龟种龟"));
        // A want-buy post with price 0 shows 面议 instead of an amount.
        assertEquals("面议", Hp.text(supplyList(hp).getChildAt(0), R.id.price_text));
        assertTrue(hp.findViewById(R.id.announce).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullToRefreshReloadsTheSection() {
        Hp.supply(seller, 1, "出售黄缘苗子十只", "1", 12000);
        GuixuHPActivity hp = Hp.start(GuixuHPActivity.class, null);
        ViewPager varieties = (ViewPager) hp.findViewById(R.id.type_viewpager);
        TestServer.await(() -> varieties.getAdapter() != null && varieties.getAdapter().getCount() == 2);
        // The adapter is kept so a reload can be told apart by identity, since the page count
        // stays 2 after the refresh.
        android.support.v4.view.PagerAdapter before = varieties.getAdapter();
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) Hp.field(hp.findViewById(R.id.swipe_Refresh), "mListener")).onRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestServer.await(() -> varieties.getAdapter() != before && varieties.getAdapter().getCount() == 2);
        // the third supply page, never shown, gets its list all the same
        Object third = ((java.util.List<?>) Hp.field(hp, "supplyFragments")).get(2);
        TestServer.await(() -> ((java.util.List<?>) Hp.field(third, "supply")).size() == 1);
    }

    @Test
    public void varietyListingsFilterByKindAndSortByPrice() {
        // Three kind "1" posts (supply at 12000 and 5000, and one want-buy) and one kind "2" post.
        // Expected: 3 rows, then 2 after filtering to supply, cheaper first after ordering.
        Hp.supply(seller, 1, "出售黄缘大苗", "1", 12000);
        Hp.supply(seller, 1, "出售黄缘小苗", "1", 5000);
        Hp.supply(seller, 2, "求购黄缘种龟", "1", 0);
        Hp.supply(seller, 1, "出售鳄龟", "2", 3000);
        GuixuHPActivity hp = Hp.start(GuixuHPActivity.class, null);
        ViewPager varieties = (ViewPager) hp.findViewById(R.id.type_viewpager);
        TestServer.await(() -> varieties.getAdapter() != null && varieties.getAdapter().getCount() == 2);
        // The first variety page's fragment view is itself the grid. Its first cell opens 黄缘闭壳龟,
        // which lists the three kind "1" posts.
        RecyclerView grid = (RecyclerView) ((android.support.v4.app.FragmentPagerAdapter) varieties.getAdapter()).getItem(0).getView();
        Hp.laidOut(grid).getChildAt(0).findViewById(R.id.grid_type_image).performClick();
        GuiXuTypeSupplyDataActivity list = Hp.next(hp, GuiXuTypeSupplyDataActivity.class);
        assertEquals("黄缘闭壳龟", Hp.text(list.getWindow().getDecorView(), R.id.title));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        list.findViewById(R.id.type_l3).performClick();
        // type_l3 shows the popup held in sgGQSelectPop, and ll2 selects 供应. The want-buy post
        // drops out, leaving 2 rows.
        Hp.pop(Hp.field(list, "sgGQSelectPop")).findViewById(R.id.ll2).performClick();
        assertEquals("供应", Hp.text(list.getWindow().getDecorView(), R.id.type_tv3));
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.type_l2).performClick();
        android.view.ViewGroup orders = (android.view.ViewGroup) Hp.pop(Hp.field(list, "sgOrderSelectPop")).findViewById(R.id.core_menu_items);
        // Child 1 of core_menu_items is the order under test. The rows must then read 5000 before
        // 12000, so prices ascend.
        orders.getChildAt(1).performClick();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2
                && Hp.text(Hp.laidOut(rows).getChildAt(0), R.id.user_title).equals("出售黄缘小苗"));
        assertEquals("出售黄缘大苗", Hp.text(rows.getChildAt(1), R.id.user_title));
    }
}
