/*
 * Tests the supply screens: a buyer viewing a seller's post and centre, and the seller's own list
 * of posts with refreshing and moving a pin. setUp starts and resets TestServer and prepares the
 * seller and three posts, whose rows the tests read back from the supplies collection. The page
 * helper reaches into a ViewPager's FragmentPagerAdapter for a page's RecyclerView, and each list
 * is read only after its adapter holds the expected count.
 */
package homepage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMySupplyActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMySupplyChangeTop;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** A seller's supply centre, my supply posts. */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {
    /**
     * The seller's record as a map; fields put into it before a screen loads, such as isVip, are
     * expected to show on that screen.
     */
    private Map<String, Object> seller;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
        seller = Hp.user("老王", 0);
        Hp.supply(seller, 1, "出售黄缘苗子十只", "1", 12000);
        Hp.supply(seller, 1, "出售鳄龟", "2", 3000);
        Hp.supply(seller, 2, "求购石龟", "5", 0);
    }

    /** The list of the pager's page (one HpGQCenterFragment or MySupplyChangeFragment). */
    private static RecyclerView page(ViewPager pager, int index) {
        // Both the centre pager and the my-supply pager use the same list id on their pages, so
        // one helper serves both.
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return (RecyclerView) f.getView().findViewById(R.id.hp_gq_center_recyler_view);
    }

    @Test
    public void buyerSeesTheSellersCentreAndFollows() {
        seller.put("isVip", 1);
        Map<String, Object> buyer = Hp.user("小李", 0);
        // A paid order by the buyer for supply 1 is what later gives that post the bought mark.
        TestServer.insert("supplyOrders", Hp.map("userId", buyer.get("id"), "supplyId", 1, "paid", 1));
        Hp.login(buyer);
        GuiGongQiuDetailActivity detail = Hp.start(GuiGongQiuDetailActivity.class, new Intent().putExtra("id", "1"));
        // The seller's name and VIP badge arrive from the server, so the test waits for them on
        // the detail screen.
        TestServer.await(() -> Hp.text(detail.getWindow().getDecorView(), R.id.user_name).equals("老王"));
        TestServer.await(() -> detail.findViewById(R.id.is_vip_iv).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.gongqiu_detail_go_center).performClick();
        GuiXuGongQiuCenterActivity centre = Hp.next(detail, GuiXuGongQiuCenterActivity.class);
        View root = centre.getWindow().getDecorView();
        TestServer.await(() -> Hp.text(root, R.id.user_name).equals("老王"));
        TestServer.await(() -> centre.findViewById(R.id.is_vip_iv).getVisibility() == View.VISIBLE);
        // The centre header's counts cover the seller's posts: two of one kind and one of the
        // other.
        assertEquals("2", Hp.text(root, R.id.gongying_count));
        assertEquals("1", Hp.text(root, R.id.qiugou_count));
        ViewPager pager = (ViewPager) centre.findViewById(R.id.gongqiu_viewpager);
        // Page 0 lists the two posts of the first kind; the test waits until its adapter holds
        // both.
        TestServer.await(() -> page(pager, 0).getAdapter() != null && page(pager, 0).getAdapter().getItemCount() == 2);
        // The post added later is expected first in the list.
        assertEquals("出售鳄龟", Hp.text(Hp.laidOut(page(pager, 0)).getChildAt(0), R.id.gongqiu_title));
        // The refresh button is not shown on the buyer's view; it is used in the seller's own list
        // below.
        assertEquals(false, Hp.laidOut(page(pager, 0)).getChildAt(0).findViewById(R.id.changeReflash).isShown());
        // only the post bought through the app is marked 已购买
        assertEquals(View.GONE, page(pager, 0).getChildAt(0).findViewById(R.id.isBuy).getVisibility());
        // Child 1 is the post with the buyer's paid order.
        assertEquals(View.VISIBLE, page(pager, 0).getChildAt(1).findViewById(R.id.isBuy).getVisibility());

        centre.findViewById(R.id.gongqie_center_iv_top).performClick();
        // Following writes one userFollows record whose attentionUserId is the seller's id; both
        // are compared as strings because their number types may differ.
        TestServer.await(() -> TestServer.store().records("userFollows").size() == 1);
        assertEquals(String.valueOf(seller.get("id")), String.valueOf(TestServer.store().records("userFollows").get(0).get("attentionUserId")));
    }

    @Test
    public void myPostsAreListedByStateAndRefreshed() {
        // The seller is logged in so that the my-supply screen lists the seller's own posts.
        Hp.login(seller);
        com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity main =
                Hp.start(com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity.class, null);
        IntentTools.startMySupply(main);
        MineMySupplyActivity mine = Hp.next(main, MineMySupplyActivity.class);
        ViewPager pager = (ViewPager) mine.findViewById(R.id.viewPager);
        TestServer.await(() -> page(pager, 0).getAdapter() != null && page(pager, 0).getAdapter().getItemCount() == 2);
        // Page 2 is selected before it is read, so its fragment has a view and its list loads.
        pager.setCurrentItem(2);
        TestServer.await(() -> page(pager, 2).getAdapter() != null && page(pager, 2).getAdapter().getItemCount() == 1);
        assertEquals("求购石龟", Hp.text(Hp.laidOut(page(pager, 2)).getChildAt(0), R.id.gongqiu_title));
        assertEquals(View.GONE, page(pager, 2).getChildAt(0).findViewById(R.id.isBuy).getVisibility());

        // posted two days ago: today's free posts are left for a refresh
        for (Map<String, Object> post : TestServer.store().records("supplies")) {
            // Times are in seconds: the current second minus 2 × 86400 = 172800 puts each post two
            // days back.
            post.put("createTime", System.currentTimeMillis() / 1000 - 2 * 86400);
            post.put("updateTime", System.currentTimeMillis() / 1000 - 2 * 86400);
        }
        // Child 1's refresh button is pressed once the posts are old enough to be refreshed.
        Hp.laidOut(page(pager, 0)).getChildAt(1).findViewById(R.id.changeReflash).performClick();
        TestServer.await(() -> "刷新成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> refreshed = TestServer.store().byId("supplies", 1);
        // Refreshing sets updateTime to the current time, so it must fall within the last 60
        // seconds.
        assertEquals(true, ((Number) refreshed.get("updateTime")).longValue() > System.currentTimeMillis() / 1000 - 60);
    }

    /** After a rotation, coming back from moving the pin reloads the list on screen. */
    @Test
    public void myPostsReloadAfterARotation() {
        // The value "2" in isTopOrExtension marks supply 1 as the pinned post, which gives its row
        // the change-pin button.
        TestServer.store().byId("supplies", 1).put("isTopOrExtension", "2");
        Hp.login(seller);
        // recreate() rebuilds the activity as a rotation would, so the list checked is the one in
        // the new fragment.
        MineMySupplyActivity mine = org.robolectric.Robolectric.buildActivity(MineMySupplyActivity.class).setup().recreate().get();
        // After recreation the page fragment is found by the FragmentPagerAdapter tag,
        // android:switcher:<pager id>:<position>, which is the instance on screen, rather than
        // through getItem.
        android.support.v4.app.Fragment shown = mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        RecyclerView list = (RecyclerView) shown.getView().findViewById(R.id.hp_gq_center_recyler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Hp.laidOut(list).getChildAt(1).findViewById(R.id.changeTop).performClick();
        MineMySupplyChangeTop change = Hp.next(mine, MineMySupplyChangeTop.class);
        RecyclerView posts = (RecyclerView) change.findViewById(R.id.recycler_view);
        // The picker lists all three of the seller's posts.
        TestServer.await(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3);
        Hp.laidOut(posts).getChildAt(1).findViewById(R.id.choose_ll).performClick();
        change.findViewById(R.id.sure_btn).performClick();
        TestServer.await(change::isFinishing);
        // A fourth post is added before the result comes back, so only a reload can take page 0
        // from two items to three.
        Hp.supply(seller, 1, "出售草龟", "3", 500);
        // The picker's own result code is passed back by hand, with no data.
        org.robolectric.Shadows.shadowOf(mine).receiveResult(change.getIntent(), org.robolectric.Shadows.shadowOf(change).getResultCode(), null);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aPinMovesToAnotherOfMyPosts() {
        TestServer.store().byId("supplies", 1).put("isTopOrExtension", "2");
        Hp.login(seller);
        com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity main =
                Hp.start(com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity.class, null);
        IntentTools.startMySupply(main);
        MineMySupplyActivity mine = Hp.next(main, MineMySupplyActivity.class);
        ViewPager pager = (ViewPager) mine.findViewById(R.id.viewPager);
        TestServer.await(() -> page(pager, 0).getAdapter() != null && page(pager, 0).getAdapter().getItemCount() == 2);
        View pinned = Hp.laidOut(page(pager, 0)).getChildAt(1);
        // The pinned row's button carries the change-pin label.
        assertEquals("更换置顶", Hp.text(pinned, R.id.changeTop));
        pinned.findViewById(R.id.changeTop).performClick();
        MineMySupplyChangeTop change = Hp.next(mine, MineMySupplyChangeTop.class);
        RecyclerView posts = (RecyclerView) change.findViewById(R.id.recycler_view);
        TestServer.await(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3);
        Hp.laidOut(posts).getChildAt(1).findViewById(R.id.choose_ll).performClick();
        change.findViewById(R.id.sure_btn).performClick();
        TestServer.await(change::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        // Moving the pin clears the field on supply 1 and sets "2" on supply 2.
        assertEquals(null, TestServer.store().byId("supplies", 1).get("isTopOrExtension"));
        assertEquals("2", TestServer.store().byId("supplies", 2).get("isTopOrExtension"));
    }
}
