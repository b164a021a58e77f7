package tcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.news.PostCommentFragment;
import com.telbevio.gui.ui.people.LoginActivity;
import com.telbevio.gui.ui.people.MinePostActivity;
import com.telbevio.gui.ui.post.PostAddActivity;
import com.telbevio.gui.ui.post.PostDetailActivity;
import com.telbevio.gui.ui.post.PostSearchActivity;
import com.telbevio.gui.ui.service.WebActionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import support.TestServer;
import tcore.T;

@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /**
     * The author of both posts from setUp.
     */
    private Map<String, Object> author;
    /**
     * The category-1 post: its id opens the detail screen, and its comment count is checked after
     * commenting.
     */
    private Map<String, Object> post;

    @Before
    public void setUp() {
        TestServer.reset();
        author = TC.insert("tUsers", "username", "13800000111", "name", "老龟");
        // Category 1 is the one shown on page 0, so this post is the one expected in the first
        // list.
        post = TC.insert("tPosts", "categoryId", 1, "userId", author.get("id"), "title", "我的草龟过冬了", "content", "第一次冬眠很顺利", "createTime", 1);
        TC.insert("tPosts", "categoryId", 2, "userId", author.get("id"), "title", "求交流", "content", "有广州的龟友吗", "createTime", 2);
    }

    /** The first post category's list, from the post tab. */
    private static ListView firstCategory(MainActivity main) {
        // Index 2 of the main screen's tabs holds the post pager.
        ViewPager pager = (ViewPager) TC.tab(main, 2).findViewById(R.id.pager);
        TestServer.await(() -> pager.getAdapter().getCount() == 3);
        // The page fragment lives in the child fragment manager of the tab's own fragment,
        // main.pages index 2.
        Fragment page = TC.page(main.pages.get(2).getChildFragmentManager(), pager, 0);
        return (ListView) page.getView().findViewById(android.R.id.list);
    }

    /** A post category's posts with the feed ad among them; the ad opens its link. */
    @Test
    public void browsePostsByCategory() {
        // A feed ad at position 1, which the rows below expect as the second row, after the first
        // post.
        TC.insert("tFeedAds", "imgUrl", "http://127.0.0.1:1/ad.jpg", "linkUrl", "http://127.0.0.1:1/ad.html", "title", "龟粮广告", "position", 1);
        MainActivity main = TC.main();
        ListView rows = firstCategory(main);
        // Two rows: the category-1 post and the ad. The category-2 post must stay on its own page.
        TestServer.await(() -> TC.count(rows) == 2);
        assertEquals("我的草龟过冬了", TC.text(TC.row(rows, 0), R.id.tv_title));
        assertEquals("老龟", TC.text(TC.row(rows, 0), R.id.tv_name));
        // The ad's row is an ImageView itself, not a post row with a title.
        assertTrue(TC.row(rows, 1) instanceof ImageView);
        TC.tap(rows, 1);
        // Tapping the ad row must start the web screen for its link.
        TC.next(main, WebActionActivity.class);
    }

    /** A post read, favourited and commented on. */
    @Test
    public void readFavouriteAndComment() {
        Map<String, Object> me = TC.login("username", "13800000112", "name", "阿龟");
        MainActivity main = TC.main();
        ListView rows = firstCategory(main);
        // Without a feed ad, the category-1 post is the only row.
        TestServer.await(() -> TC.count(rows) == 1);
        TC.tap(rows, 0);
        PostDetailActivity detail = TC.next(main, PostDetailActivity.class);
        View root = TC.root(detail);
        // The title bar shows the category name passed with the post.
        assertEquals("自由天地", TC.text(root, R.id.tv_action_bar_title));
        TestServer.await(() -> TC.text(root, R.id.tv_content).equals("第一次冬眠很顺利"));
        assertEquals("老龟", TC.text(root, R.id.tv_name));
        TC.click(root, R.id.lin_fav);
        TestServer.await(() -> TestServer.store().records("tPostFavs").size() == 1);
        assertEquals(me.get("id"), TestServer.store().records("tPostFavs").get(0).get("ownerId"));
        TC.type(root, R.id.et_content, "恭喜");
        TC.click(root, R.id.btn_sub);
        ListView comments = TC.find(root.findViewById(R.id.content), ListView.class);
        TestServer.await(() -> TC.count(comments) == 1);
        assertEquals("恭喜", TC.text(TC.row(comments, 0), R.id.tv_content));
        assertEquals(1L, ((Number) post.get("commentNum")).longValue());
    }

    /** The comments come ten at a time; the next page holds the eleventh. */
    @Test
    public void moreComments() {
        // Eleven comments on the same post, so one page of ten leaves the eleventh for the next
        // page.
        for (int i = 0; i < 11; i++) TC.insert("tPostComments", "postId", TC.id(post, "postId"), "content", "评论" + i);
        // Built straight from newIntent, so no category list is needed to reach the detail screen.
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                PostDetailActivity.newIntent(RuntimeEnvironment.getApplication(), TC.id(post, "postId"), "自由天地")).setup().get();
        ListView comments = TC.find(detail.findViewById(R.id.content), ListView.class);
        TestServer.await(() -> TC.count(comments) == 10);
        T.settle();
        ((PostCommentFragment) detail.getSupportFragmentManager().findFragmentById(R.id.content)).markLoading();
        TestServer.await(() -> TC.count(comments) == 11);
    }

    /** The search box searches the category shown; another keyword searches again; the voice hears nothing. */
    @Test
    public void searchPosts() {
        MainActivity main = TC.main();
        // The returned list is not used; the call only waits for the categories before the search
        // box is used.
        firstCategory(main);
        View tab = main.pages.get(2).getView();
        TC.type(tab, R.id.et_search, "冬眠");
        TC.click(tab, R.id.et_search);
        PostSearchActivity search = TC.next(main, PostSearchActivity.class);
        View root = TC.root(search);
        Fragment page = TC.page(search.getSupportFragmentManager(), (ViewPager) root.findViewById(R.id.pager), 0);
        ListView rows = (ListView) page.getView().findViewById(android.R.id.list);
        TestServer.await(() -> TC.count(rows) == 1);
        assertEquals("我的草龟过冬了", TC.text(TC.row(rows, 0), R.id.tv_title));
        TC.click(root, R.id.btn_voice);
        // String.valueOf keeps the condition false on a missing toast, until the recognition-error
        // toast appears.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("语音识别错误"));
        TC.type(root, R.id.et_search, "交流");
        TC.click(root, R.id.btn_action);
        // The second keyword matches nothing in category 1, so the list shown empties.
        TestServer.await(() -> TC.count(rows) == 0);
    }

    /** After a swipe two pages away and back, the search box searches the page shown. */
    @Test
    public void searchAfterSwipingBack() {
        MainActivity main = TC.main();
        firstCategory(main);
        View tab = main.pages.get(2).getView();
        TC.type(tab, R.id.et_search, "冬眠");
        TC.click(tab, R.id.et_search);
        PostSearchActivity search = TC.next(main, PostSearchActivity.class);
        View root = TC.root(search);
        ViewPager pager = (ViewPager) root.findViewById(R.id.pager);
        // Swipes to pages 1 and 2 come before the return to page 0.
        TC.page(search.getSupportFragmentManager(), pager, 1);
        TC.page(search.getSupportFragmentManager(), pager, 2);
        Fragment page = TC.page(search.getSupportFragmentManager(), pager, 0);
        ListView rows = (ListView) page.getView().findViewById(android.R.id.list);
        TestServer.await(() -> TC.count(rows) == 1);
        TC.type(root, R.id.et_search, "交流");
        TC.click(root, R.id.btn_action);
        // A search on the page shown after the swipes must empty its list.
        TestServer.await(() -> TC.count(rows) == 0);
    }

    /** With no post category yet, a tap on the search box opens nothing and the tab stays. */
    @Test
    public void searchBeforeAnyCategory() {
        // Emptying the categories before the main screen starts leaves the post tab with none.
        TestServer.store().records("tPostCategories").clear();
        MainActivity main = TC.main();
        TC.click(TC.tab(main, 2), R.id.et_search);
        // The click must start no screen while there are no categories.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A post with a picture in the category shown; a missing title is refused first. */
    @Test
    public void publishAPost() throws Exception {
        Map<String, Object> me = TC.login("username", "13800000113", "name", "阿龟");
        MainActivity main = TC.main();
        firstCategory(main);
        // The publish button on the post tab opens the add screen for the category shown.
        TC.click(main.pages.get(2).getView(), R.id.btn_action);
        PostAddActivity add = TC.next(main, PostAddActivity.class);
        View root = TC.root(add);
        assertEquals("【自由天地】发布帖子", TC.text(root, R.id.tv_action_bar_title));
        TC.click(root, R.id.btn_action);
        // An empty title must be refused with this toast before anything else is checked.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        TC.type(root, R.id.et_title, "晒晒我的龟");
        TC.type(root, R.id.et_content, "刚换了新缸");
        TC.tap((GridView) root.findViewById(R.id.gv_image), 0);
        TC.pickPicture(add);
        TC.click(root, R.id.btn_action);
        TestServer.await(add::isFinishing);
        // The store's third post record is checked as the submitted one.
        Map<String, Object> stored = TestServer.store().records("tPosts").get(2);
        assertEquals("晒晒我的龟", stored.get("title"));
        // categoryId 1 is the category on page 0, the page shown when publishing.
        assertEquals(1L, ((Number) stored.get("categoryId")).longValue());
        assertEquals(me.get("id"), stored.get("userId"));
        // One image URL, matching the one picture picked.
        assertEquals(1, ((List<?>) stored.get("imgUrls")).size());
    }

    /** My posts, and only mine, from the Mine tab. */
    @Test
    public void myPosts() {
        Map<String, Object> me = TC.login("username", "13800000114", "name", "阿龟");
        // My one post, in category 2, sits beside setUp's two posts by the author; only mine is
        // expected.
        TC.insert("tPosts", "categoryId", 2, "userId", me.get("id"), "title", "我的帖子", "content", "一", "createTime", 3);
        MainActivity main = TC.main();
        // ll_mine_3 on the Mine tab opens the list of my posts.
        TC.click(TC.tab(main, 4), R.id.ll_mine_3);
        MinePostActivity mine = TC.next(main, MinePostActivity.class);
        ListView rows = TC.find(mine.findViewById(R.id.content), ListView.class);
        TestServer.await(() -> TC.count(rows) == 1);
        assertEquals("我的帖子", TC.text(TC.row(rows, 0), R.id.tv_title));
    }

    /** The publish dialog of my posts lists each post category once. */
    @Test
    public void myPostsCategoryDialog() {
        TC.login("username", "13800000115", "name", "阿龟");
        MinePostActivity mine = Robolectric.buildActivity(MinePostActivity.class).setup().get();
        TC.click(TC.root(mine), R.id.btn_sub);
        // The adapter of the dialog's item list is read directly, to compare it item by item.
        android.widget.ListAdapter items = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals(3, items.getCount());
        // Item i must carry the name of the i-th category in the store, so each category is listed
        // once and in the store's order.
        for (int i = 0; i < 3; i++) assertEquals(TestServer.store().records("tPostCategories").get(i).get("name"), items.getItem(i).toString());
    }

    /** Logged out, favouriting a post asks for the login and stores nothing. */
    @Test
    public void favouriteNeedsTheLogin() {
        // This test makes no login call before opening the detail.
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                PostDetailActivity.newIntent(RuntimeEnvironment.getApplication(), TC.id(post, "postId"), "自由天地")).setup().get();
        View root = TC.root(detail);
        TestServer.await(() -> TC.text(root, R.id.tv_content).equals("第一次冬眠很顺利"));
        TC.click(root, R.id.lin_fav);
        // A login screen must start, and no favourite may be stored.
        TC.next(detail, LoginActivity.class);
        assertTrue(TestServer.store().records("tPostFavs").isEmpty());
    }
}
