/*
 * Covers reviewing goods after receipt: the buyer confirms a shipped order from the list, then
 * writes reviews that the tests read back from mallAssess. Each test starts from a freshly shipped
 * order whose map is kept, so its goods lines can be edited before a screen is built. Further
 * tests check that a row rebound to other goods keeps each goods' input, and that a failed picture
 * upload closes the busy dialog and stores nothing until it is sent again. The last checks that
 * the success notice dialog survives an activity recreate.
 */
package mallbuyer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopGoodsAssessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer confirms a sent order's receipt, then reviews its goods from the "to review" tab. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private Map<String, Object> order;

    @Before
    public void setUp() throws Exception {
        Mall.loggedIn();
        order = Mall.shippedOrder();
    }

    @Test
    public void receiveThenReview() {
        SMShopOrderCenterActivity center = Robolectric.buildActivity(SMShopOrderCenterActivity.class,
                new Intent().putExtra("page", 3)).setup().get();
        TestServer.await(() -> Mall.shows(center, "待收货"));
        // Confirms receipt on the first row of the to-receive tab (page 3); the store's status
        // must then become 2.
        OrderCenterTest.shownRow(center).findViewById(R.id.shop_order_shouhuo).performClick();
        Mall.confirm();
        TestServer.await(() -> ((Number) order.get("orderStatus")).intValue() == 2);

        // A new list on page 4 must now show the order under the to-review label.
        SMShopOrderCenterActivity toReview = Robolectric.buildActivity(SMShopOrderCenterActivity.class,
                new Intent().putExtra("page", 4)).setup().get();
        TestServer.await(() -> Mall.shows(toReview, "待评价"));
        OrderCenterTest.shownRow(toReview).findViewById(R.id.shop_order_ask_tv).performClick();
        SMShopGoodsAssessActivity review = Mall.follow(toReview, SMShopGoodsAssessActivity.class);
        TestServer.await(() -> review.findViewById(R.id.shop_confirm_edit) != null);
        ((EditText) review.findViewById(R.id.shop_confirm_edit)).setText("龟苗很活泼");
        review.findViewById(R.id.confirm).performClick();
        // The records are read once and then polled for size, so the wait relies on this being the
        // store's live list.
        List<Map<String, Object>> reviews = TestServer.store().records("mallAssess");
        TestServer.await(() -> reviews.size() == 1);
        assertEquals("龟苗很活泼", reviews.get(0).get("content"));
        // No rating was touched, so the stored star is the default "5".
        assertEquals("5", reviews.get(0).get("star"));
    }

    /** Two goods: a row bound again to the other goods (as a scrolled list reuses it) keeps each goods' own review. */
    @Test
    @SuppressWarnings("unchecked")
    public void reboundRowKeepsEachGoodsReview() {
        List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("data");
        // Both lines carry isAssess 1, as the later tests also set before reviewing, so the screen
        // lists two goods.
        lines.get(0).put("isAssess", 1);
        Map<String, Object> second = Mall.map("id", "L2", "goodsId", "2", "specificasId", "2-1", "goodsName", "石龟苗",
                "goodsCover", "files/goods-1.png", "buyCount", 1, "discountPrice", 1000, "originalPrice", 1000, "isAssess", 1,
                "isReturn", 1, "imagePath", new java.util.ArrayList<>());
        lines.add(second);
        SMShopGoodsAssessActivity review = Robolectric.buildActivity(SMShopGoodsAssessActivity.class,
                new Intent().putExtra("orderId", String.valueOf(order.get("id")))).setup().get();
        RecyclerView list = review.findViewById(R.id.or_goods_assess);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        EditText edit = row.itemView.findViewById(R.id.shop_confirm_edit);
        edit.setText("龟苗很活泼");
        ((RatingBar) row.itemView.findViewById(R.id.shop_comment_star)).setRating(3);
        // Binds the position-0 holder to position 1 the way recycling would; the edit and rating
        // views are the same objects, so text typed after this belongs to the second goods.
        list.getAdapter().bindViewHolder(row, 1);
        edit.setText("包装很好");
        review.findViewById(R.id.confirm).performClick();
        List<Map<String, Object>> reviews = TestServer.store().records("mallAssess");
        // Expected: goods 1 keeps the text and the rating 3 set before the rebind, and goods 2
        // gets the later text and the default 5.
        TestServer.await(() -> reviews.size() == 2);
        for (Map<String, Object> r : reviews) {
            boolean first = "1".equals(r.get("goodsId"));
            assertEquals(first ? "龟苗很活泼" : "包装很好", r.get("content"));
            assertEquals(first ? "3" : "5", r.get("star"));
        }
    }

    /** A picture that cannot be uploaded: the busy dialog closes with an error and no review is sent; sent again, it goes. */
    @Test
    @SuppressWarnings("unchecked")
    public void failedPictureUploadIsShown() throws Exception {
        ((List<Map<String, Object>>) order.get("data")).get(0).put("isAssess", 1);
        SMShopGoodsAssessActivity review = Robolectric.buildActivity(SMShopGoodsAssessActivity.class,
                new Intent().putExtra("orderId", String.valueOf(order.get("id")))).setup().get();
        RecyclerView list = review.findViewById(R.id.or_goods_assess);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Granting camera and storage lets the grid tap start the picker instead of a permission
        // request.
        shadowOf(review.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((GridView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mGridView)).performItemClick(null, 0, 0);
        // Answers the picker's pending request with one photo path under select_result, as if it
        // had been chosen.
        shadowOf(review).receiveResult(shadowOf(review).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(Mall.photo()))));
        // Api.baseUrl is static, so the saved value is restored in finally even if the wait fails;
        // otherwise the unreachable address would leak into later tests.
        String server = Api.baseUrl;
        Api.baseUrl = "http://127.0.0.1:9"; // the picture server cannot be reached
        try {
            review.findViewById(R.id.confirm).performClick();
            TestServer.await(() -> "图片上传失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Api.baseUrl = server;
        }
        // After the failure the private dialog field must be closed and no review stored.
        assertFalse(((Dialog) Mall.field(review, "dialog")).isShowing());
        assertEquals(0, TestServer.store().records("mallAssess").size());
        // sent again once the server is back, the review goes with its picture
        review.findViewById(R.id.confirm).performClick();
        List<Map<String, Object>> reviews = TestServer.store().records("mallAssess");
        TestServer.await(() -> reviews.size() == 1);
        assertTrue(String.valueOf(reviews.get(0).get("url")).startsWith("files/"));
    }

    /** The screen turns while the success notice shows: the turned screen shows the notice again. */
    @Test
    @SuppressWarnings("unchecked")
    public void successNoticeOutlastsRotation() {
        ((List<Map<String, Object>>) order.get("data")).get(0).put("isAssess", 1);
        ActivityController<SMShopGoodsAssessActivity> screen = Robolectric.buildActivity(SMShopGoodsAssessActivity.class,
                new Intent().putExtra("orderId", String.valueOf(order.get("id")))).setup();
        RecyclerView list = screen.get().findViewById(R.id.or_goods_assess);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        screen.get().findViewById(R.id.confirm).performClick();
        // The notice fragment must exist under its tag before the activity is recreated.
        TestServer.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("ActivityNoticeDialog") != null);
        // recreate rebuilds the activity, and the fragment manager restores the dialog fragment
        // under the same tag; its dialog must still hold the success text.
        DialogFragment notice = (DialogFragment) screen.recreate().get().getSupportFragmentManager().findFragmentByTag("ActivityNoticeDialog");
        assertTrue(Mall.texts(notice.getDialog().getWindow().getDecorView()).contains("提交成功"));
    }
}
