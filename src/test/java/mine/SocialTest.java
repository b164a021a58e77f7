package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyFansAndGZActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserCenterCountActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import support.TestServer;

/** Jobs V17-V22: another user's page, follows and fans, collections, my posts, messages. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private Map<String, Object> me, liked, fan;

    /** I follow "liked"; "fan" follows me; "liked" has a post in a circle. */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.reset();
        me = Mine.user("13800000021", "secret1", "Me");
        liked = Mine.user("13800000022", "secret1", "Liked");
        fan = Mine.user("13800000023", "secret1", "Fan");
        Mine.insert("userFollows", "userId", me.get("id"), "attentionUserId", liked.get("id"));
        Mine.insert("userFollows", "userId", fan.get("id"), "attentionUserId", me.get("id"));
        Map<String, Object> pond = Mine.insert("gmCircles", "title", "Pond");
        Mine.insert("gmPosts", "userId", liked.get("id"), "circleId", pond.get("id"), "createTime", 100,
                "content", "{\"type\":\"1\",\"message\":\"Hello turtles\"}");
        Mine.login(me);
    }

    private static View page(MineMyFansAndGZActivity a, int index) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == index + 1) return f.getView();
        }
        throw new AssertionError("no page " + index);
    }

    /** V19: the mine tab's follow count opens my follows; the fans page lists my fan, who I follow back. */
    @Test
    public void myFollowsAndFans() {
        MineMyFansAndGZActivity a = Mine.open(Mine.mineTab(), R.id.followLayout);
        TestServer.await(() -> Mine.rows(page(a, 0), R.id.recycler_view).getChildCount() == 1);
        assertEquals("Liked", Mine.text(Mine.rows(page(a, 0), R.id.recycler_view).getChildAt(0), R.id.user_name));
        a.findViewById(R.id.fans_rl).performClick();
        TestServer.await(() -> Mine.rows(page(a, 1), R.id.recycler_view).getChildCount() == 1);
        View row = Mine.rows(page(a, 1), R.id.recycler_view).getChildAt(0);
        assertEquals("Fan", Mine.text(row, R.id.user_name));
        row.findViewById(R.id.gm_item_focus).performClick();
        TestServer.await(() -> TestServer.store().records("userFollows").size() == 3);
        assertEquals(String.valueOf(fan.get("id")), TestServer.store().records("userFollows").get(2).get("attentionUserId"));
    }

    /** V17: a followed user's row opens their page: profile, counts, their post; unfollow, then chat. */
    @Test
    public void anotherUsersPage() {
        MineMyFansAndGZActivity a = Mine.open(Mine.mineTab(), R.id.followLayout);
        TestServer.await(() -> Mine.rows(page(a, 0), R.id.recycler_view).getChildCount() == 1);
        Mine.rows(page(a, 0), R.id.recycler_view).getChildAt(0).findViewById(R.id.fans_ll).performClick();
        MineUserCenterActivity user = Mine.next(a);
        View v = user.getWindow().getDecorView();
        TestServer.await(() -> "Liked".equals(Mine.text(v, R.id.user_name)) && Mine.rows(v, R.id.recycler_view).getChildCount() == 1);
        assertEquals("1", Mine.text(v, R.id.fans_count));
        assertEquals("已关注", Mine.text(v, R.id.user_center_tv1));
        assertEquals("全部动态（1）", Mine.text(v, R.id.all_message));
        assertEquals("Hello turtles", Mine.text(Mine.rows(v, R.id.recycler_view).getChildAt(0), R.id.user_title));
        assertEquals("来自 Pond", Mine.text(Mine.rows(v, R.id.recycler_view).getChildAt(0), R.id.circle_name));

        user.findViewById(R.id.user_center_ll1).performClick();
        TestServer.await(() -> "关注".equals(Mine.text(v, R.id.user_center_tv1)));
        assertEquals("0", Mine.text(v, R.id.fans_count));
        user.findViewById(R.id.user_center_ll2).performClick();
        TestServer.await(() -> shadowOf(user).peekNextStartedActivity() != null);
        assertEquals(SMContactCSActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    /** V18: on a user's page, their fans: the list names the people who follow them. */
    @Test
    public void aUsersFans() {
        MineUserCenterActivity user = Robolectric.buildActivity(MineUserCenterActivity.class,
                new android.content.Intent().putExtra("id", String.valueOf(liked.get("id")))).setup().get();
        TestServer.await(() -> "1".equals(Mine.text(user.getWindow().getDecorView(), R.id.fans_count)));
        MineUserCenterCountActivity fans = Mine.open(user, R.id.fans_ll);
        View v = fans.getWindow().getDecorView();
        assertEquals("粉丝列表", Mine.text(v, R.id.title));
        TestServer.await(() -> Mine.rows(v, R.id.recycler_view).getChildCount() == 1);
        assertEquals("Me", Mine.text(Mine.rows(v, R.id.recycler_view).getChildAt(0), R.id.user_name));
    }
}
