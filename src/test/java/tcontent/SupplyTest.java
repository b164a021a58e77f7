/*
 * Robolectric tests for browsing on the supply tab: the supply, demand and shop feeds of its
 * pager, the hot-category header, the city filter, category pages, search and paging. setUp resets
 * TestServer and inserts one shop with three posts, so each feed and filter has a known row count.
 * Two posts are supply posts (type 1) in cities 1 and 2, and one is a demand post (type 2). Most
 * tests start MainActivity, move the pager with TC.page, wait for server replies with
 * TestServer.await and read rows through TC.
 */
package tcontent;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.supply.Category2SupplyDemandActivity;
import com.telbevio.gui.ui.supply.CitySelectActivity;
import com.telbevio.gui.ui.supply.SupplyDemandSearchActivity;
import com.telbevio.gui.ui.supply.SupplyHeader2Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;
import tcore.T;
import unnamed.BusProvider;
import unnamed.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class SupplyTest {

    /**
     * Owner of all three posts. Its shopName and username appear in the feeds' rows.
     */
    private Map<String, Object> shop;

    @Before
    public void setUp() {
        TestServer.reset();
        shop = TC.insert("tUsers", "username", "13800000051", "name", "阿龙", "shopName", "龙龟园", "shop", 1, "cityId", 1, "mainBusiness", "草龟");
        // The supply feed lists this post second, after the one inserted next, and shows its
        // viewNum 3 as the view count.
        TC.insert("tSupplyDemands", "type", 1, "userId", shop.get("id"), "title", "出售草龟苗", "content", "广州自提", "cityId", 1, "categoryId", 11, "viewNum", 3, "grade", 0, "createTime", 1);
        TC.insert("tSupplyDemands", "type", 1, "userId", shop.get("id"), "title", "出售苏卡达", "content", "杭州发货", "cityId", 2, "categoryId", 21, "viewNum", 0, "grade", 0, "createTime", 2);
        // Type 2 puts this post in the demand feed only.
        TC.insert("tSupplyDemands", "type", 2, "userId", shop.get("id"), "title", "求购鳄龟", "content", "要大的", "cityId", 1, "categoryId", 13, "viewNum", 0, "grade", 0, "createTime", 3);
    }

    /**
     * Every feed page keeps its rows under the standard list id.
     */
    private static ListView list(Fragment page) {
        return (ListView) page.getView().findViewById(android.R.id.list);
    }

    /** The supply tab's supply, demand and shop feeds, with the hot categories and a city filter. */
    @Test
    public void browseSupplyDemandAndShops() {
        TC.insert("tHeadlines", "type", 1, "entityId", 1, "title", "春季龟苗行情");
        MainActivity main = TC.main();
        View tab = TC.tab(main, 0);
        Fragment host = main.pages.get(0);
        ViewPager pager = (ViewPager) tab.findViewById(R.id.pager);
        Fragment supply = TC.page(host.getChildFragmentManager(), pager, 0);
        ListView rows = list(supply);
        // Two rows: both type 1 posts, with the demand post left out.
        TestServer.await(() -> TC.count(rows) == 2);
        assertEquals("出售苏卡达", TC.text(TC.row(rows, 0), R.id.tv_title));
        assertEquals("龙龟园", TC.text(TC.row(rows, 0), R.id.tv_shop_name));
        assertEquals("3", TC.text(TC.row(rows, 1), R.id.tv_look_num));
        View header = supply.getChildFragmentManager().findFragmentByTag("SupplyHeader2Fragment").getView();
        GridView hot = (GridView) header.findViewById(android.R.id.list);
        // The hot-category grid loads on the header fragment's own request, so it is awaited
        // separately from the feed.
        TestServer.await(() -> hot.getCount() == 2);
        assertEquals("苏卡达", TC.text(hot.getAdapter().getView(1, null, hot), R.id.tv_name));

        // No TC.result is used here: the city picker's choice reaches the feed without an activity
        // result.
        TC.click(supply.getView(), R.id.ll_city);
        CitySelectActivity cities = TC.next(main, CitySelectActivity.class);
        ListView cityList = (ListView) cities.findViewById(android.R.id.list);
        TestServer.await(() -> cityList.getCount() == 4);
        // Tapping index 2 leaves one row, the post inserted with cityId 2, and the header shows
        // that city's name.
        TC.tap(cityList, 2);
        TestServer.await(() -> TC.count(rows) == 1);
        assertEquals("出售苏卡达", TC.text(TC.row(rows, 0), R.id.tv_title));
        assertEquals("杭州", TC.text(supply.getView(), R.id.tv_city_name));

        // Pager pages 1 and 2 are the demand and shop feeds, and each loads only once it is made
        // current.
        ListView demand = list(TC.page(host.getChildFragmentManager(), pager, 1));
        TestServer.await(() -> TC.count(demand) == 1);
        assertEquals("求购鳄龟", TC.text(TC.row(demand, 0), R.id.tv_title));
        ListView shops = list(TC.page(host.getChildFragmentManager(), pager, 2));
        TestServer.await(() -> TC.count(shops) == 1);
        assertEquals("龙龟园", TC.text(TC.row(shops, 0), R.id.tv_shop_name));
        assertEquals("13800000051", TC.text(TC.row(shops, 0), R.id.tv_phone));
    }

    /** A hot category opens the category pages on its own page, with that category's supply. */
    @Test
    public void aCategorysPage() {
        MainActivity main = TC.main();
        View tab = TC.tab(main, 0);
        Fragment host = main.pages.get(0);
        Fragment supply = TC.page(host.getChildFragmentManager(), (ViewPager) tab.findViewById(R.id.pager), 0);
        GridView hot = (GridView) supply.getChildFragmentManager().findFragmentByTag("SupplyHeader2Fragment").getView().findViewById(android.R.id.list);
        // Both the grid and the category list cached under SupplyDemandCategory must be in before
        // the tap. moreShopsOfACategory waits the same way.
        TestServer.await(() -> hot.getCount() == 2 && CacheStore.get("SupplyDemandCategory") != null);
        TC.tap(hot, 1);
        Category2SupplyDemandActivity pages = TC.next(main, Category2SupplyDemandActivity.class);
        assertEquals("苏卡达", TC.text(TC.root(pages), R.id.tv_title));
        ViewPager pager = (ViewPager) pages.findViewById(R.id.pager);
        // The category pages open on index 3, the tapped category's page, and its feed holds the
        // one post of category 21.
        assertEquals(3, pager.getCurrentItem());
        ListView rows = list(TC.page(pages.getSupportFragmentManager(), pager, 3));
        TestServer.await(() -> TC.count(rows) == 1);
        assertEquals("出售苏卡达", TC.text(TC.row(rows, 0), R.id.tv_title));
    }

    /** The search box searches the tab shown; another keyword searches again; the voice hears nothing. */
    @Test
    public void searchByTextOrVoice() {
        MainActivity main = TC.main();
        View tab = TC.tab(main, 0);
        // The keyword is typed into the tab's box before the click, and the search screen opens
        // already searching it.
        TC.type(tab, R.id.et_search, "苏卡达");
        TC.click(tab, R.id.et_search);
        SupplyDemandSearchActivity search = TC.next(main, SupplyDemandSearchActivity.class);
        View root = TC.root(search);
        ListView rows = list(TC.page(search.getSupportFragmentManager(), (ViewPager) root.findViewById(R.id.pager), 0));
        TestServer.await(() -> TC.count(rows) == 1);
        assertEquals("出售苏卡达", TC.text(TC.row(rows, 0), R.id.tv_title));
        // The voice button hears no speech in the test, so it ends with the recognition-error
        // toast and leaves the keyword as it was.
        TC.click(root, R.id.btn_voice);
        TestServer.await(() -> ShadowToast.showedToast("语音识别错误:no speech heard"));
        assertEquals("苏卡达", TC.text(root, R.id.et_search));
        TC.type(root, R.id.et_search, "草龟");
        TC.click(root, R.id.btn_action);
        // The same list is reused for the new search, so the wait checks the title as well as the
        // count to skip the old result.
        TestServer.await(() -> TC.count(rows) == 1 && TC.text(TC.row(rows, 0), R.id.tv_title).equals("出售草龟苗"));
    }

    /** After the merchants' tab, back on the supply tab, the search box still searches it. */
    @Test
    public void searchAfterAnotherTab() {
        MainActivity main = TC.main();
        View tab = TC.tab(main, 0);
        TC.type(tab, R.id.et_search, "苏卡达");
        TC.click(tab, R.id.et_search);
        SupplyDemandSearchActivity search = TC.next(main, SupplyDemandSearchActivity.class);
        View root = TC.root(search);
        ViewPager pager = (ViewPager) root.findViewById(R.id.pager);
        // Moves to page 2 without animation. TC.page below then moves back to page 0, which is the
        // path the test is about.
        pager.setCurrentItem(2, false);
        ListView rows = list(TC.page(search.getSupportFragmentManager(), pager, 0));
        TestServer.await(() -> TC.count(rows) == 1);
        T.settle(); // every reply to the first keyword has come, so none lands after the next search
        TC.type(root, R.id.et_search, "草龟");
        TC.click(root, R.id.btn_action);
        TestServer.await(() -> TC.count(rows) == 1 && TC.text(TC.row(rows, 0), R.id.tv_title).equals("出售草龟苗"));
    }

    /** A category's shops, page after page: the next page keeps to the category. */
    @Test
    public void moreShopsOfACategory() {
        // Eleven shops in category 21, one more than the ten rows the first page brings.
        for (int i = 0; i < 11; i++) TC.insert("tUsers", "username", "139000000" + (10 + i), "shopName", "苏卡达园" + i, "shop", 1, "supplyDemandCategoryId", 21);
        MainActivity main = TC.main();
        View tab = TC.tab(main, 0);
        Fragment shops = TC.page(main.pages.get(0).getChildFragmentManager(), (ViewPager) tab.findViewById(R.id.pager), 2);
        GridView hot = (GridView) shops.getChildFragmentManager().findFragmentByTag("SupplyHeader2Fragment").getView().findViewById(android.R.id.list);
        TestServer.await(() -> hot.getCount() == 2 && CacheStore.get("SupplyDemandCategory") != null);
        TC.tap(hot, 1);
        Category2SupplyDemandActivity pages = TC.next(main, Category2SupplyDemandActivity.class);
        Fragment page = TC.page(pages.getSupportFragmentManager(), (ViewPager) pages.findViewById(R.id.pager), 3);
        ListView rows = list(page);
        TestServer.await(() -> TC.count(rows) == 10);
        ((ItemListFragment<?>) page).markLoading();
        T.settle();
        assertEquals(11, TC.count(rows));
    }

    /** A city picked for a supply page while a header is shown on its own in a screen: the header is left as it is. */
    @Test
    public void cityForAPageBesideALoneHeader() {
        // A bare FragmentActivity hosts the header on its own, with no supply page beside it.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        SupplyHeader2Fragment header = SupplyHeader2Fragment.newInstance(1);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, header).commitNow();
        T.settle();
        Bundle result = new Bundle();
        // requestId 1 equals the argument passed to newInstance. The header still shows its
        // starting city name after the bundle naming city 2 is posted.
        result.putInt("requestId", 1);
        result.putString("jsonStr", "{\"id\":2,\"name\":\"杭州\"}");
        BusProvider.getInstance().post(result);
        assertEquals("全国", TC.text(header.getView(), R.id.tv_city_name));
        screen.destroy();
    }
}
