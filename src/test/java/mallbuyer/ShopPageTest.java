package mallbuyer;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.TestServer;


/** V94: from a product the buyer visits its shop: the shop's face and its goods, cheapest first. */
@RunWith(RobolectricTestRunner.class)
public class ShopPageTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
        TestServer.insert("mallGoods", Mall.map("name", "龟缸", "type", "4", "businessId", "1", "gcover", "files/feed.png",
                "ship", "[{\"type\":\"1\",\"price\":\"5\"}]", "specificas", "[{\"name\":\"一个\",\"count\":\"9\",\"dprice\":\"80\",\"oprice\":\"95\"}]"));
    }

    @Test
    public void shopShowsItsGoods() {
        SMCommodityDetailActivity detail = CommodityDetailTest.open("1");
        TestServer.await(() -> Mall.shows(detail, "龟友小店"));
        detail.findViewById(R.id.shop_go_shop).performClick();
        SMShopMessageActivity shop = Mall.follow(detail, SMShopMessageActivity.class);
        TestServer.await(() -> Mall.shows(shop, "养龟用品与龟苗") && Mall.shows(shop, "龟缸") && Mall.shows(shop, "草龟苗"));
        shop.findViewById(R.id.shop_manage_jiage).performClick();
        TestServer.await(() -> {
            String all = String.join("|", Mall.texts(shop.findViewById(R.id.shop_shop_goods_recycler_view)));
            return all.contains("龟缸") && all.indexOf("草龟苗") < all.indexOf("龟缸");
        });
    }
}
