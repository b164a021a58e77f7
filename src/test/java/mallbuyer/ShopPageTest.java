/*
 * Opens a goods' detail, taps through to its shop and checks the shop's face and goods, then sorts
 * them with the price button so the cheaper goods comes first. setUp adds a second goods to
 * business 1 with its own shipping and one spec, giving the shop two goods to order. The second
 * test holds the store's lock while opening the shop and tapping sort, then waits for the
 * background executor and the main looper to go idle before counting.
 */
package mallbuyer;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ThreadPoolExecutor;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


/** From a product the buyer visits its shop: the shop's face and its goods, cheapest first. */
@RunWith(RobolectricTestRunner.class)
public class ShopPageTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
        // ship and specificas are JSON strings; this spec's dprice 80 is the price the sort
        // compares with the other goods'.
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
            // Texts are joined with "|"; the contains check makes the second index non-negative
            // before the two positions are compared.
            return all.contains("龟缸") && all.indexOf("草龟苗") < all.indexOf("龟缸");
        });
    }

    /** A sort tapped before the shop's own answer lists the shop's goods once, sorted. */
    @Test
    public void sortTappedBeforeTheShopAnswers() {
        SMCommodityDetailActivity detail = CommodityDetailTest.open("1");
        TestServer.await(() -> Mall.shows(detail, "龟友小店"));
        detail.findViewById(R.id.shop_go_shop).performClick();
        SMShopMessageActivity shop;
        synchronized (TestServer.store()) { // the stand-in answers the shop only after the tap
            shop = Mall.follow(detail, SMShopMessageActivity.class);
            shop.findViewById(R.id.shop_manage_jiage).performClick();
        }
        TestServer.await(() -> Mall.shows(shop, "养龟用品与龟苗") && Mall.shows(shop, "龟缸"));
        // Reads ThreadUtil's private EXECUTOR field by reflection through a new instance.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Mall.field(new ThreadUtil(), "EXECUTOR");
        // No active task and an idle main looper mean no late reply can change the list after the
        // count.
        TestServer.await(() -> pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        RecyclerView list = shop.findViewById(R.id.shop_shop_goods_recycler_view);
        // Two items: each of the shop's two goods listed once, not again by a second load.
        assertEquals(2, list.getAdapter().getItemCount());
        String all = String.join("|", Mall.texts(list));
        assertTrue(all, all.indexOf("草龟苗") < all.indexOf("龟缸"));
    }
}
