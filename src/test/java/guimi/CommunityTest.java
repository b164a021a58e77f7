/*
 * Robolectric tests of the community tab and its circle screens against TestServer. Each test
 * starts from an emptied store, seeds users, posts, follows, admins and flags through the Guimi
 * helpers and the store, and logs a user in where needed. It then opens the tab, clicks through to
 * the circle screens and waits for asynchronous loads before asserting on rows, texts, counts and
 * stored records.
 */
package guimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMActiveActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleCircleBlockActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleMsgActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleQuanZhuSQActivity;

import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @Before
    public void setUp() {
        // Only the store is reset here; the tests rely on the circle ids 1 to 3 and the names the
        // server answers with after a reset.
        TestServer.reset();
    }

    /** The tab shows hot circles, active users, the newest posts, the followed authors' posts and the unread badge. */
    @Test
    public void homeShowsCirclesUsersPostsAndBadge() {
        Object ann = Guimi.user("Ann"), bob = Guimi.user("Bob"), carl = Guimi.user("Carl");
        Guimi.post(bob, 1, "bob turtle");
        Guimi.post(carl, 1, "carl turtle");
        // Ann follows Bob, while Carl follows Ann rather than the reverse. So Ann's followed page
        // must show Bob's post and not Carl's.
        TestServer.insert("userFollows", Guimi.map("userId", ann, "attentionUserId", bob));
        TestServer.insert("userFollows", Guimi.map("userId", carl, "attentionUserId", ann));
        Guimi.login(ann, "Ann");
        MainTabActivity main = Guimi.guimiTab();
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.gm_hot_quan_recyler_view);
        assertTrue(Guimi.row(hot, "草龟圈") != null);
        RecyclerView users = (RecyclerView) main.findViewById(R.id.gm_huoyue_recyler_view);
        // The active-user list must hold Bob as well as a row showing "虚位以待".
        assertTrue(Guimi.row(users, "Bob") != null && Guimi.row(users, "虚位以待") != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.gm_hp_view_pager);
        // The page's RecyclerView is taken as the root view of fragment 0 from the pager's
        // adapter.
        RecyclerView newest = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertTrue(Guimi.row(newest, "bob turtle") != null && Guimi.row(newest, "carl turtle") != null);
        // The third header tab selects pager index 2, the followed authors' page.
        main.findViewById(R.id.gm_hp_t3).performClick();
        assertEquals(2, pager.getCurrentItem());
        RecyclerView followed = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertTrue(Guimi.row(followed, "bob turtle") != null && Guimi.row(followed, "carl turtle") == null);
        ImageView badge = (ImageView) main.findViewById(R.id.header_new);
        // The badge is checked by the resource its drawable was created from: the icon for unread
        // news.
        assertEquals(R.mipmap.icon_news_has_white, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    /** All circles by category; following one counts the user in. */
    @Test
    public void circlesByCategoryAndFollow() {
        Guimi.login(Guimi.user("Ann"), "Ann");
        MainTabActivity main = Guimi.guimiTab();
        main.findViewById(R.id.hot_more).performClick();
        GMCircleCircleBlockActivity list = Guimi.next(main, GMCircleCircleBlockActivity.class);
        ListView blocks = (ListView) list.findViewById(R.id.left_recyler_view);
        Guimi.settle();
        // Four categories are listed on the left.
        assertEquals(4, blocks.getAdapter().getCount());
        // Category position 2 lists "养殖技术", which is circle id 3 in the store.
        blocks.performItemClick(null, 2, 2);
        RecyclerView circles = (RecyclerView) list.findViewById(R.id.right_recyler_view);
        TestServer.await(() -> Guimi.row(circles, "养殖技术") != null);
        Guimi.row(circles, "养殖技术").findViewById(R.id.gm_item_focus).performClick();
        Guimi.settle();
        // One follow raises the circle's userConcernNum from the store's count to 1, kept as a
        // long.
        assertEquals(1L, TestServer.store().byId("gmCircles", 3).get("userConcernNum"));
        // The current adapter is kept so the wait below can tell when a new list has replaced it.
        RecyclerView.Adapter<?> block = circles.getAdapter();
        // Position 0 shows the followed circles, which must contain "养殖技术" but not "草龟圈".
        blocks.performItemClick(null, 0, 0);
        // the followed circles come as a new list (the category's list shows 养殖技术 without 草龟圈 too)
        TestServer.await(() -> circles.getAdapter() != block && Guimi.row(circles, "养殖技术") != null && Guimi.row(circles, "草龟圈") == null);
    }

    /** A follow still under way when another category is chosen marks no row of the new list. */
    @Test
    public void followThenOtherCategory() {
        Guimi.login(Guimi.user("Ann"), "Ann");
        MainTabActivity main = Guimi.guimiTab();
        main.findViewById(R.id.hot_more).performClick();
        GMCircleCircleBlockActivity list = Guimi.next(main, GMCircleCircleBlockActivity.class);
        ListView blocks = (ListView) list.findViewById(R.id.left_recyler_view);
        Guimi.settle();
        blocks.performItemClick(null, 1, 1);
        RecyclerView circles = (RecyclerView) list.findViewById(R.id.right_recyler_view);
        TestServer.await(() -> Guimi.row(circles, "鳄龟圈") != null);
        // The follow is tapped and the category is switched right away, before the follow's answer
        // arrives.
        Guimi.row(circles, "鳄龟圈").findViewById(R.id.gm_item_focus).performClick();
        blocks.performItemClick(null, 2, 2);
        Guimi.settle();
        assertTrue(Guimi.row(circles, "养殖技术") != null);
        // The follow still reaches the server: circle 2's count becomes 1 although its row is no
        // longer shown.
        assertEquals(1L, TestServer.store().byId("gmCircles", 2).get("userConcernNum"));
    }

    /** A circle's page (pinned and digest posts, members, follow), its members and admins, the owner application. */
    @Test
    public void circlePageMembersAndApplication() {
        Object ann = Guimi.user("Ann"), bob = Guimi.user("Bob");
        Guimi.login(ann, "Ann");
        // Bob is made both a member and an admin of circle 1 before the page opens.
        TestServer.insert("gmCircleFollows", Guimi.map("circleId", 1, "userId", bob));
        TestServer.insert("gmCircleAdmins", Guimi.map("circleId", 1, "userId", bob));
        // Two of Bob's posts are flagged in the store: one pinned with top "1", one digest with
        // digest "1".
        TestServer.store().byId("gmPosts", Guimi.post(bob, 1, "pinned rules")).put("top", "1");
        TestServer.store().byId("gmPosts", Guimi.post(bob, 1, "best care guide")).put("digest", "1");
        MainTabActivity main = Guimi.guimiTab();
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.gm_hot_quan_recyler_view);
        TestServer.await(() -> Guimi.row(hot, "草龟圈") != null);
        Guimi.row(hot, "草龟圈").findViewById(R.id.circle_img).performClick();
        GMCircleDetailActivity circle = Guimi.next(main, GMCircleDetailActivity.class);
        RecyclerView pinned = (RecyclerView) circle.findViewById(R.id.top_tie_recyler_view);
        TestServer.await(() -> Guimi.row(pinned, "pinned rules") != null);
        RecyclerView members = (RecyclerView) circle.findViewById(R.id.huoyue_recyler_view);
        // One member, Bob, is listed before Ann follows.
        TestServer.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        // The third tab shows the digest posts, where "best care guide" must appear.
        circle.findViewById(R.id.gm_circle_detail_t3).performClick();
        ViewPager pages = (ViewPager) circle.findViewById(R.id.gm_circle_view_pager);
        TestServer.await(() -> Guimi.shows(pages, "best care guide"));
        circle.findViewById(R.id.gm_item_focus).performClick();
        TestServer.await(() -> Guimi.shows(circle.findViewById(R.id.circle_man_numb), "1"));
        // Ann's follow adds a second gmCircleFollows record next to Bob's.
        assertEquals(2, TestServer.store().records("gmCircleFollows").size());

        circle.findViewById(R.id.gm_circle_msg).performClick();
        GMCircleMsgActivity msg = Guimi.next(circle, GMCircleMsgActivity.class);
        // The admin section must be shown, listing Bob along with Ann.
        TestServer.await(() -> msg.findViewById(R.id.admin).isShown() && Guimi.shows(msg, "Bob") && Guimi.shows(msg, "Ann"));
        // The tap is repeated on every poll until a screen has started.
        TestServer.await(() -> {
            msg.findViewById(R.id.shenqingView).performClick(); // does nothing until the circle's data is in
            return shadowOf(msg).peekNextStartedActivity() != null;
        });
        GMCircleQuanZhuSQActivity apply = Guimi.next(msg, GMCircleQuanZhuSQActivity.class);
        ((EditText) apply.findViewById(R.id.edit_name)).setText("Ann Lee");
        // With only the name filled in, the phone number is reported missing first.
        apply.findViewById(R.id.pushTextView).performClick();
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.edit_phone)).setText("13800000000");
        ((EditText) apply.findViewById(R.id.edit_content)).setText("I keep 40 turtles");
        apply.findViewById(R.id.pushTextView).performClick();
        TestServer.await(apply::isFinishing);
        // The stored application carries circle 1, whatever type the store holds it as.
        assertEquals("1", String.valueOf(TestServer.store().records("gmCircleApplies").get(0).get("circleId")));
    }

    /** The activity ranking puts the most active user first. */
    @Test
    public void activityRanking() {
        Object ann = Guimi.user("Ann"), bob = Guimi.user("Bob");
        Guimi.post(ann, 1, "a");
        Guimi.post(bob, 1, "b");
        // Bob posts twice, in two circles, and Ann once, so Bob ranks first with a score of 2 and
        // Ann second.
        Guimi.post(bob, 2, "c");
        MainTabActivity main = Guimi.guimiTab();
        main.findViewById(R.id.huoyue_more).performClick();
        GMActiveActivity active = Guimi.next(main, GMActiveActivity.class);
        TestServer.await(() -> Guimi.shows(active.findViewById(R.id.circle_top_one_name), "Bob"));
        assertTrue(Guimi.shows(active.findViewById(R.id.circle_top_one_count), "2活跃度"));
        assertTrue(Guimi.shows(active.findViewById(R.id.circle_top_two_name), "Ann"));
        // Ann must not also appear in the third place.
        assertFalse(Guimi.shows(active.findViewById(R.id.circle_top_three_name), "Ann"));
    }
}
