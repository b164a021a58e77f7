/*
 * Covers the wiki screens. One test seeds a hot and a non-hot entry plus a news item labelled with
 * the hot entry's name, opens the wiki from the main tab and then the hot entry, and checks that
 * the news shows on it. It then searches and checks that the term lands in the history. The other
 * test opens the search screen directly with a keyword matching thirteen entries and scrolls to
 * load beyond the first page.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.WikiDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.WikiHpActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.WikiSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The turtle wiki: hot entries, search, history, an entry with its news. */
@RunWith(RobolectricTestRunner.class)
public class NewsWikiTest extends NewsTest {

    @Test
    public void hotEntryAndSearchOpenEntriesAndTheSearchIsKept() {
        // Only this entry has hot set to 1; the other one shares the prefix "测试", so the later
        // search finds both.
        insert("wikis", "name", "测试龟", "title", "一种龟", "cover", "w.jpg", "imgs", "w.jpg,w2.jpg", "hot", 1);
        insert("wikis", "name", "测试龟苗", "title", "它的苗", "cover", "w.jpg", "imgs", "w.jpg", "hot", 0);
        // The news label equals the hot entry's name, which is how the entry page is expected to
        // list this news.
        insert("news", "columnId", 1, "type", 1, "listViewType", 1, "title", "讲测试龟的新闻", "img", "n.jpg",
                "label", "测试龟", "createTime", 1700000500);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The wiki link sits in the core_tab_guimi tab, so that tab is opened first and the wait
        // covers its layout appearing.
        main.findViewById(R.id.core_tab_guimi).performClick();
        until(() -> main.findViewById(R.id.wike_layout) != null);
        main.findViewById(R.id.wike_layout).performClick();
        WikiHpActivity wiki = next(main, WikiHpActivity.class);

        until(() -> text(wiki, "测试龟") != null);
        text(wiki, "测试龟").performClick();
        WikiDetailActivity entry = next(wiki, WikiDetailActivity.class);
        until(() -> text(entry, "讲测试龟的新闻") != null);
        assertNotNull(text(entry, "测试龟"));

        // The search box is still empty here, which the screen refuses with a toast instead of
        // opening results.
        wiki.findViewById(R.id.search_sure).performClick();
        assertEquals("搜索不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) wiki.findViewById(R.id.edit_text)).setText("测试");
        wiki.findViewById(R.id.search_sure).performClick();
        WikiSearchActivity search = next(wiki, WikiSearchActivity.class);
        // Waits for both hits, since the keyword matches the start of both names.
        until(() -> text(search, "测试龟苗") != null && text(search, "测试龟") != null);
        // Opening the second hit must pass its name as the "name" extra of the detail screen.
        tap(text(search, "测试龟苗"));
        assertEquals("测试龟苗", next(search, WikiDetailActivity.class).getIntent().getStringExtra("name"));
        // the search is kept in the history
        until(() -> text(wiki.findViewById(R.id.history_search_wwv), "测试") != null);
    }

    /** A search with more than a page of hits: scrolled to the end, it adds the next page, each entry once. */
    @Test
    public void searchScrolledToTheEndAddsTheNextPage() {
        // Thirteen matches against a first page of ten, as the wait below shows: the first page
        // holds 10, and the next one must add exactly 3.
        for (int i = 1; i <= 13; i++) {
            insert("wikis", "name", "翻页龟" + i, "title", "第" + i + "种", "cover", "w.jpg", "imgs", "w.jpg", "hot", 0);
        }
        // Built directly with the keyword extra, skipping the wiki home screen.
        WikiSearchActivity search = Robolectric.buildActivity(WikiSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WikiSearchActivity.class).putExtra("keyword", "翻页龟")).setup().get();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_view);
        // Also waits for child views, since the scroll needs laid-out rows to reach the end.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        // Scrolling far past the ten rows reaches the end, which asks for page two.
        list.scrollBy(0, 5000);
        until(() -> list.getAdapter().getItemCount() >= 13);
        // Exactly 13 and not more: a repeated page or entry would push the count above 13.
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
