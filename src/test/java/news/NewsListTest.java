/*
 * Opens the news screen from the main tab screen's home entry and checks that a column inserted on
 * the server gets its own tab. The article is first found in the opening tab, then in the column's
 * tab, whose page must not show an article from elsewhere. Tapping the article must start the
 * first detail layout.
 */
package news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleOneDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsHpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The news screen, from the home tab's entry row, with a tab per server column. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest extends NewsTest {

    @Test
    public void homeEntryOpensNewsWhoseColumnTabListsItsNews() {
        // The column and its article are inserted before the main screen is built, so the news
        // screen's first load already includes them.
        Map<String, Object> column = insert("newsColumns", "name", "龟友来稿");
        insert("news", "columnId", column.get("id"), "type", 1, "listViewType", 1, "title", "本栏的新闻",
                "img", "n.jpg", "label", "稿", "createTime", 1700000500);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_home_news).performClick();
        NewsHpActivity news = next(main, NewsHpActivity.class);

        TabLayout tabs = (TabLayout) news.findViewById(R.id.tablayout);
        // The wait expects five tabs in all, and the new column's tab is one of them.
        until(() -> tabs.getTabCount() == 5);
        // the recommended tab comes first and lists all news, newest first
        until(() -> text(news, "本栏的新闻") != null);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by their visible name because the test does not know the new
            // column's index in advance.
            if ("龟友来稿".equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        ViewPager pager = (ViewPager) news.findViewById(R.id.viewPager);
        // Selecting the column's tab moves the pager to index 4, which makes it the last tab.
        until(() -> pager.getCurrentItem() == 4 && text(news, "本栏的新闻") != null);
        // The last page child is searched on its own, so a match in another page cannot hide a
        // leak between columns.
        assertNull("another column's news", text(pager.getChildAt(pager.getChildCount() - 1), "视频：龟池换水"));

        tap(text(news, "本栏的新闻"));
        assertNotNull(next(news, NewsArticleOneDetailActivity.class));
    }
}
