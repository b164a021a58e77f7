/*
 * Opens review management as the owner, where a seeded 4-star review of goods 1 is listed with its
 * product name. The reply box is first sent empty, which gives a toast and stores no
 * mallAssessReplies record. It is then sent with text, which is stored and shown under the review.
 */
package mallseller;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageGoodsAssessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.TestServer;

/** The shop answers a review of its goods (an empty answer is not sent). */
@RunWith(RobolectricTestRunner.class)
public class ReviewReplyTest {
    @Before
    public void setUp() {
        Seller.owner();
    }

    @Test
    public void replyToAReview() {
        TestServer.insert("mallAssess", Seller.map("goodsId", "1", "userId", Seller.BUYER, "star", 4, "content", "龟苗很精神",
                "orderGoodsId", "1", "createTime", 1700000100));
        SMShopManageGoodsAssessActivity reviews = Seller.menu(Seller.manage(), "评论管理", SMShopManageGoodsAssessActivity.class);
        View row = Seller.row(reviews, R.id.shop_goods_assess);
        assertEquals("龟苗很精神", Seller.text(row, R.id.shop_comment_text));
        assertEquals("商品：草龟苗", Seller.text(row, R.id.shop_comment_goods_name));
        row.findViewById(R.id.comment_back).performClick();
        // Focus is placed on the reply box before sending, as the express tests do for their
        // number box.
        org.robolectric.Shadows.shadowOf(reviews).setCurrentFocus(reviews.findViewById(R.id.comment_call_edit));
        reviews.findViewById(R.id.comment_call_send).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // The empty send reached the store with nothing.
        assertEquals(0, TestServer.store().records("mallAssessReplies").size());

        ((EditText) reviews.findViewById(R.id.comment_call_edit)).setText("谢谢支持");
        reviews.findViewById(R.id.comment_call_send).performClick();
        // Waits for the reply to show under the review, then checks the stored content.
        TestServer.await(() -> Seller.shows(reviews, "商家回复：谢谢支持"));
        assertEquals("谢谢支持", TestServer.store().records("mallAssessReplies").get(0).get("content"));
    }
}
