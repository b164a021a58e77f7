package tcontent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.people.ShopActivity;
import com.telbevio.gui.ui.service.ProductDetailsActivityV2;
import com.telbevio.gui.ui.shop.SelectMainActivity;
import com.telbevio.gui.ui.people.ShopDetailActivity;
import com.telbevio.gui.ui.supply.CitySelectActivity;
import com.telbevio.gui.ui.supply.SupplyDemandCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * The shop user's record, whose id the supply posts and the stored favourite refer to.
     */
    private Map<String, Object> shop;

    @Before
    public void setUp() {
        TestServer.reset();
        // The only user with shop set, so it is the one row expected in the merchants' list.
        shop = TC.insert("tUsers", "username", "13800000071", "name", "阿龙", "shopName", "龙龟园", "shop", 1, "cityId", 3, "mainBusiness", "黄喉苗");
        TC.insert("tSupplyDemands", "type", 1, "status", 0, "userId", shop.get("id"), "title", "出售黄喉苗", "content", "南宁", "viewNum", 0, "grade", 0);
        // Status 1 here and status 0 above: only the status-0 post is expected in the shop's open
        // list.
        TC.insert("tSupplyDemands", "type", 1, "status", 1, "userId", shop.get("id"), "title", "已售草龟", "content", "南宁", "viewNum", 0, "grade", 0);
    }

    /** A shop from the merchants' list: its details, its open supply posts, and a favourite. */
    @Test
    public void visitAShop() {
        Map<String, Object> me = TC.login("username", "13800000072", "name", "阿龟");
        MainActivity main = TC.main();
        View tab = TC.tab(main, 0);
        // Page 2 of the pager in the first tab's fragment holds the merchants' list.
        Fragment shops = TC.page(main.pages.get(0).getChildFragmentManager(), (ViewPager) tab.findViewById(R.id.pager), 2);
        ListView rows = (ListView) shops.getView().findViewById(android.R.id.list);
        TestServer.await(() -> TC.count(rows) == 1);
        TC.tap(rows, 0);
        ShopActivity page = TC.next(main, ShopActivity.class);
        View root = TC.root(page);
        // A non-null shop info means the shop's reply has been handled, so the texts below are
        // filled in.
        TestServer.await(() -> ShopActivity.getShopInfo(page) != null);
        assertEquals("他的店铺", TC.text(root, R.id.tv_action_bar_title));
        assertEquals("龙龟园", TC.text(root, R.id.tv_shop_name));
        assertEquals("南宁", TC.text(root, R.id.tv_city));
        assertEquals("13800000071", TC.text(root, R.id.tv_phone));
        ViewPager pager = (ViewPager) root.findViewById(R.id.pager);
        ListView open = (ListView) TC.page(page.getSupportFragmentManager(), pager, 0).getView().findViewById(android.R.id.list);
        TestServer.await(() -> TC.count(open) == 1);
        assertEquals("出售黄喉苗", TC.text(TC.row(open, 0), R.id.tv_title));
        TC.click(root, R.id.ll_fav);
        // getHadFavorite turning 1 marks the favourite reply as handled, and the store is read
        // after that.
        TestServer.await(() -> ShopActivity.getShopInfo(page).getHadFavorite() == 1);
        Map<String, Object> fav = TestServer.store().records("tUserFavs").get(0);
        assertEquals(me.get("id"), fav.get("ownerId"));
        // The favourite must link the current user as owner and the shop user as shop.
        assertEquals(shop.get("id"), fav.get("shopId"));
    }

    /** My shop edited from the Mine tab's header: a shop name is needed; city and category are picked. */
    @Test
    public void editMyShop() {
        Map<String, Object> me = TC.login("username", "13800000073", "name", "阿龟");
        MainActivity main = TC.main();
        View mine = TC.tab(main, 4);
        TC.click(mine, R.id.ll_login);
        // The edit screen may start only after a reply, so the wait is for any started activity.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ShopDetailActivity edit = TC.next(main, ShopDetailActivity.class);
        View root = TC.root(edit);
        assertEquals("我的店铺", TC.text(root, R.id.tv_action_bar_title));
        // The name field starts with the user's own name.
        assertEquals("阿龟", TC.text(root, R.id.et_name));
        TC.click(root, R.id.btn_action);
        // No shop name has been typed yet, so saving must be refused with this toast.
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        TC.type(root, R.id.et_title, "阿龟龟苗");
        TC.click(root, R.id.tv_city);
        CitySelectActivity cities = TC.forResult(edit, CitySelectActivity.class);
        ListView cityList = (ListView) cities.findViewById(android.R.id.list);
        // Three cities must be listed before one is picked.
        TestServer.await(() -> cityList.getCount() == 3);
        // The city at index 1 is picked, and the cityId 2 asserted at the end must follow from it.
        TC.tap(cityList, 1);
        TC.result(edit, cities);
        TC.click(root, R.id.tv_category_name);
        SupplyDemandCategoryActivity categories = TC.forResult(edit, SupplyDemandCategoryActivity.class);
        ListView groups = (ListView) categories.findViewById(android.R.id.list);
        TestServer.await(() -> groups.getCount() == 2);
        // The first item in the grid of the second category group is picked; the category id
        // asserted at the end must follow from it.
        TC.tap((GridView) TC.row(groups, 1).findViewById(android.R.id.list), 0);
        TC.result(edit, categories);
        TC.type(root, R.id.et_pz, "苏卡达");
        TC.type(root, R.id.et_info, "十年老店");
        TC.click(root, R.id.btn_action);
        TestServer.await(edit::isFinishing);
        // The saved shop fields are checked on the user map from the login.
        assertEquals("阿龟龟苗", me.get("shopName"));
        assertEquals(2L, ((Number) me.get("cityId")).longValue());
        assertEquals(21L, ((Number) me.get("supplyDemandCategoryId")).longValue());
        // String.valueOf makes the check hold whether shop is stored as a number or as a string.
        assertEquals("1", String.valueOf(me.get("shop")));
    }

    /** The supply mall from the find tab: its categories with their products; a product opens its details. */
    @Test
    public void theSupplyMall() {
        MainActivity main = TC.main();
        TC.click(TC.tab(main, 3), R.id.lin_find_1);
        SelectMainActivity mall = TC.next(main, SelectMainActivity.class);
        ListView cards = (ListView) mall.findViewById(android.R.id.list);
        // Two category cards, then at least two card fragments, must be present before the first
        // card is read.
        TestServer.await(() -> TC.count(cards) == 2);
        TestServer.await(() -> mall.getSupportFragmentManager().getFragments().size() >= 2);
        View books = mall.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("龟书杂志", TC.text(books, R.id.tv_name));
        GridView products = (GridView) books.findViewById(R.id.gv);
        // The first card's grid must hold two products.
        assertEquals(2, products.getCount());
        TC.tap(products, 1);
        ProductDetailsActivityV2 product = TC.next(mall, ProductDetailsActivityV2.class);
        // The product screen's name is awaited, since it arrives with the product's reply.
        TestServer.await(() -> TC.text(TC.root(product), R.id.tv_name).equals("龟类养殖技术光盘"));
    }
}
