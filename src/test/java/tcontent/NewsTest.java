package tcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.news.NewsAttentionActivity;
import com.telbevio.gui.ui.news.NewsDetailActivity;
import com.telbevio.gui.ui.news.NewsFragment;
import com.telbevio.gui.ui.news.NewsSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;
import unnamed.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The author's record, whose id the news inserted here refer to.
     */
    private Map<String, Object> author;
    /**
     * The first news record, read again after commenting to check its comment count.
     */
    private Map<String, Object> news;

    @Before
    public void setUp() {
        TestServer.reset();
        author = TC.insert("tUsers", "username", "13800000081", "name", "龟编辑");
        news = TC.insert("tNews", "categoryId", 1, "userId", author.get("id"), "title", "龟苗价格上涨", "content", "今年龟苗供不应求", "createTime", 1);
        TC.insert("tNews", "categoryId", 5, "userId", author.get("id"), "title", "草龟冬眠视频", "content", "看视频", "createTime", 2);
    }

    /**
     * Each category page shows its news in the ListView with the standard android.R.id.list id.
     * getView is non-null only once the page's view exists.
     */
    private static ListView list(Fragment page) {
        return (ListView) page.getView().findViewById(android.R.id.list);
    }

    /** The news tab with its categories as pages (the cache filled by the first visit). */
    private static ViewPager newsPager(MainActivity main) {
        View tab = TC.tab(main, 1);
        ViewPager pager = (ViewPager) tab.findViewById(R.id.pager);
        // Waits until the adapter reports six pages, which shows the categories have arrived. The
        // count is what the seeded store yields.
        TestServer.await(() -> pager.getAdapter().getCount() == 6);
        return pager;
    }

    /** Types the keyword into the news tab's search box and taps it: the search screen it opens. */
    private static NewsSearchActivity searchFromTheNewsTab(String keyword) {
        MainActivity main = TC.main();
        newsPager(main);
        // Index 1 of main.pages holds the news tab's fragment, and its view holds the search box.
        View tab = main.pages.get(1).getView();
        TC.type(tab, R.id.et_search, keyword);
        // The keyword is typed first, so the click on the box opens the search with that keyword.
        TC.click(tab, R.id.et_search);
        return TC.next(main, NewsSearchActivity.class);
    }

    /** The news categories and a category's news. */
    @Test
    public void browseNewsByCategory() {
        MainActivity main = TC.main();
        ViewPager pager = newsPager(main);
        Fragment host = main.pages.get(1);
        ListView first = list(TC.page(host.getChildFragmentManager(), pager, 0));
        // Only the category-1 news is expected on page 0; the category-5 news must not show there.
        TestServer.await(() -> TC.count(first) == 1);
        assertEquals("龟苗价格上涨", TC.text(TC.row(first, 0), R.id.tv_title));
    }

    /** A news item read, favourited and commented on. */
    @Test
    public void readFavouriteAndComment() {
        Map<String, Object> me = TC.login("username", "13800000082", "name", "阿龟");
        MainActivity main = TC.main();
        ListView first = list(TC.page(main.pages.get(1).getChildFragmentManager(), newsPager(main), 0));
        TestServer.await(() -> TC.count(first) == 1);
        TC.tap(first, 0);
        NewsDetailActivity detail = TC.next(main, NewsDetailActivity.class);
        View root = TC.root(detail);
        TestServer.await(() -> TC.text(root, R.id.tv_content).equals("今年龟苗供不应求"));
        // A look count of 1 is expected for this first opening of a news record inserted without
        // one.
        assertEquals("1", TC.text(root, R.id.tv_look_num));
        TC.click(root, R.id.lin_fav);
        // The favourite is checked in the store, and awaited because the request runs
        // asynchronously.
        TestServer.await(() -> TestServer.store().records("tNewsFavs").size() == 1);
        assertEquals(me.get("id"), TestServer.store().records("tNewsFavs").get(0).get("ownerId"));
        TC.click(root, R.id.btn_sub);
        // With the comment box still empty, the submit must be refused with this toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        TC.type(root, R.id.et_content, "涨了多少？");
        TC.click(root, R.id.btn_sub);
        ListView comments = TC.find(root.findViewById(R.id.content), ListView.class);
        TestServer.await(() -> TC.count(comments) == 1);
        assertEquals("涨了多少？", TC.text(TC.row(comments, 0), R.id.tv_content));
        assertEquals("阿龟", TC.text(TC.row(comments, 0), R.id.tv_name));
        // commentNum is read on the map returned by the insert in setUp, and must read 1 after the
        // one comment.
        assertEquals(1L, ((Number) news.get("commentNum")).longValue());
    }

    /** The search box searches the category shown; another keyword searches again; the voice hears nothing. */
    @Test
    public void searchNews() {
        NewsSearchActivity search = searchFromTheNewsTab("龟苗");
        View root = TC.root(search);
        ListView rows = list(TC.page(search.getSupportFragmentManager(), (ViewPager) root.findViewById(R.id.pager), 0));
        TestServer.await(() -> TC.count(rows) == 1);
        assertEquals("龟苗价格上涨", TC.text(TC.row(rows, 0), R.id.tv_title));
        TC.click(root, R.id.btn_voice);
        // String.valueOf turns a missing toast into "null", so the condition stays false rather
        // than throwing until the recognition-error toast appears.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("语音识别错误"));
        TC.type(root, R.id.et_search, "冬眠");
        TC.click(root, R.id.btn_action);
        // The second keyword matches no news in the category shown, so the same list must empty.
        TestServer.await(() -> TC.count(rows) == 0);
    }

    /** On the first launch, before the categories come, a tap on the search box opens nothing. */
    @Test
    public void searchBeforeAnyCategory() {
        MainActivity main = TC.main();
        // The fragment is created and added by hand, not through the tab, so it starts from this
        // empty cache entry.
        CacheStore.put("NewsCategory", null); // none cached yet, as on the first launch
        NewsFragment news = NewsFragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        TC.click(news.getView(), R.id.et_search); // its category reply is not handled yet
        // The click must start nothing while no category is known.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** After a swipe two pages away and back, the search box searches the page shown. */
    @Test
    public void searchAfterSwipingBack() {
        NewsSearchActivity search = searchFromTheNewsTab("龟苗");
        View root = TC.root(search);
        ViewPager pager = (ViewPager) root.findViewById(R.id.pager);
        // Two swipes away, to pages 1 and 2, before coming back to page 0 below.
        TC.page(search.getSupportFragmentManager(), pager, 1);
        TC.page(search.getSupportFragmentManager(), pager, 2);
        ListView rows = list(TC.page(search.getSupportFragmentManager(), pager, 0));
        TestServer.await(() -> TC.count(rows) == 1);
        TC.type(root, R.id.et_search, "冬眠");
        TC.click(root, R.id.btn_action);
        // The new keyword must reach the page shown after the swipes, so its list empties.
        TestServer.await(() -> TC.count(rows) == 0);
    }

    /** The followed (elite) news feed from the find tab holds the news on that feed only. */
    @Test
    public void followedNews() {
        // Only this record has focus set, and only it is expected on the followed feed below.
        TC.insert("tNews", "categoryId", 1, "userId", author.get("id"), "title", "龟界精英访谈", "content", "养龟二十年", "focus", 1, "createTime", 3);
        MainActivity main = TC.main();
        TC.click(TC.tab(main, 3), R.id.lin_find_2);
        NewsAttentionActivity feed = TC.next(main, NewsAttentionActivity.class);
        // The feed screen's title is checked before waiting for its rows.
        assertEquals("龟界精英", TC.text(TC.root(feed), R.id.tv_title));
        ListView rows = TC.find(feed.findViewById(R.id.content), ListView.class);
        TestServer.await(() -> TC.count(rows) == 1);
        assertEquals("龟界精英访谈", TC.text(TC.row(rows, 0), R.id.tv_title));
    }
}
