/*
 * Drives the main tab screen under Robolectric against a test server whose records are seeded per
 * test. Each test clicks the shop tab and polls with TestServer.await until asynchronous replies
 * have filled the views. setUp logs the buyer in and puts one cart line in the store before any
 * activity is built, so the cart badge has a known value. Assertions read view state, the next
 * started intent, or a fragment field reached by reflection.
 */
package mallbuyer;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab shows the carousel, the categories, the layout blocks, the goods list and the cart badge. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
        // This single cart line with a buy count of 1 is what the badge check below expects to
        // read as "1".
        TestServer.insert("mallCart", Mall.map("userId", Mall.BUYER, "goodsId", "1", "specificasId", "1-1", "buyCount", 1));
    }

    @Test
    public void mallTabShowsHomeAndOpensGoods() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_shop).performClick();
        // Waits for three things at once: one goods item, two category items and the layout
        // block's list. count returns -1 while a list or its adapter is absent, so the condition
        // stays false until the reply has bound.
        TestServer.await(() -> count(main, R.id.home_pager_bottom_recyler_view) == 1
                && count(main, R.id.type_recyler_view) == 2 && main.findViewById(R.id.style_two_recyler_view) != null);
        assertTrue(Mall.shows(main, "龟类"));
        // The price text must appear exactly twice anywhere under the scroll view, so an extra or
        // a missing copy fails the count.
        assertEquals(2, Mall.texts(main.findViewById(R.id.sm_homepage_scroll_view)).stream().filter("¥25.0"::equals).count());
        // Polled rather than read once, since the badge text is set asynchronously.
        TestServer.await(() -> ((TextView) main.findViewById(R.id.mart_count)).getText().toString().equals("1"));

        RecyclerView goods = main.findViewById(R.id.home_pager_bottom_recyler_view);
        goods.getChildAt(0).findViewById(R.id.sm_goods_gird_im).performClick();
        // getNextStartedActivity returns and consumes the recorded intent; its goods id extra must
        // be the seeded goods' id "1".
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SMCommodityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("goodsId"));
    }

    /** Blocks of ten goods (models 5 and 6) show their first goods, which open their page. */
    @Test
    public void blocksOfTenGoodsOpenGoods() {
        // Ten equal ids fill each block, one with model 5 and one with model 6, and every is-flag
        // is 0.
        TestServer.insert("mallHomeStyles", Mall.map("model", "5", "title", "特卖", "isTitleimg", 0, "isShowimg", 0, "isCountdown", 0, "goodsIds", "1,1,1,1,1,1,1,1,1,1"));
        TestServer.insert("mallHomeStyles", Mall.map("model", "6", "title", "精选", "isTitleimg", 0, "isShowimg", 0, "isCountdown", 0, "goodsIds", "1,1,1,1,1,1,1,1,1,1"));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_shop).performClick();
        // Only a model 6 view is waited on; the model 5 view is clicked afterwards without a wait
        // of its own.
        TestServer.await(() -> main.findViewById(R.id.style_six_item1_img1) != null);
        for (int id : new int[]{R.id.style_five_item2_img3, R.id.style_six_item2_img2}) {
            main.findViewById(id).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // A null intent maps to a null extra, so a click that starts nothing fails as a
            // mismatch against "1" rather than as a NullPointerException.
            assertEquals("1", next == null ? null : next.getStringExtra("goodsId"));
        }
    }

    /** The mall home's reply that comes after the app has closed is let go, and nothing crashes. */
    @Test
    public void homeReplyAfterClosing() throws Exception {
        ActivityController<MainTabActivity> c = Robolectric.buildActivity(MainTabActivity.class).setup();
        c.get().findViewById(R.id.core_tab_shop).performClick();
        // Flushes the tab switch so the shop fragment can be found by its tag right away.
        c.get().getSupportFragmentManager().executePendingTransactions();
        Fragment shop = c.get().getSupportFragmentManager().findFragmentByTag("tab" + MainTabActivity.TAB_SHOP);
        // Sets the fragment's private time field to 0 by reflection; the wait below takes a
        // non-zero value as the sign that the home reply was handled.
        java.lang.reflect.Field time = shop.getClass().getDeclaredField("time");
        time.setAccessible(true);
        time.setLong(shop, 0L);
        // The activity is destroyed while the home request may still be outstanding, so the reply
        // lands on a fragment whose activity is gone.
        c.pause().stop().destroy();
        TestServer.await(() -> (Long) Mall.field(shop, "time") != 0L);
    }

    /**
     * Returns the adapter's item count, or -1 when the view or its adapter is missing; -1 never
     * equals an expected count, so waits stay false before binding.
     */
    static int count(MainTabActivity a, int id) {
        RecyclerView r = a.findViewById(id);
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }
}
