/*
 * Drives the courses screens end to end against the in-process TestServer: a home-tab or banner
 * entry, a course type's list, then a course's detail screen, where buying, commenting, replying,
 * favouring and rewarding are done through real clicks and pop-ups. Each test resets the store,
 * optionally logs a user in through Courses.login, and then asserts on both the views and the
 * records the server kept. openPaidCourse is the shared path to the same paid course, and it waits
 * on the field me to know whether a logged-in screen must also finish building its pay pop-up.
 * Prices and wallet balances are in hundredths, so ¥19.9 is 1990.
 */
package courses;

import static courses.Courses.count;
import static courses.Courses.map;
import static courses.Courses.records;
import static courses.Courses.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoAboutActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.TeacherDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.utilsview.BanviewUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.VideoGaveActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.VideoTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** Browsing the courses, watching one (buy, comment, reply, favourite), rewards. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    /**
     * The user logged in by the running test, or null when the test browses without a login; JUnit
     * makes a new instance per test, so it never carries over.
     */
    private Map<String, Object> me;

    /**
     * Each test starts from the store as reset leaves it; the counts awaited below (three types,
     * two recent courses, one course of a type) come from those records, since no test inserts
     * courses.
     */
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
    }

    /** The home tab's course entry, a type's list, then a course. */
    private SGUVideoDetailActivity openPaidCourse() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_home_sgu).performClick();
        SGUActivity sgu = Courses.next(main, SGUActivity.class);
        LinearLayout types = (LinearLayout) sgu.findViewById(R.id.sgu_types);
        RecyclerView recent = (RecyclerView) sgu.findViewById(R.id.recycler_view);
        // The home screen fills in by requests, so the type label can only be found and tapped
        // once all three types and both recent courses have arrived.
        TestServer.await(() -> types.getChildCount() == 3 && count(recent) == 2);
        Courses.find(types, "疾病防治").performClick();
        VideoTypeActivity list = Courses.next(sgu, VideoTypeActivity.class);
        RecyclerView courses = (RecyclerView) list.findViewById(R.id.recycler_view);
        TestServer.await(() -> count(courses) == 1);
        // row lays the list out first; without a size the list binds no rows and the lookup fails.
        Courses.row(courses, "腐皮病的治疗").performClick();
        SGUVideoDetailActivity detail = Courses.next(list, SGUVideoDetailActivity.class);
        // With a user logged in, the buy button needs the pay-type pop-up, which is only built
        // after the course loads; waiting until its inner popupWindow exists keeps a later
        // Courses.popup() from failing with "no pop-up shown".
        TestServer.await(() -> text(detail, R.id.video_name).equals("腐皮病的治疗") && (me == null
                || Courses.field(Courses.field(detail, "payTypeSelectPop"), "popupWindow") != null));
        return detail;
    }

    /** The course home's types and latest courses, a type's list. */
    @Test
    public void browseCourses() {
        SGUVideoDetailActivity detail = openPaidCourse();
        assertEquals("陈医生", text(detail, R.id.teacher_name));
        assertEquals("¥19.9", text(detail, R.id.buy_price));
        // Opening the course counts one view on the store's second course record, the one shown
        // here.
        assertEquals(1L, records("courses").get(1).get("views"));
        RecyclerView about = (RecyclerView) detail.findViewById(R.id.about_recycler_view);
        TestServer.await(() -> count(about) == 1);
        detail.findViewById(R.id.about_rl).performClick();
        SGUVideoAboutActivity more = Courses.next(detail, SGUVideoAboutActivity.class);
        RecyclerView same = (RecyclerView) more.findViewById(R.id.recycler_view);
        TestServer.await(() -> count(same) == 1);
        // The related-courses screen lists the same course with its price in the "售价:¥19.9" form.
        assertTrue(Courses.texts(Courses.row(same, "腐皮病的治疗")).contains("售价:¥19.9"));
    }

    /** A teacher's page from a banner (type 1): the teacher and their courses. */
    @Test
    public void teacherFromBanner() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // A banner of type "1" with id "2" opens that teacher's page directly, without the course
        // home.
        BanviewUtil.go(main, "2", "1", null);
        TeacherDetailActivity teacher = Courses.next(main, TeacherDetailActivity.class);
        RecyclerView courses = (RecyclerView) teacher.findViewById(R.id.recycler_view);
        TestServer.await(() -> text(teacher, R.id.teacher_name).equals("陈医生") && count(courses) == 1);
        assertEquals("龟病防治专家", text(teacher, R.id.teacher_intro));
        Courses.row(courses, "腐皮病的治疗").performClick();
        // Only the started Intent is checked here; the detail screen itself is not built.
        assertEquals(SGUVideoDetailActivity.class.getName(), shadowOf(teacher).getNextStartedActivity().getComponent().getClassName());
    }

    /** A course taken down after its list was shown opens without its details; buy and the menu leave the screen up. */
    @Test
    public void courseTakenDown() {
        me = Courses.login("Li", 0, 0);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        BanviewUtil.go(main, "2", "1", null);
        TeacherDetailActivity teacher = Courses.next(main, TeacherDetailActivity.class);
        RecyclerView courses = (RecyclerView) teacher.findViewById(R.id.recycler_view);
        TestServer.await(() -> count(courses) == 1);
        // The course is removed after the teacher's list has shown it, so the row still exists but
        // the detail request finds nothing.
        TestServer.store().remove("courses", records("courses").get(1));
        Courses.row(courses, "腐皮病的治疗").performClick();
        SGUVideoDetailActivity detail = Courses.next(teacher, SGUVideoDetailActivity.class);
        // These two texts are set even without a course, so they mark the point where the screen
        // has finished its requests.
        TestServer.await(() -> text(detail, R.id.comment_numb).startsWith("全部评论") && text(detail, R.id.gave_numb).equals("0"));
        detail.findViewById(R.id.buy_btn).performClick();
        detail.findViewById(R.id.video_more).performClick();
        // With no course data, the name stays empty, and neither the buy click nor the menu click
        // closes the screen.
        assertEquals("", text(detail, R.id.video_name));
        assertEquals(false, detail.isFinishing());
    }

    /** A paid course is bought by WeChat (never paid), commented on, replied to, favoured. */
    @Test
    public void watchCourse() {
        me = Courses.login("Wu", 0, 0);
        SGUVideoDetailActivity detail = openPaidCourse();
        assertEquals("点击购买", text(detail, R.id.buy_btn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.buy_ll).getVisibility());
        detail.findViewById(R.id.buy_btn).performClick();
        View pay = Courses.popup();
        pay.findViewById(R.id.wx).performClick();
        pay.findViewById(R.id.commodity_pay).performClick();
        // The order record is created before its amount is filled in, so the wait checks both.
        TestServer.await(() -> records("courseOrders").size() == 1 && records("courseOrders").get(0).get("amount") != null);
        // The ¥19.9 price is recorded as 1990 hundredths, and since WeChat never confirms payment
        // in the test, no purchase record follows.
        assertEquals(1990, ((Number) records("courseOrders").get(0).get("amount")).intValue());
        assertEquals(0, records("courseBuys").size());

        // the course's comments come by a request of their own; a new comment goes in front of them
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.comment_recycler_view);
        // The comment list gets its adapter only when the comments' own request returns; sending
        // before that would have no list to add to.
        TestServer.await(() -> comments.getAdapter() != null);
        EditText edit = (EditText) detail.findViewById(R.id.edit_comment);
        edit.setText("讲得清楚");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Both the stored comment and the list row are awaited, because the list updates
        // separately from the store.
        TestServer.await(() -> records("courseComments").size() == 1 && count(comments) == 1);
        Courses.row(comments, "讲得清楚").findViewById(R.id.comment_content).performClick();
        View reply = Courses.popup();
        ((EditText) reply.findViewById(R.id.core_reply_edit)).setText("谢谢");
        reply.findViewById(R.id.core_reply_send).performClick();
        // The list is laid out again on each check so that the row bound after the reply shows its
        // text; the reply is shown as the logged-in name followed by the text.
        TestServer.await(() -> Courses.texts(Courses.laidOut(comments)).contains("Wu：谢谢"));
        // The reply's user id is recorded as a string, so it is compared with the string form of
        // the user's id.
        assertEquals(String.valueOf(me.get("id")), records("courseReplies").get(0).get("replyUserId"));

        detail.findViewById(R.id.video_more).performClick();
        Courses.find(Courses.popup(), "收藏").performClick();
        TestServer.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(me.get("id"), records("courseFavs").get(0).get("userId"));
    }

    /** A paid course bought from the wallet: its price leaves the wallet and the course shows 已购买. */
    @Test
    public void buyCourseFromWallet() throws Exception {
        me = Courses.login("Zheng", 0, 0);
        Map<String, Object> account = Courses.wallet(me, 5000);
        SGUVideoDetailActivity detail = openPaidCourse();
        detail.findViewById(R.id.buy_btn).performClick();
        // With no channel picked, the pay pop-up goes to the wallet, whose password pop-up
        // payFromWallet then fills in.
        Courses.popup().findViewById(R.id.commodity_pay).performClick();
        Courses.payFromWallet();
        TestServer.await(() -> text(detail, R.id.buy_btn).equals("已购买"));
        // 5000 in the wallet less the 1990 price leaves 3010.
        assertEquals(3010L, account.get("balance"));
    }

    /** The rule: a VIP watches a paid course free and is offered no purchase; an empty comment is not sent. */
    @Test
    public void vipWatchesFree() {
        me = Courses.login("Qian", 1, 0);
        SGUVideoDetailActivity detail = openPaidCourse();
        assertEquals("会员观看", text(detail, R.id.buy_btn));
        // A VIP gets "会员观看" on the button and no VIP purchase offer; the click below opens no
        // pop-up at all.
        assertEquals(View.GONE, detail.findViewById(R.id.buy_vip).getVisibility());
        detail.findViewById(R.id.buy_btn).performClick();
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ((EditText) detail.findViewById(R.id.edit_comment)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, records("courseComments").size());
    }

    /** A reward by WeChat stays unpaid. */
    @Test
    public void rewardTeacher() {
        me = Courses.login("Zhou", 0, 0);
        SGUVideoDetailActivity detail = openPaidCourse();
        // The reward button opens a dialog of amounts; core_gave_3 picks the amount recorded below
        // as "10".
        detail.findViewById(R.id.my_gave).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.core_gave_3).performClick();
        View pay = Courses.popup();
        pay.findViewById(R.id.wx).performClick();
        pay.findViewById(R.id.commodity_pay).performClick();
        TestServer.await(() -> records("courseOrders").size() == 1 && records("courseOrders").get(0).get("amount") != null);
        // Unlike the course order's numeric amount, a reward order keeps its amount as the string
        // "10" and is marked by kind "reward"; being unpaid, it adds no reward record.
        assertEquals("10", records("courseOrders").get(0).get("amount"));
        assertEquals("reward", records("courseOrders").get(0).get("kind"));
        assertEquals(0, records("courseRewards").size());
    }

    /** A reward paid from the wallet counts on the course and is listed among its rewards. */
    @Test
    public void rewardFromWallet() throws Exception {
        me = Courses.login("Sun", 0, 0);
        Map<String, Object> account = Courses.wallet(me, 5000);
        SGUVideoDetailActivity detail = openPaidCourse();
        detail.findViewById(R.id.my_gave).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.core_gave_3).performClick();
        Courses.popup().findViewById(R.id.commodity_pay).performClick();
        Courses.payFromWallet();
        // The course's reward count going from 0 to 1 shows that the wallet payment went through.
        TestServer.await(() -> text(detail, R.id.gave_numb).equals("1"));
        // A reward of 10 yuan is 1000 hundredths, so 5000 becomes 4000.
        assertEquals(4000L, account.get("balance"));
        detail.findViewById(R.id.go_gave_list).performClick();
        VideoGaveActivity gave = Courses.next(detail, VideoGaveActivity.class);
        RecyclerView rewards = (RecyclerView) gave.findViewById(R.id.recycler_view);
        TestServer.await(() -> count(rewards) == 1);
        // The reward list row for the payer names the teacher and the amount.
        assertTrue(Courses.texts(Courses.row(rewards, "Sun")).contains("打赏了陈医生 ¥10"));
    }
}
