/*
 * Drives the search screen under Robolectric. Each test first seeds records through TestServer and
 * Hp, then runs queries through the search helper. Results arrive asynchronously, so every check
 * polls with TestServer.await until the result list's adapter shows the expected count or text.
 * One test searches posts, switches the category to users through a popup menu, and ends with a
 * query that matches nothing. The other seeds thirteen news items and checks that scrolling to the
 * end appends the rest.
 */
package homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuixuHPActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.HomePagerSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import support.TestServer;

/** Search everything: supply posts, then another category (users), and a search with no hit. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() {
        // Runs before every test, start first and then reset, so each test seeds all of its own
        // records afterwards.
        TestServer.start();
        TestServer.reset();
    }

    /**
     * Searches the way a user does: focus the box, set the word, then fire IME_ACTION_SEARCH on
     * the box. Callers must await the results themselves, because the request is answered later.
     */
    private static void search(HomePagerSearchActivity search, String word) {
        EditText box = (EditText) search.findViewById(R.id.search_init);
        box.requestFocus();
        // the search key comes from the focused box (Robolectric keeps the activity's focus apart)
        shadowOf(search).setCurrentFocus(box);
        // The text is set before the editor action, so the search reads the new word.
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesSupplyPostsThenUsers() {
        // Two posts by different users, and only the first contains the query word 黄缘. The post
        // search must therefore yield exactly one row.
        Hp.supply(Hp.user("老王", 0), 1, "出售黄缘苗子十只", "1", 12000);
        Hp.supply(Hp.user("小李", 0), 2, "求购草龟", "3", 0);
        GuixuHPActivity hp = Hp.start(GuixuHPActivity.class, null);
        hp.findViewById(R.id.guixu_search).performClick();
        HomePagerSearchActivity search = Hp.next(hp, HomePagerSearchActivity.class);
        // Waits until search_all_search holds two children, so the screen's initial load has
        // finished before the first query runs.
        TestServer.await(() -> ((android.view.ViewGroup) search.findViewById(R.id.search_all_search)).getChildCount() == 2);

        search(search, "黄缘");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_view);
        // The adapter can still be null before the first reply, so the null check must come before
        // getItemCount.
        TestServer.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        assertEquals("出售黄缘苗子十只", Hp.text(Hp.laidOut(results).getChildAt(0), R.id.user_title));

        search.findViewById(R.id.menu_tak).performClick();
        // The category popup is read from the field sgSearchMenuPop through Hp.field. The 龟友 label
        // confirms the switch to users before the next search.
        Hp.pop(Hp.field(search, "sgSearchMenuPop")).findViewById(R.id.menu_user).performClick();
        assertEquals("龟友", Hp.text(search.getWindow().getDecorView(), R.id.type_name));
        search(search, "小李");
        // Both the count and the name are awaited. The list still holds one post row from the last
        // search, so a count of 1 alone would pass at once.
        TestServer.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1
                && Hp.text(Hp.laidOut(results).getChildAt(0), R.id.user_name).equals("小李"));

        search(search, "没有的人");
        // A query matching nothing passes only once the no_data view becomes visible.
        TestServer.await(() -> search.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    /** News (type 9) with more than a page of hits: scrolled to the end, it adds the older ones, each once. */
    @Test
    public void newsSearchScrolledToTheEndAddsTheNextPage() {
        // createTime falls by one for each i, so item 1 is newest. The first await expects ten
        // rows, which leaves three for the next page.
        for (int i = 1; i <= 13; i++) {
            TestServer.insert("news", Hp.map("columnId", 1, "type", 1, "listViewType", 1, "title", "翻页新闻" + i,
                    "img", "n.jpg", "label", "翻页", "createTime", 1700001000 - i));
        }
        // Opens the search directly with the extra type 9, without going through the home page.
        HomePagerSearchActivity search = Hp.start(HomePagerSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePagerSearchActivity.class).putExtra("type", 9));
        search(search, "翻页新闻");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_view);
        TestServer.await(() -> {
            // Idles the main looper 20 ms on each poll so that posted layout work runs and the
            // list gets child views before the scroll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return results.getAdapter() != null && results.getAdapter().getItemCount() == 10 && results.getChildCount() > 0;
        });
        RecyclerView.Adapter<?> first = results.getAdapter();
        results.scrollBy(0, 5000);
        TestServer.await(() -> results.getAdapter().getItemCount() >= 13);
        // Exactly 13 means the three older items came once each. assertSame checks that they were
        // appended to the same adapter rather than to a new one.
        assertEquals(13, results.getAdapter().getItemCount());
        assertSame(first, results.getAdapter());
    }
}
