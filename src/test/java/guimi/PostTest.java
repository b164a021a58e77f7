/*
 * Drives the community screens end to end under Robolectric: each test seeds users, posts and
 * comments through Guimi and TestServer, opens real activities, clicks views by id or by text, and
 * then checks both what the screen shows and the records the app wrote to TestServer. Activities
 * that the app starts are built by Guimi.next from the recorded intent. Results are handed back
 * with receiveResult, because activities built separately do not pass results to each other on
 * their own. setUp resets the store and logs Ann in before every test, so Ann is the acting user
 * unless a test logs someone else in.
 */
package guimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiCommentActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiCommentCallBakActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiReleasePhotoActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiReleaseVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTzCircleActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.GalleryActivity;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PostTest {
    @Before
    public void setUp() {
        // Resetting first gives each test empty collections, so records("gmPosts").get(0) below
        // finds the post this test made and not one left from an earlier test.
        TestServer.reset();
        // Ann is created and logged in here; tests that act as someone else call login again,
        // which replaces the user kept in UserPreference.
        Guimi.login(Guimi.user("Ann"), "Ann");
    }

    private GMCircleDetailActivity circle() {
        // The circle id goes in as the string "1"; circle 1 is also the one whose postNum the
        // photo test checks afterwards.
        Intent intent = new Intent().putExtra("circleId", "1");
        return Robolectric.buildActivity(GMCircleDetailActivity.class, intent).setup().get();
    }

    /** From a circle's publish sheet, a post with text and a photo; an empty text is refused; its detail counts no comments. */
    @Test
    public void photoPostFromCircle() {
        GMCircleDetailActivity circle = circle();
        // Settling lets the circle screen's first requests finish before its publish button is
        // used.
        Guimi.settle();
        circle.findViewById(R.id.announce).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_put_photo).performClick();
        // getNextStartedActivity takes the gallery intent off the queue, so the later Guimi.next
        // sees the release screen and not the gallery.
        assertEquals(GalleryActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        // Instead of picking in the real gallery, the test starts the release screen itself with
        // one media item backed by a four-byte cache file, which is why the screen shows 1 of 9.
        IntentTools.startTieZiRelease(circle, "1", "草龟圈", Collections.singletonList(new MediaBean(Guimi.file("shell.png").getPath())));
        GMTieZiReleasePhotoActivity release = Guimi.next(circle, GMTieZiReleasePhotoActivity.class);
        assertTrue(Guimi.shows(release, "草龟圈") && Guimi.shows(release, "1/9"));
        release.findViewById(R.id.pushTextView).performClick();
        // Tapping publish while the text box is empty must only raise the refusal toast; the
        // screen stays open for the text set next.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.tiezi_edit)).setText("my new turtle");
        release.findViewById(R.id.pushTextView).performClick();
        // Publishing ends by finishing the release screen, so waiting on isFinishing means the
        // post request has come back.
        TestServer.await(release::isFinishing);
        Map<String, Object> post = TestServer.store().records("gmPosts").get(0);
        assertEquals("1", String.valueOf(post.get("circleId")));
        // Type "2" marks a photo post (Guimi.post writes type "1" for plain text and the video
        // test expects "3"); the pattern also needs the message ahead of a files part naming the
        // uploaded image.
        assertTrue(post.get("content").toString().matches(".*\"type\":\"2\".*my new turtle.*files.*shell.*"));
        // Publishing also raises the circle's post count, which the store holds as a Long, hence
        // 1L and not 1.
        assertEquals(1L, TestServer.store().byId("gmCircles", 1).get("postNum"));
        // The new post is opened fresh by its id; with no comments yet its comment header reads
        // zero.
        assertTrue(Guimi.shows(detail(post.get("id")), "全部评论（0)"));
    }

    /** A video post; its circle is chosen in the circle picker. */
    @Test
    public void videoPostWithCirclePicker() {
        GMCircleDetailActivity circle = circle();
        // This opens the video release screen with no circle chosen yet, unlike the photo path,
        // which carries circle "1".
        IntentTools.startSelectVideoTZRelease(circle, Guimi.file("walk.mp4").getPath(), 1);
        GMTieZiReleaseVideoActivity release = Guimi.next(circle, GMTieZiReleaseVideoActivity.class);
        ((EditText) release.findViewById(R.id.tiezi_edit)).setText("turtle walking");
        release.findViewById(R.id.pushTextView).performClick();
        // Without a circle the release screen refuses to publish and shows the choose-a-circle
        // toast.
        assertEquals("请选择圈子", ShadowToast.getTextOfLatestToast());
        release.findViewById(R.id.circle_select).performClick();
        GMTzCircleActivity picker = Guimi.next(release, GMTzCircleActivity.class);
        RecyclerView all = (RecyclerView) picker.findViewById(R.id.hot_recyler_view);
        // The picker's list fills from the server, so the row is searched for again until a
        // laid-out row holds that circle's name.
        TestServer.await(() -> Guimi.row(all, "鳄龟圈") != null);
        Guimi.row(all, "鳄龟圈").performClick();
        // Picking a row finishes the picker at once, leaving its result intent behind for the
        // release screen.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result by itself, so the test passes the
        // picker's intent, RESULT_OK and its result intent to the release screen by hand.
        shadowOf(release).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(Guimi.shows(release, "鳄龟圈"));
        release.findViewById(R.id.pushTextView).performClick();
        TestServer.await(release::isFinishing);
        Map<String, Object> post = TestServer.store().records("gmPosts").get(0);
        // The post is stored under the picked circle, 2, and not under circle 1, from which the
        // test began.
        assertEquals("2", String.valueOf(post.get("circleId")));
        assertTrue(post.get("content").toString().matches(".*\"type\":\"3\".*turtle walking.*walk.mp4.*"));
    }

    /**
     * Opens a post's detail screen with its id as a string extra and returns it only once the
     * header is filled and pending calls are done, so callers can use the menu and the comment
     * list at once.
     */
    private GMTieZiDetailActivity detail(Object postId) {
        Intent intent = new Intent().putExtra("id", String.valueOf(postId));
        GMTieZiDetailActivity detail = Robolectric.buildActivity(GMTieZiDetailActivity.class, intent).setup().get();
        // the header (and the comment menu) are drawn once the author's level has come
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.user_name)).length() > 0);
        // The filled header alone is not enough; settle also lets the comment list and the other
        // requests started with it finish.
        Guimi.settle();
        return detail;
    }

    /** Opens the post's menu and taps the entry. */
    private void menu(GMTieZiDetailActivity detail, String entry) {
        // On the detail screen the pushTextView button opens the post's menu popup; on the release
        // and comment screens the same id is the publish button.
        detail.findViewById(R.id.pushTextView).performClick();
        Guimi.settle();
        // Guimi.popup measures and lays out the newest popup, so its RecyclerView has child rows
        // that row() can search.
        RecyclerView items = (RecyclerView) Guimi.popup().findViewById(R.id.recycler_view);
        // The click is sent to top_layout inside the matched row, not to the row's item view
        // itself.
        Guimi.row(items, entry).findViewById(R.id.top_layout).performClick();
        // Settling here means the store already holds the menu action's result when the caller
        // asserts on it.
        Guimi.settle();
    }

    /** A post opened from the feed; like, favourite and a new comment. */
    @Test
    public void readLikeFavouriteAndComment() {
        Object bob = Guimi.user("Bob");
        // Bob's post goes into circle 1 with the text "shell care", so it shows up in the
        // community feed that Ann opens.
        Object post = Guimi.post(bob, 1, "shell care");
        MainTabActivity main = Guimi.guimiTab();
        ViewPager pager = (ViewPager) main.findViewById(R.id.gm_hp_view_pager);
        TestServer.await(() -> Guimi.shows(pager, "shell care"));
        // The feed pager's first page is a fragment whose root view is the RecyclerView; the row
        // holding the post's text is tapped to open its detail.
        Guimi.row((RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView(), "shell care").performClick();
        GMTieZiDetailActivity detail = Guimi.next(main, GMTieZiDetailActivity.class);
        // The detail counts as loaded only when the title block holds the post text and Bob's name
        // is shown somewhere on the screen.
        TestServer.await(() -> Guimi.shows(detail.findViewById(R.id.user_title), "shell care") && Guimi.shows(detail, "Bob"));
        assertTrue(Guimi.shows(detail, "1次"));
        detail.findViewById(R.id.goods_layout).performClick();
        TestServer.await(() -> Guimi.shows(detail.findViewById(R.id.goods_tv), "1"));
        // One like raises both the shown count and the stored digNum to 1, a Long in the store.
        assertEquals(1L, TestServer.store().byId("gmPosts", post).get("digNum"));
        menu(detail, "收藏");
        // Favouriting from the menu adds exactly one record to gmPostFavs.
        assertEquals(1, TestServer.store().records("gmPostFavs").size());
        detail.findViewById(R.id.comment_layout).performClick();
        GMTieZiCommentActivity comment = Guimi.next(detail, GMTieZiCommentActivity.class);
        ((EditText) comment.findViewById(R.id.tiezi_edit)).setText("nice shell");
        comment.findViewById(R.id.pushTextView).performClick();
        TestServer.await(comment::isFinishing);
        // The comment screen's result is delivered by hand with an empty intent; the detail screen
        // then shows the new comment in its list.
        shadowOf(detail).receiveResult(comment.getIntent(), Activity.RESULT_OK, new Intent());
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.comment_recyler_view);
        TestServer.await(() -> Guimi.row(comments, "nice shell") != null);
        // Sending one comment raises the post's commentNum to 1.
        assertEquals(1L, TestServer.store().byId("gmPosts", post).get("commentNum"));
    }

    /** A post liked before, unliked and liked again, shows its real like count. */
    @Test
    public void likeAgainAfterUnlike() {
        // Ann already exists from setUp, so her id is looked up by name rather than created again.
        Object ann = TestServer.store().first("users", "name", "Ann").get("id");
        Object post = Guimi.post(Guimi.user("Bob"), 1, "shell care");
        // Ann's earlier like is seeded directly as a gmPostDigs row plus digNum 1 on the post, so
        // the screen opens in the liked state with count 1.
        TestServer.insert("gmPostDigs", Guimi.map("postId", post, "userId", ann));
        TestServer.store().byId("gmPosts", post).put("digNum", 1L);
        GMTieZiDetailActivity detail = detail(post);
        TextView likes = (TextView) detail.findViewById(R.id.goods_tv);
        assertEquals("1", likes.getText().toString());
        detail.findViewById(R.id.goods_layout).performClick();
        // Unliking from 1 leaves no likes, and the count view then shows the like label instead of
        // 0.
        TestServer.await(() -> likes.getText().toString().equals("喜欢"));
        detail.findViewById(R.id.goods_layout).performClick();
        Guimi.settle();
        // Liking again must show 1, the real count, and not 2, which adding to the count first
        // shown would give.
        assertEquals("1", likes.getText().toString());
    }

    /** A reply to a comment, all replies on their own screen, and deleting one's own reply. */
    @Test
    public void replyAndDeleteOwnReply() {
        Object bob = Guimi.user("Bob");
        Object post = Guimi.post(bob, 1, "shell care");
        // One top-level comment by Bob, "first", on the post; its id is kept as the parent for the
        // replies.
        Object first = TestServer.insert("gmComments", Guimi.map("postId", post, "userId", bob, "content", "{\"type\":\"1\",\"message\":\"first\"}")).get("id");
        for (int i = 0; i < 3; i++) {
            // Three replies hang under "first" through pid, each with a replyUserId, so the
            // comment starts with three replies.
            TestServer.insert("gmComments", Guimi.map("pid", first, "userId", bob, "replyUserId", bob, "content", "{\"type\":\"1\",\"message\":\"more " + i + "\"}"));
        }
        GMTieZiDetailActivity detail = detail(post);
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.comment_recyler_view);
        TestServer.await(() -> Guimi.row(comments, "first") != null);
        Guimi.row(comments, "first").performClick();
        // Tapping a comment opens a popup of actions; the reply entry is found by its exact text.
        Guimi.text(Guimi.popup(), "回复").performClick();
        // The reply entry brings up a new popup with an input box, so popup() is read again
        // instead of reusing the first one.
        View box = Guimi.popup();
        ((EditText) box.findViewById(R.id.shop_confirm_edit)).setText("thanks");
        box.findViewById(R.id.cofirm).performClick();
        // The three seeded replies plus Ann's "thanks" make four, the count written in the see-all
        // link.
        TestServer.await(() -> Guimi.row(comments, "查看全部4条回复") != null);
        Guimi.text(comments, "查看全部4条回复").performClick();
        GMTieZiCommentCallBakActivity replies = Guimi.next(detail, GMTieZiCommentCallBakActivity.class);
        RecyclerView list = (RecyclerView) replies.findViewById(R.id.recycler_view);
        TestServer.await(() -> Guimi.row(list, "thanks") != null);
        Guimi.row(list, "thanks").performClick();
        Guimi.settle();
        // Tapping Ann's own reply opens a dialog with a delete entry; the settle before it makes
        // sure that dialog exists when getLatestDialog is read.
        Guimi.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        TestServer.await(() -> Guimi.row(list, "thanks") == null);
        // After the reply there were five comments (the top one, three seeded replies and
        // "thanks"); deleting "thanks" leaves four.
        assertEquals(4, TestServer.store().records("gmComments").size());
    }

    /** A circle admin pins, marks as digest, removes a comment with a reason and deletes the post. */
    @Test
    public void adminModeratesPost() {
        // Ann is the author and Bob the circle admin, so the menu entries tested are the admin's
        // actions on someone else's post.
        Object ann = TestServer.store().first("users", "name", "Ann").get("id"), bob = Guimi.user("Bob");
        TestServer.insert("gmCircleAdmins", Guimi.map("circleId", 1, "userId", bob));
        Object post = Guimi.post(ann, 1, "selling turtles");
        TestServer.insert("gmComments", Guimi.map("postId", post, "userId", ann, "content", "{\"type\":\"1\",\"message\":\"cheap\"}"));
        // Logging Bob in replaces Ann, so the detail screen opens with the admin's menu.
        Guimi.login(bob, "Bob");
        GMTieZiDetailActivity detail = detail(post);
        menu(detail, "置顶");
        // top and digest are stored as the strings "1" and "0", not as numbers.
        assertEquals("1", TestServer.store().byId("gmPosts", post).get("top"));
        menu(detail, "设为精华");
        assertEquals("1", TestServer.store().byId("gmPosts", post).get("digest"));
        // After pinning, the same menu offers the cancel-pin entry, which sets top back to "0".
        menu(detail, "取消置顶");
        assertEquals("0", TestServer.store().byId("gmPosts", post).get("top"));
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.comment_recyler_view);
        Guimi.row(comments, "cheap").performClick();
        // Deleting another user's comment as admin goes through a reason dialog; choosing a reason
        // sends the removal.
        Guimi.text(Guimi.popup(), "删除").performClick();
        Guimi.settle();
        Guimi.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广告营销").performClick();
        TestServer.await(() -> Guimi.row(comments, "cheap") == null);
        menu(detail, "删除");
        // Deleting the post asks for confirmation first, and the detail screen closes once the
        // post is gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_yes).performClick();
        TestServer.await(detail::isFinishing);
        assertTrue(TestServer.store().records("gmPosts").isEmpty());
    }
}
