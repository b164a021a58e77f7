package mallbuyer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailAssessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product shows its images, price, guarantees, reviews and shop; the buyer favourites it. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
        TestServer.insert("users", Mall.map("id", "102", "name", "老王"));
        TestServer.insert("mallAssess", Mall.map("goodsId", "1", "userId", "102", "content", "很精神", "star", "5", "anonymous", "0"));
    }

    @Test
    public void productShowsAndIsFavourited() {
        SMCommodityDetailActivity a = open("1");
        TestServer.await(() -> Mall.shows(a, "很精神") && Mall.shows(a, "龟友小店") && Mall.shows(a, "正品保证"));
        assertTrue(Mall.shows(a, "健康草龟苗"));
        assertTrue(Mall.shows(a, "¥25.0"));
        assertTrue(Mall.shows(a, "老王"));
        assertTrue(Mall.shows(a, "商品评价(1条)"));

        a.findViewById(R.id.more).performClick();
        PopupWindow menu = shadowOf(a.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.shop_menu_collect).performClick();
        TestServer.await(() -> TestServer.store().records("collects").size() == 1);
        assertEquals("3", String.valueOf(TestServer.store().records("collects").get(0).get("type")));
    }

    /** Talk and share need the product: before it has come (here it never does) they do nothing. */
    @Test
    public void talkAndShareWaitForTheProduct() {
        SMCommodityDetailActivity a = open("9");
        a.findViewById(R.id.shop_commodity_talk).performClick();
        a.findViewById(R.id.more).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shop_menu_share).performClick();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ShareShopPopUpDialog"));
    }

    /** The screen turns while the share sheet shows: the sheet, which no longer holds what it shares, closes. */
    @Test
    public void shareSheetClosesOnRotation() {
        ActivityController<SMCommodityDetailActivity> screen = Robolectric.buildActivity(SMCommodityDetailActivity.class,
                new Intent().putExtra("goodsId", "1")).setup();
        TestServer.await(() -> Mall.shows(screen.get(), "健康草龟苗"));
        screen.get().findViewById(R.id.more).performClick();
        shadowOf(screen.get().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shop_menu_share).performClick();
        TestServer.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("ShareShopPopUpDialog") != null);
        SMCommodityDetailActivity turned = screen.recreate().get();
        TestServer.await(() -> turned.getSupportFragmentManager().findFragmentByTag("ShareShopPopUpDialog") == null);
    }

    /** All reviews come in pages of ten: a scroll to the end brings the next page, each review once. */
    @Test
    public void allReviewsPageOn() {
        for (int i = 1; i <= 11; i++) {
            TestServer.insert("mallAssess", Mall.map("goodsId", "1", "userId", "102", "content", "第" + i + "条", "star", "5", "anonymous", "0"));
        }
        SMCommodityDetailAssessActivity a = Robolectric.buildActivity(SMCommodityDetailAssessActivity.class,
                new Intent().putExtra("goodsId", "1")).setup().get();
        RecyclerView list = a.findViewById(R.id.commodity_assess_recyler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 5000);
        TestServer.await(() -> list.getAdapter().getItemCount() == 12);
        Mall.settle(500);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    static SMCommodityDetailActivity open(String goodsId) {
        Intent intent = new Intent().putExtra("goodsId", goodsId);
        return Robolectric.buildActivity(SMCommodityDetailActivity.class, intent).setup().get();
    }
}
