/*
 * Covers comments on an article and the replies under a comment, checked against the test server's
 * store. The first test posts through the keyboard's send action, replies to and likes another
 * user's comment through its popup, and deletes its own comment through a dialog menu. The second
 * seeds a comment with four replies and opens the comment screen of a picture article, where at
 * most three replies preview under a link to see them all. That link opens the full reply list,
 * where one reply is liked and a fifth is added under the same parent.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleOneDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleTwoCommentActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleTwoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsCommentCallBakActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsHpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** Comment on news; reply to, like and delete comments. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentTest extends NewsTest {

    /**
     * The text is submitted through the editor's send action, as the soft keyboard's send key
     * would do, so the screen must react to that action rather than to a button.
     */
    private static void send(EditText edit, String text) {
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void commentReplyLikeAndDeleteOnTheArticle() {
        // A second user supplies a comment that is not the reader's own, which gets reply and like
        // options instead of delete.
        Map<String, Object> other = insert("users", "name", "老龟友");
        login("读者");
        NewsHpActivity hp = newsWith(1, "有评论的文章", "");
        // The article's id is read back from the store so that seeded comments can point at it.
        Object newsId = TestServer.store().first("news", "title", "有评论的文章").get("id");
        insert("newsComments", "newsId", newsId, "userId", other.get("id"), "content", "别人的评论", "createTime", 1700000000);
        tap(text(hp, "有评论的文章"));
        NewsArticleOneDetailActivity one = next(hp, NewsArticleOneDetailActivity.class);
        until(() -> text(one, "别人的评论") != null);

        EditText edit = (EditText) one.findViewById(R.id.edit_comment);
        // An empty comment is refused at once with a toast, so it can be checked without waiting.
        send(edit, "");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        send(edit, "我的评论");
        until(() -> text(one, "我的评论") != null);
        // The count of 2 is the seeded comment plus the one just sent.
        assertEquals(2, TestServer.store().records("newsComments").size());

        // another's comment: reply to it, then like it
        row(text(one, "别人的评论")).findViewById(R.id.comments_have_bean).performClick();
        // Tapping the bubble on another user's comment shows a popup whose reply item opens the
        // reply editor in the same popup.
        popup().findViewById(R.id.reply).performClick();
        ((EditText) popup().findViewById(R.id.core_reply_edit)).setText("回复一句");
        popup().findViewById(R.id.core_reply_send).performClick();
        // A reply appears under its comment as the replier's name, a colon and the text.
        until(() -> text(one, "读者: 回复一句") != null);
        row(text(one, "别人的评论")).findViewById(R.id.circle_good).performClick();
        // The like counter sits in the same list row as the comment, so it is found through row.
        until(() -> "1".contentEquals(((TextView) row(text(one, "别人的评论")).findViewById(R.id.circle_good_tv)).getText()));

        // one's own comment: delete it
        row(text(one, "我的评论")).findViewById(R.id.comments_have_bean).performClick();
        // The reader's own comment opens a dialog-fragment menu instead, and menuOf waits until
        // that dialog is the last fragment.
        tap(text(menuOf(one), "删除"));
        until(() -> text(one, "我的评论") == null);
        // Deleting removes the record from the store as well as the row from the screen.
        assertNull(TestServer.store().first("newsComments", "content", "我的评论"));
    }

    @Test
    public void allRepliesOfACommentAreListedLikedAndAnswered() {
        Map<String, Object> other = insert("users", "name", "老龟友");
        login("读者");
        NewsHpActivity hp = newsWith(2, "图片文章", "[{\"url\":\"p1.jpg\",\"message\":\"说明\"}]");
        Object newsId = TestServer.store().first("news", "title", "图片文章").get("id");
        // The top comment states replyNum 4 itself. The four replies below link to it by parentId
        // and get createTime values one second apart, so their order is fixed.
        Object comment = insert("newsComments", "newsId", newsId, "userId", other.get("id"), "content", "热评",
                "replyNum", 4, "createTime", 1700000000).get("id");
        for (int i = 1; i <= 4; i++) {
            insert("newsComments", "newsId", newsId, "parentId", comment, "userId", other.get("id"),
                    "replyUserId", other.get("id"), "content", "回复" + i, "createTime", 1700000000 + i);
        }
        tap(text(hp, "图片文章"));
        NewsArticleTwoDetailActivity two = next(hp, NewsArticleTwoDetailActivity.class);
        until(() -> text(two, "说明") != null);
        two.findViewById(R.id.comment_rl).performClick();
        NewsArticleTwoCommentActivity comments = next(two, NewsArticleTwoCommentActivity.class);
        until(() -> text(comments, "查看全部4条评论") != null);
        // The preview lines read "name:@name text", and the fourth reply is missing because the
        // preview stops at three.
        assertNull("three replies shown at most", text(comments, "老龟友:@老龟友 回复4"));

        text(comments, "查看全部4条评论").performClick();
        NewsCommentCallBakActivity replies = next(comments, NewsCommentCallBakActivity.class);
        RecyclerView list = (RecyclerView) replies.findViewById(R.id.recycler_view);
        // The full list must hold all four replies, even though only the shown rows can be found
        // by text.
        until(() -> list.getAdapter().getItemCount() == 4);
        // Scrolling lays out the last row, since text only matches views that are shown.
        list.scrollToPosition(3);
        until(() -> text(replies, "回复4") != null);
        row(text(replies, "回复4")).findViewById(R.id.circle_good).performClick();
        until(() -> "1".contentEquals(((TextView) row(text(replies, "回复4")).findViewById(R.id.circle_good_tv)).getText()));

        // Tapping a reply's bubble goes straight to the reply editor popup, with no menu first.
        row(text(replies, "回复4")).findViewById(R.id.comments_have_bean).performClick();
        ((EditText) popup().findViewById(R.id.core_reply_edit)).setText("第五条");
        popup().findViewById(R.id.core_reply_send).performClick();
        until(() -> list.getAdapter().getItemCount() == 5);
        list.scrollToPosition(4);
        until(() -> text(replies, "第五条") != null);
        Map<String, Object> reply = TestServer.store().first("newsComments", "content", "第五条");
        // A reply to a reply is still stored under the top comment, so replies stay one level
        // deep.
        assertEquals(comment, reply.get("parentId"));
        // The store keeps digNum as a Long, which is why the expected value is 1L.
        assertEquals(1L, TestServer.store().first("newsComments", "content", "回复4").get("digNum"));
    }
}
