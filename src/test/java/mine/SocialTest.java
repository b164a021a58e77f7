/*
 * Runs the mine tab's social screens under Robolectric against TestServer: follows and fans,
 * another user's page, collections, my posts, the message centre and paging of official notices.
 * setUp seeds three users, with me following liked and fan following me, plus one post by liked in
 * a circle, and then logs me in. Each test adds the records it needs, moves between screens
 * through the Mine helpers, and polls with TestServer.await until the stored records and the
 * laid-out rows match. Rows are read through Mine.rows on every poll, because a RecyclerView only
 * has child views after layout.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMessageCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyCollectActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyFansAndGZActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyTieZiActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserCenterCountActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMMsgDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** Another user's page, follows and fans, collections, my posts, messages. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * Each test gets fresh users from setUp, so these maps are the stored records of that test
     * only.
     */
    private Map<String, Object> me, liked, fan;

    /** I follow "liked"; "fan" follows me; "liked" has a post in a circle. */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.reset();
        me = Mine.user("13800000021", "secret1", "Me");
        liked = Mine.user("13800000022", "secret1", "Liked");
        fan = Mine.user("13800000023", "secret1", "Fan");
        // With these two follows, my follows list shows only Liked and my fans list shows only
        // Fan.
        Mine.insert("userFollows", "userId", me.get("id"), "attentionUserId", liked.get("id"));
        Mine.insert("userFollows", "userId", fan.get("id"), "attentionUserId", me.get("id"));
        Map<String, Object> pond = Mine.insert("gmCircles", "title", "Pond");
        // A post's content is a JSON string; its message is what the lists show as the post's
        // title.
        Mine.insert("gmPosts", "userId", liked.get("id"), "circleId", pond.get("id"), "createTime", 100,
                "content", "{\"type\":\"1\",\"message\":\"Hello turtles\"}");
        Mine.login(me);
    }

    /**
     * Finds the page whose fragment has a "type" argument of index plus one, so page 0 is type 1.
     * Its view can be null while the fragment has no view, and a missing fragment fails the test.
     */
    private static View page(MineMyFansAndGZActivity a, int index) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == index + 1) return f.getView();
        }
        throw new AssertionError("no page " + index);
    }

    /** The mine tab's follow count opens my follows; the fans page lists my fan, who I follow back. */
    @Test
    public void myFollowsAndFans() {
        MineMyFansAndGZActivity a = Mine.open(Mine.mineTab(), R.id.followLayout);
        // One laid-out row on page 0 means the single followed user, Liked.
        TestServer.await(() -> Mine.rows(page(a, 0), R.id.recycler_view).getChildCount() == 1);
        assertEquals("Liked", Mine.text(Mine.rows(page(a, 0), R.id.recycler_view).getChildAt(0), R.id.user_name));
        // The fans tab switches the pager to page 1.
        a.findViewById(R.id.fans_rl).performClick();
        TestServer.await(() -> Mine.rows(page(a, 1), R.id.recycler_view).getChildCount() == 1);
        View row = Mine.rows(page(a, 1), R.id.recycler_view).getChildAt(0);
        assertEquals("Fan", Mine.text(row, R.id.user_name));
        // Following the fan back adds a third follow record to the two from setUp.
        row.findViewById(R.id.gm_item_focus).performClick();
        TestServer.await(() -> TestServer.store().records("userFollows").size() == 3);
        // The new record is the last one, at index 2, and holds the followed id as text, so it is
        // compared with the id's string form.
        assertEquals(String.valueOf(fan.get("id")), TestServer.store().records("userFollows").get(2).get("attentionUserId"));
    }

    /** Back on my follows from the circles page, the followed user is listed once. */
    @Test
    public void myFollowsAfterTheCirclesPage() {
        MineMyFansAndGZActivity a = Mine.open(Mine.mineTab(), R.id.followLayout);
        TestServer.await(() -> Mine.rows(page(a, 0), R.id.recycler_view).getChildCount() == 1);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.guanzhu_rl).performClick();
        // Page 0's view may still be null while its fragment is being rebuilt, so that is checked
        // first.
        TestServer.await(() -> page(a, 0) != null && Mine.rows(page(a, 0), R.id.recycler_view).getChildCount() > 0);
        // The adapter must hold exactly one item, not only a visible row, so a reload that kept
        // the old rows and added them again would fail here.
        assertEquals(1, Mine.rows(page(a, 0), R.id.recycler_view).getAdapter().getItemCount());
    }

    /** A followed user's row opens their page: profile, counts, their post with their level and VIP mark; unfollow, then chat. */
    @Test
    public void anotherUsersPage() {
        // VIP and level are set on Liked's stored record before the page loads, so the post row
        // shows level 3 and the VIP mark.
        liked.put("isVip", 1);
        liked.put("level", 3);
        MineMyFansAndGZActivity a = Mine.open(Mine.mineTab(), R.id.followLayout);
        TestServer.await(() -> Mine.rows(page(a, 0), R.id.recycler_view).getChildCount() == 1);
        // The click area inside the row opens the user's page, which Mine.next builds from the
        // started intent.
        Mine.rows(page(a, 0), R.id.recycler_view).getChildAt(0).findViewById(R.id.fans_ll).performClick();
        MineUserCenterActivity user = Mine.next(a);
        View v = user.getWindow().getDecorView();
        TestServer.await(() -> "Liked".equals(Mine.text(v, R.id.user_name)) && Mine.rows(v, R.id.recycler_view).getChildCount() == 1);
        // Liked's one fan is me, and the follow button shows the followed state.
        assertEquals("1", Mine.text(v, R.id.fans_count));
        assertEquals("已关注", Mine.text(v, R.id.user_center_tv1));
        // The all-posts label counts the single post seeded in setUp.
        assertEquals("全部动态（1）", Mine.text(v, R.id.all_message));
        assertEquals("Hello turtles", Mine.text(Mine.rows(v, R.id.recycler_view).getChildAt(0), R.id.user_title));
        assertEquals("来自 Pond", Mine.text(Mine.rows(v, R.id.recycler_view).getChildAt(0), R.id.circle_name));
        // The level label on the row is polled because it can be filled in after the row itself.
        TestServer.await(() -> "Lv3 龟奴".equals(Mine.text(Mine.rows(v, R.id.recycler_view).getChildAt(0), R.id.user_lv_tv)));
        assertEquals(View.VISIBLE, Mine.rows(v, R.id.recycler_view).getChildAt(0).findViewById(R.id.is_vip_iv).getVisibility());

        // This button toggles the follow, so the label returns to the follow text and Liked's fan
        // count drops to 0.
        user.findViewById(R.id.user_center_ll1).performClick();
        TestServer.await(() -> "关注".equals(Mine.text(v, R.id.user_center_tv1)));
        assertEquals("0", Mine.text(v, R.id.fans_count));
        user.findViewById(R.id.user_center_ll2).performClick();
        // peek is used in the poll so the intent is not consumed; getNextStartedActivity then
        // takes it for the check.
        TestServer.await(() -> shadowOf(user).peekNextStartedActivity() != null);
        assertEquals(SMContactCSActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a user's page, their fans: the list names the people who follow them. */
    @Test
    public void aUsersFans() {
        // The page is built directly, with the user id passed as a string extra named "id".
        MineUserCenterActivity user = Robolectric.buildActivity(MineUserCenterActivity.class,
                new android.content.Intent().putExtra("id", String.valueOf(liked.get("id")))).setup().get();
        TestServer.await(() -> "1".equals(Mine.text(user.getWindow().getDecorView(), R.id.fans_count)));
        // The fan count opens a list screen whose title says it is a fans list.
        MineUserCenterCountActivity fans = Mine.open(user, R.id.fans_ll);
        View v = fans.getWindow().getDecorView();
        assertEquals("粉丝列表", Mine.text(v, R.id.title));
        TestServer.await(() -> Mine.rows(v, R.id.recycler_view).getChildCount() == 1);
        assertEquals("Me", Mine.text(Mine.rows(v, R.id.recycler_view).getChildAt(0), R.id.user_name));
    }

    /** The list of the collections page whose tab has this title, laid out. */
    private static RecyclerView collected(MineMyCollectActivity a, String tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Returns the list of the fragment whose "tab" argument equals the title, after laying
            // it out.
            if (tab.equals(f.getArguments().getString("tab"))) return Mine.rows(f.getView(), R.id.recycler_view);
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The mine tab's collections: a favourite supply post, community post, course and mall product, each on its tab. */
    @Test
    public void myCollections() {
        Map<String, Object> supply = Mine.insert("supplies", "userId", liked.get("id"), "type", "1", "contentType", "1",
                "contents", "Red-ear sliders for sale", "contactUser", "Liked");
        Mine.insert("supplyFavorites", "userId", me.get("id"), "supplyId", supply.get("id"));
        // The favourited post is the one Liked posted in setUp, the only gmPosts record at this
        // point.
        Mine.insert("gmPostFavs", "userId", me.get("id"), "postId", TestServer.store().records("gmPosts").get(0).get("id"));
        Mine.insert("courseFavs", "userId", me.get("id"), "courseId", 1);
        Map<String, Object> food = Mine.insert("mallGoods", "name", "Turtle food");
        // Type "3" marks this collect record as a mall product for the product tab.
        Mine.insert("collects", "userId", me.get("id"), "type", "3", "targetId", food.get("id"));
        MineMyCollectActivity a = Mine.open(Mine.mineTab(), R.id.collectLayout);
        // Each tab loads on its own, so each one is polled in turn until it shows its single row.
        for (String tab : new String[]{"供应", "帖子", "视频", "商品"}) {
            TestServer.await(() -> collected(a, tab).getChildCount() == 1);
        }
        assertEquals("Red-ear sliders for sale", Mine.text(collected(a, "供应").getChildAt(0), R.id.gongqiu_title));
        assertEquals("Liked", Mine.text(collected(a, "帖子").getChildAt(0), R.id.user_name));
        assertEquals("龟苗的第一个冬天", Mine.text(collected(a, "视频").getChildAt(0), R.id.voide_title));
        assertEquals("Turtle food", Mine.text(collected(a, "商品").getChildAt(0), R.id.goods_name));
        // The only supply has type "1" and is listed on the first tab, so this other supply tab
        // stays empty.
        assertEquals(0, collected(a, "求购").getChildCount());
    }

    /** The mine tab's posts: my post is listed, liked, and deleted through its menu. */
    @Test
    public void myPosts() {
        // The post's digNum is read later, so the map kept here is the stored record.
        Map<String, Object> post = Mine.insert("gmPosts", "userId", me.get("id"), "circleId", 1, "createTime", 200,
                "content", "{\"type\":\"1\",\"message\":\"My first post\"}");
        MineMyTieZiActivity a = Mine.open(Mine.mineTab(), R.id.tieLayout);
        View v = a.getWindow().getDecorView();
        TestServer.await(() -> Mine.rows(v, R.id.recycler_view).getChildCount() == 1);
        assertEquals("My first post", Mine.text(Mine.rows(v, R.id.recycler_view).getChildAt(0), R.id.user_title));
        Mine.rows(v, R.id.recycler_view).getChildAt(0).findViewById(R.id.circle_good).performClick();
        // the like is kept, and the screen has heard it (its reply updates the row that the delete then removes)
        TestServer.await(() -> "1".equals(String.valueOf(post.get("digNum"))) && ShadowToast.showedToast("点赞成功"));
        // The row's menu opens a dialog; idling the looper makes it show before its "删除" item is
        // clicked and then confirmed.
        Mine.rows(v, R.id.recycler_view).getChildAt(0).findViewById(R.id.my_down).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Mine.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_yes).performClick();
        // The post is first gone from the server, and only after that does the list drop to no
        // rows.
        TestServer.await(() -> TestServer.store().byId("gmPosts", post.get("id")) == null);
        TestServer.await(() -> Mine.rows(v, R.id.recycler_view).getChildCount() == 0);
    }

    /**
     * The mine tab's bell (its dot lit) opens the message centre: my fan and Liked's comment on
     * my post each count one unread and list; my chat with Fan lays out and is deleted; back in the
     * centre those read have no count and the chats none left.
     */
    @Test
    public void messageCentre() {
        Map<String, Object> post = Mine.insert("gmPosts", "userId", me.get("id"), "content", "{\"type\":\"1\",\"message\":\"My post\"}");
        Mine.insert("gmComments", "postId", post.get("id"), "userId", liked.get("id"), "createTime", 400,
                "content", "{\"type\":\"1\",\"message\":\"Nice post\"}");
        // The chat with Fan is marked unread, and with sendTime 300 it is newer than the chat with
        // Liked at 200.
        Mine.insert("chatInfos", "userId", me.get("id"), "toUserId", fan.get("id"), "kind", 5, "groupId", "g1",
                "content", "{\"type\":\"1\",\"message\":\"Hi there\"}", "sendTime", 300, "unRead", 1);
        Mine.insert("chatInfos", "userId", me.get("id"), "toUserId", liked.get("id"), "kind", 5, "groupId", "g2",
                "content", "{\"type\":\"1\",\"message\":\"Hello\"}", "sendTime", 200);
        MainTabActivity main = Mine.mineTab();
        // The bell's dot is polled until it shows, since it depends on the unread counts loaded
        // after the tab opens.
        TestServer.await(() -> main.findViewById(R.id.mart_count).getVisibility() == View.VISIBLE);
        MineMessageCenterActivity centre = Mine.open(main, R.id.noticeIv);
        View v = centre.getWindow().getDecorView();
        // The centre always lists ten rows at fixed positions: notices at 0, chats at 4, comments
        // at 6 and fans at 8.
        TestServer.await(() -> Mine.rows(v, R.id.recycler_view).getChildCount() == 10);
        View fans = Mine.rows(v, R.id.recycler_view).getChildAt(8), comments = Mine.rows(v, R.id.recycler_view).getChildAt(6);
        assertEquals("Fan关注了您", Mine.text(fans, R.id.mine_shop_content));
        assertEquals("1", Mine.text(fans, R.id.mine_shop_un_readCount));
        assertEquals("Nice post", Mine.text(comments, R.id.mine_shop_content));
        assertEquals("1", Mine.text(comments, R.id.mine_shop_un_readCount));

        fans.findViewById(R.id.mine_shop_layout).performClick();
        // Each click starts the row's detail list, and Mine.next builds it from the started
        // intent.
        View fanList = Mine.next(centre).getWindow().getDecorView();
        TestServer.await(() -> Mine.rows(fanList, R.id.msg_detail_recyler_view).getChildCount() == 1);
        assertEquals("Fan", Mine.text(Mine.rows(fanList, R.id.msg_detail_recyler_view).getChildAt(0), R.id.user_name));
        comments.findViewById(R.id.mine_shop_layout).performClick();
        View commentList = Mine.next(centre).getWindow().getDecorView();
        TestServer.await(() -> Mine.rows(commentList, R.id.msg_detail_recyler_view).getChildCount() == 1);
        View comment = Mine.rows(commentList, R.id.msg_detail_recyler_view).getChildAt(0);
        assertEquals("Liked", Mine.text(comment, R.id.comment_name));
        // The comment's detail line prefixes the commented post's message with fixed text.
        assertEquals("我的帖子：My post", Mine.text(comment, R.id.comment_detail));

        Mine.rows(v, R.id.recycler_view).getChildAt(4).findViewById(R.id.mine_shop_layout).performClick();
        SMMsgDetailActivity chats = Mine.next(centre);
        View c = chats.getWindow().getDecorView();
        // Both chats are listed newest first, so Fan's chat, sent at 300, is row 0.
        TestServer.await(() -> Mine.rows(c, R.id.msg_detail_recyler_view).getChildCount() == 2);
        assertEquals("Fan", Mine.text(Mine.rows(c, R.id.msg_detail_recyler_view).getChildAt(0), R.id.msg_shop_chat_name));
        Mine.rows(c, R.id.msg_detail_recyler_view).getChildAt(0).findViewById(R.id.delete_item).performClick();
        TestServer.await(() -> Mine.rows(c, R.id.msg_detail_recyler_view).getChildCount() == 1);
        assertEquals("Liked", Mine.text(Mine.rows(c, R.id.msg_detail_recyler_view).getChildAt(0), R.id.msg_shop_chat_name));
        // Deleting all chats asks for confirmation in a dialog, which the looper idle makes show
        // before yes is clicked.
        chats.findViewById(R.id.delete_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_yes).performClick();
        TestServer.await(() -> Mine.rows(c, R.id.msg_detail_recyler_view).getChildCount() == 0);

        // Reopening the centre reloads it, so the counts reflect rows read and chats deleted
        // above.
        View again = Mine.open(main, R.id.noticeIv).getWindow().getDecorView();
        TestServer.await(() -> Mine.rows(again, R.id.recycler_view).getChildCount() == 10);
        // Rows whose lists were opened no longer show an unread count.
        assertEquals(View.GONE, Mine.rows(again, R.id.recycler_view).getChildAt(8).findViewById(R.id.mine_shop_un_readCount).getVisibility());
        assertEquals(View.GONE, Mine.rows(again, R.id.recycler_view).getChildAt(6).findViewById(R.id.mine_shop_un_readCount).getVisibility());
        // With no chats left, the chat row shows the empty text in place of a message.
        assertEquals("暂无消息", Mine.text(Mine.rows(again, R.id.recycler_view).getChildAt(4), R.id.mine_shop_content));
    }

    /** Official notices come ten at a time, newest first; scrolling down adds the older ones below. */
    @Test
    public void noticesPageOnward() {
        for (int i = 1; i <= 12; i++) {
            // Twelve notices with createTime 1001 to 1012 make more than one page of ten.
            Mine.insert("notices", "messageType", 1, "createTime", 1000 + i, "title", "Notice " + i, "message", "Text " + i);
        }
        MineMessageCenterActivity centre = Mine.open(Mine.mineTab(), R.id.noticeIv);
        View v = centre.getWindow().getDecorView();
        TestServer.await(() -> Mine.rows(v, R.id.recycler_view).getChildCount() == 10);
        Mine.rows(v, R.id.recycler_view).getChildAt(0).findViewById(R.id.mine_shop_layout).performClick();
        SMMsgDetailActivity notices = Mine.next(centre);
        RecyclerView list = notices.findViewById(R.id.msg_detail_recyler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Scrolling far past the end of the first page makes the list load the next page, which
        // brings the count from 10 to 12.
        list.scrollBy(0, 5000);
        TestServer.await(() -> list.getAdapter().getItemCount() == 12);
        View n = notices.getWindow().getDecorView();
        list.scrollToPosition(0);
        // Newest first: Notice 12, with createTime 1012, is at the top.
        assertEquals("Notice 12", Mine.text(Mine.rows(n, R.id.msg_detail_recyler_view).getChildAt(0), R.id.msg_offical_title));
        list.scrollToPosition(11);
        // After scrolling to position 11, Mine.rows lays the list out again, so the last laid-out
        // child is the oldest notice, Notice 1.
        RecyclerView end = Mine.rows(n, R.id.msg_detail_recyler_view);
        assertEquals("Notice 1", Mine.text(end.getChildAt(end.getChildCount() - 1), R.id.msg_offical_title));
    }
}
