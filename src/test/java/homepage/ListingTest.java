/*
 * Drives the listing detail screen through Robolectric against TestServer: setUp seeds a seller
 * and one supply post, and each test reaches the detail either by tapping that post's row in its
 * variety list (open) or by starting it with the post id. The more-menu is reached by tapping its
 * button and then reading the pop-up's view from a private field (menu). Assertions check both
 * what the screens show and what records the store holds afterwards. Hp.login writes the app's
 * "user" preferences, so a test logs in before starting any screen and logs in again after
 * changing a user map.
 */
package homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuQueryBrowerUserActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSupplyDataActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.MainReportActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** Open a listing, manage my own listing, report a listing. */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {
    /**
     * The seeded seller's record; the tests change it in place and rely on it being the same
     * record the server serves.
     */
    private Map<String, Object> seller;
    private Map<String, Object> supply;

    /**
     * The server is reset after starting so that no users or posts from an earlier test remain.
     */
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
        seller = Hp.user("老王", 0);
        // Type 1 (supply) in variety "1" at 12000 cents, which the detail screen shows as ¥120.0
        // (12000 / 100).
        supply = Hp.supply(seller, 1, "出售黄缘苗子十只", "1", 12000);
    }

    /** The listing opened from its variety's list, as a tap on its row opens it. */
    private GuiGongQiuDetailActivity open() {
        // The list is opened for the same variety id "1" as the seeded post, so the await below
        // expects exactly that one row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiXuTypeSupplyDataActivity.class)
                .putExtra("varietyId", "1").putExtra("varietyName", "黄缘闭壳龟");
        GuiXuTypeSupplyDataActivity list = Hp.start(GuiXuTypeSupplyDataActivity.class, intent);
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) list.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Rows are only bound after the forced layout; without Hp.laidOut, getChildAt(0) would be
        // null.
        Hp.laidOut(rows).getChildAt(0).findViewById(R.id.guixu_gongqiu).performClick();
        GuiGongQiuDetailActivity detail = Hp.next(list, GuiGongQiuDetailActivity.class);
        // The price text is filled in from the server's reply, so it is awaited rather than read
        // at once.
        TestServer.await(() -> Hp.text(detail.getWindow().getDecorView(), R.id.price_tv).equals("¥120.0"));
        return detail;
    }

    /**
     * Tapping the more button builds and shows the menu pop-up. The lookup searches
     * GuiGongQiuDetailActivity alone, unlike Hp.field, which also walks the superclasses.
     */
    private static View menu(Activity detail) {
        detail.findViewById(R.id.gq_header_shopping_more).performClick();
        try {
            java.lang.reflect.Field f = GuiGongQiuDetailActivity.class.getDeclaredField("popupWindowMenu");
            f.setAccessible(true);
            return ((PopupWindow) f.get(detail)).getContentView();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void buyerFavouritesAListingAndOnlyAVipSeesWhoViewed() {
        Map<String, Object> buyer = Hp.user("小李", 0);
        Hp.login(buyer);
        GuiGongQiuDetailActivity detail = open();
        View root = detail.getWindow().getDecorView();
        assertEquals("黄缘闭壳龟", Hp.text(root, R.id.gongqiu_type));
        assertEquals("老王", Hp.text(root, R.id.user_name));
        View menu = menu(detail);
        // A viewer who does not own the post does not get the owner-only part of the menu.
        assertEquals(View.GONE, menu.findViewById(R.id.menu_self).getVisibility());
        assertEquals("收藏", Hp.text(menu, R.id.collect_tv));
        menu.findViewById(R.id.gq_menu_collect).performClick();
        // The lambda calls menu again instead of reusing the held view, so the check reads the
        // menu's current content once the favourite request returns.
        TestServer.await(() -> "已收藏".equals(Hp.text(menu(detail), R.id.collect_tv)));
        assertEquals(1, TestServer.store().records("supplyFavorites").size());

        // who viewed: a VIP-only page; the buyer is asked to become one
        detail.findViewById(R.id.query_brower_user_layout).performClick();
        // A non-VIP gets the SelfDialog prompt, and no screen is started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelfDialog);
        assertNull(shadowOf(detail).getNextStartedActivity());

        // the seller as a VIP sees the buyer among the viewers
        seller.put("isVip", 1);
        // The isVip change has to come before this call, because Hp.login copies isVip into the
        // preferences at the moment it runs.
        Hp.login(seller);
        GuiGongQiuDetailActivity own = Hp.start(GuiGongQiuDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(supply.get("id"))));
        own.findViewById(R.id.query_brower_user_layout).performClick();
        // The buyer opened this post earlier in the test, and that visit is what the viewer list
        // shows as its single row.
        GuiGongQiuQueryBrowerUserActivity viewers = Hp.next(own, GuiGongQiuQueryBrowerUserActivity.class);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) viewers.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("小李", Hp.text(Hp.laidOut(list).getChildAt(0), R.id.user_name));
    }

    @Test
    public void ownerMarksSoldRefreshesAndDeletes() {
        Hp.login(seller);
        GuiGongQiuDetailActivity detail = open();
        View menu = menu(detail);
        // As owner, the seller sees the owner-only part of the menu, starting with the sale
        // toggle.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menu_self).getVisibility());
        assertEquals("设为已售", Hp.text(menu, R.id.sale_tv));
        menu.findViewById(R.id.gq_menu_sale).performClick();
        // The sale label flips only after the server accepts the change.
        TestServer.await(() -> "设为在售".equals(Hp.text(menu(detail), R.id.sale_tv)));

        menu(detail).findViewById(R.id.gq_menu_reflash).performClick();
        TestServer.await(() -> "刷新成功！".equals(ShadowToast.getTextOfLatestToast()));

        menu(detail).findViewById(R.id.gq_menu_delete).performClick();
        TestServer.await(detail::isFinishing);
        // Deleting finishes the screen with RESULT_OK and removes the only post from the store.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(TestServer.store().records("supplies").isEmpty());
    }

    @Test
    public void refreshWithNoFreePostsLeftOffersToBuyMore() {
        Hp.login(seller);
        // three posts today use up the day's free posts
        Hp.supply(seller, 1, "出售鳄龟", "2", 5000);
        Hp.supply(seller, 2, "求购石龟", "5", 0);
        GuiGongQiuDetailActivity detail = open();
        menu(detail).findViewById(R.id.gq_menu_reflash).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still read it.
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The buy screen is checked by its class name, without starting it.
        assertEquals("com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuySupplyActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportNeedsAReasonThenSendsIt() {
        Hp.login(Hp.user("小李", 0));
        GuiGongQiuDetailActivity detail = open();
        menu(detail).findViewById(R.id.gq_menu_warning).performClick();
        MainReportActivity report = Hp.next(detail, MainReportActivity.class);
        assertEquals("举报他的供求", Hp.text(report.getWindow().getDecorView(), R.id.type_title));
        report.findViewById(R.id.pushTextView).performClick();
        // Sending before a reason is picked is refused with a toast, and the screen stays open.
        assertEquals("请选择举报信息", ShadowToast.getTextOfLatestToast());

        android.support.v7.widget.RecyclerView reasons = (android.support.v7.widget.RecyclerView) report.findViewById(R.id.recycler_view);
        // The six reasons come from the server, so the rows exist only after the reply.
        TestServer.await(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 6);
        View second = Hp.laidOut(reasons).getChildAt(1);
        assertEquals("价格欺诈", Hp.text(second, R.id.report_reason));
        second.performClick();
        // The list is laid out again so the rebound row shows the selection.
        assertTrue(Hp.laidOut(reasons).getChildAt(1).isSelected());
        report.findViewById(R.id.pushTextView).performClick();
        TestServer.await(report::isFinishing);
        Map<String, Object> sent = TestServer.store().records("supplyReports").get(0);
        assertEquals(String.valueOf(supply.get("id")), String.valueOf(sent.get("supplyId")));
        // The second reason (row index 1) is sent as contentId "2".
        assertEquals("2", sent.get("contentId"));
    }

    @Test
    public void reportOnAVideoPostWithoutCoverOpensTheReport() {
        Hp.login(Hp.user("小李", 0));
        // The stored post is turned into a video post with only a video file before the screen
        // loads it, so the report starts from a post with no image cover.
        supply.put("contentType", "3");
        supply.put("files", "supply/a.mp4");
        GuiGongQiuDetailActivity detail = Hp.start(GuiGongQiuDetailActivity.class,
                new Intent().putExtra("id", String.valueOf(supply.get("id"))));
        // Started directly by id, so the loaded price is the sign that the post arrived.
        TestServer.await(() -> Hp.text(detail.getWindow().getDecorView(), R.id.price_tv).equals("¥120.0"));
        menu(detail).findViewById(R.id.gq_menu_warning).performClick();
        MainReportActivity report = Hp.next(detail, MainReportActivity.class);
        assertEquals("举报他的供求", Hp.text(report.getWindow().getDecorView(), R.id.type_title));
    }
}
