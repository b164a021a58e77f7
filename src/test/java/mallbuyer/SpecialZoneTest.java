/*
 * Seeds a special zone with one model 3 block holding goods 1, and turns the first stored banner
 * into a link to it by setting its type to 8 and its host to the zone's id. The first test taps
 * that banner on the mall tab, follows into the zone screen and taps its only goods, which must
 * start the goods page. The second opens a zone id with no record, waits for the resulting toast,
 * then checks that the share menu item shows no share dialog.
 */
package mallbuyer;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.SMZhuanChang;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's banner opens a special zone, whose goods open their page. */
@RunWith(RobolectricTestRunner.class)
public class SpecialZoneTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
        List<Object> blocks = new ArrayList<>();
        blocks.add(Mall.map("model", "3", "title", "春季特卖", "isTitleimg", 1, "isShowimg", 0, "isCountdown", 0, "goodsIds", "1"));
        // insert returns the stored map, whose id becomes the banner's host below.
        Map<String, Object> zone = TestServer.insert("mallSpecials", Mall.map("title", "龟苗专场", "titleImg", "files/zone.png", "blocks", blocks));
        // The first banner is changed in place, so the home screen reads the edited record.
        Map<String, Object> banner = TestServer.store().records("mallBanners").get(0);
        banner.put("type", "8");
        banner.put("host", String.valueOf(zone.get("id")));
    }

    @Test
    public void bannerOpensZone() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_shop).performClick();
        // Waits both for the banner view and for its inner ViewPager to hold a page, since pages
        // come only after the reply.
        TestServer.await(() -> main.findViewById(R.id.smBannerView) != null
                && Mall.all(main.findViewById(R.id.smBannerView), ViewPager.class).get(0).getChildCount() > 0);
        ViewPager pager = Mall.all(main.findViewById(R.id.smBannerView), ViewPager.class).get(0);
        pager.getChildAt(0).performClick();
        SMZhuanChang zone = Mall.follow(main, SMZhuanChang.class);
        TestServer.await(() -> Mall.shows(zone, "龟苗专场") && zone.findViewById(R.id.style_three_recyler_view) != null);
        RecyclerView goods = zone.findViewById(R.id.style_three_recyler_view);
        // One child, because the block lists a single goods id.
        TestServer.await(() -> goods.getChildCount() == 1);
        goods.getChildAt(0).findViewById(R.id.sm_image).performClick();
        assertEquals(SMCommodityDetailActivity.class.getName(), shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sharing a zone whose page has not come (here the zone is gone) shows no share sheet and does not crash. */
    @Test
    public void shareBeforeZoneCame() {
        // Zone "999" has no stored record, so the page never loads its zone.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SMZhuanChang.class).putExtra("specialId", "999");
        SMZhuanChang zone = Robolectric.buildActivity(SMZhuanChang.class, open).setup().get();
        // Any toast is taken as the sign that the failed reply has been handled.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        zone.findViewById(R.id.more).performClick();
        // The more button opens a popup window; its share item is clicked through the latest
        // popup's content view.
        shadowOf(zone.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shop_menu_share).performClick();
        Mall.settle(100);
        // After settling, no fragment may be a ShareShopPopUpDialog.
        assertTrue(zone.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ShareShopPopUpDialog));
    }
}
