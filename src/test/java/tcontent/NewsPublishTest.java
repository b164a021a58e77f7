package tcontent;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.news.MineNewsActivity;
import com.telbevio.gui.ui.news.NewsAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NewsPublishTest {

    /**
     * Kept for its id, which the tests compare with the userId of stored news.
     */
    private Map<String, Object> me;
    private MineNewsActivity mine;

    @Before
    public void setUp() {
        // The reset comes first so that records an earlier test added cannot change the counts
        // asserted here.
        TestServer.reset();
        me = TC.login("username", "13800000091", "name", "阿龟");
        Map<String, Object> other = TC.insert("tUsers", "username", "13800000092", "name", "别人");
        TC.insert("tNews", "categoryId", 1, "userId", me.get("id"), "title", "我的投稿", "content", "一", "createTime", 1);
        TC.insert("tNews", "categoryId", 1, "userId", other.get("id"), "title", "别人的投稿", "content", "二", "createTime", 2);
        MainActivity main = TC.main();
        TC.click(TC.tab(main, 4), R.id.btn_action);
        mine = TC.next(main, MineNewsActivity.class);
    }

    /** My published news, and only mine, from the Mine tab. */
    @Test
    public void myNews() {
        ListView rows = TC.find(mine.findViewById(R.id.content), ListView.class);
        // One row, not two: the other user's news inserted in setUp must stay out of this list.
        TestServer.await(() -> TC.count(rows) == 1);
        assertEquals("我的投稿", TC.text(TC.row(rows, 0), R.id.tv_title));
    }

    /** Past the first ten of my news the next page follows, none skipped. */
    @Test
    public void myNewsNextPage() {
        // Fourteen more news with createTime 4 to 17 give fifteen of mine in all. They are
        // inserted after setUp opened its screen, so a fresh main screen and list are opened below
        // to load them.
        for (int i = 2; i <= 15; i++) TC.insert("tNews", "categoryId", 1, "userId", me.get("id"), "title", "投稿" + i, "content", "一", "createTime", 2 + i);
        MainActivity main = TC.main();
        TC.click(TC.tab(main, 4), R.id.btn_action);
        ListView rows = TC.find(TC.next(main, MineNewsActivity.class).findViewById(R.id.content), ListView.class);
        TestServer.await(() -> TC.count(rows) == 10);
        // The first page holds ten rows. Selecting the last of them, at index 9, is what must
        // bring the other five, for fifteen in all.
        rows.setSelection(9);
        TestServer.await(() -> TC.count(rows) == 15);
    }

    /** News with a picture submitted in the category picked; a missing title is refused first. */
    @Test
    public void publishNews() throws Exception {
        TC.click(TC.root(mine), R.id.btn_sub);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 0);
        NewsAddActivity add = TC.next(mine, NewsAddActivity.class);
        View root = TC.root(add);
        assertEquals("【繁养技术】资讯投稿", TC.text(root, R.id.tv_action_bar_title));
        // Pressing submit before any title is typed must end in the refusal toast.
        TC.click(root, R.id.btn_action);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        TC.type(root, R.id.et_title, "黄喉冬眠要点");
        TC.type(root, R.id.et_content, "温度控制在五度以上");
        TC.type(root, R.id.et_name, "阿龟");
        TC.type(root, R.id.et_phone, "13800000091");
        TC.tap((GridView) root.findViewById(R.id.gv_image), 0);
        TC.pickPicture(add);
        TC.click(root, R.id.btn_action);
        // The add screen finishing marks the submission as handled; only then is the store read.
        TestServer.await(add::isFinishing);
        Map<String, Object> stored = TestServer.store().records("tNews").get(2);
        assertEquals("黄喉冬眠要点", stored.get("title"));
        assertEquals(3L, ((Number) stored.get("categoryId")).longValue());
        assertEquals(me.get("id"), stored.get("userId"));
        // Exactly one image URL is expected, matching the one picture picked above.
        assertEquals(1, ((List<?>) stored.get("imgUrls")).size());
    }
}
