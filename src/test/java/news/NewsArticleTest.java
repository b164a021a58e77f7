/*
 * Drives the three article detail screens from the news list and checks the screens and the test
 * server's store together. A type-1 article is liked, favourited and unliked, and then its related
 * list is opened. A type-2 picture article pages through its captions, and still opens and shares
 * when it has no pictures. A type-3 video article opens the share sheet and tries to share to a
 * friend. Each test seeds its articles with newsWith, taps a title, follows the started screen
 * with next, and polls with until because the screens fill in only as the main looper runs.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsAboutActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleOneDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleThreeDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleTwoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsHpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** Read an article in its three layouts, related news, share it. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest extends NewsTest {

    @Test
    public void webArticleIsLikedAndKeptWithItsRelatedNews() {
        // The logged-in user's id is kept so the favourite record can be checked as belonging to
        // them.
        Map<String, Object> user = login("读者");
        // Both articles go into one new column. Their createTime is 1700001000 minus the argument
        // index (0, then 3), so the first one is newest and is the title newsWith waits for.
        NewsHpActivity hp = newsWith(1, "网页文章", "", 1, "同栏目的另一篇", "");
        tap(text(hp, "网页文章"));
        NewsArticleOneDetailActivity one = next(hp, NewsArticleOneDetailActivity.class);
        // Both conditions are needed because the header title and the related list fill in
        // separately.
        until(() -> text(one, "同栏目的另一篇") != null
                && "网页文章".contentEquals(((TextView) one.findViewById(R.id.title)).getText()));

        one.findViewById(R.id.goods_img).performClick();
        // The first tap turns the like count text from zero to one.
        until(() -> "1人赞".contentEquals(((TextView) one.findViewById(R.id.goods_numb)).getText()));
        one.findViewById(R.id.collect_img).performClick();
        // A favourite leaves no mark the test reads on screen, so the store is polled instead.
        until(() -> TestServer.store().records("newsFavorites").size() == 1);
        assertEquals(user.get("id"), TestServer.store().records("newsFavorites").get(0).get("userId"));
        one.findViewById(R.id.goods_img).performClick();
        until(() -> "0人赞".contentEquals(((TextView) one.findViewById(R.id.goods_numb)).getText()));
        // After the second tap the count is back to zero and no dig record remains, so like works
        // as a toggle.
        assertEquals(0, TestServer.store().records("newsDigs").size());

        // The related news in full
        one.findViewById(R.id.about_rl).performClick();
        // The related screen lists the other article of the column but never the one being read.
        NewsAboutActivity about = next(one, NewsAboutActivity.class);
        until(() -> text(about, "同栏目的另一篇") != null);
        assertNull(text(about, "网页文章"));
    }

    @Test
    public void pictureArticlePagesThroughItsCaptions() {
        // For a picture article the content is a JSON array of url/message pairs, and each message
        // becomes a page's caption.
        NewsHpActivity hp = newsWith(2, "图片文章",
                "[{\"url\":\"p1.jpg\",\"message\":\"第一张的说明\"},{\"url\":\"p2.jpg\",\"message\":\"第二张的说明\"}]");
        tap(text(hp, "图片文章"));
        NewsArticleTwoDetailActivity two = next(hp, NewsArticleTwoDetailActivity.class);
        until(() -> text(two, "第一张的说明") != null);
        // The indicator reads current page over total, here 1 of 2.
        assertNotNull(text(two, "1/2"));
        ((ViewPager) two.findViewById(R.id.img_viewPager)).setCurrentItem(1);
        // Moving the pager to index 1 must change both the caption and the indicator.
        until(() -> text(two, "第二张的说明") != null && text(two, "2/2") != null);
    }

    @Test
    public void pictureArticleWithoutPicturesOpensAndShares() {
        NewsHpActivity hp = newsWith(2, "无图的图片文章", "[]");
        tap(text(hp, "无图的图片文章"));
        NewsArticleTwoDetailActivity two = next(hp, NewsArticleTwoDetailActivity.class);
        // With an empty array the indicator shows 1/0 and the title still appears, so the screen
        // does not fail on zero pictures.
        until(() -> text(two, "无图的图片文章") != null && text(two, "1/0") != null);
        two.findViewById(R.id.news_share).performClick();
        // The share sheet is a dialog fragment found by its tag.
        until(() -> two.getSupportFragmentManager().findFragmentByTag("ShareShopPopUpDialog") != null);
    }

    @Test
    public void videoArticleSharedWithoutWeChatTellsSo() {
        NewsHpActivity hp = newsWith(3, "视频文章", "");
        tap(text(hp, "视频文章"));
        NewsArticleThreeDetailActivity three = next(hp, NewsArticleThreeDetailActivity.class);
        until(() -> text(three, "视频文章") != null);

        // The share sheet, then WeChat, which this device lacks
        three.findViewById(R.id.news_share).performClick();
        until(() -> three.getSupportFragmentManager().findFragmentByTag("ShareShopPopUpDialog") != null);
        // The dialog draws in its own window, outside the activity's view tree, so its title is
        // searched for through the dialog's decor view.
        until(() -> text(((android.support.v4.app.DialogFragment) three.getSupportFragmentManager()
                .findFragmentByTag("ShareShopPopUpDialog")).getDialog().getWindow().getDecorView(), "视频文章") != null);
        ((android.support.v4.app.DialogFragment) three.getSupportFragmentManager().findFragmentByTag("ShareShopPopUpDialog"))
                .getDialog().findViewById(R.id.core_share_friend).performClick();
        // The Robolectric device has no such app installed, so the friend-share tap ends in this
        // toast.
        until(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }
}
