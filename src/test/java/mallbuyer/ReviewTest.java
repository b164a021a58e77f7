package mallbuyer;

import android.content.Intent;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopGoodsAssessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import support.TestServer;

import static org.junit.Assert.assertEquals;

/** V91: the buyer confirms a sent order's receipt, then reviews its goods from the "to review" tab. */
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
        OrderCenterTest.shownRow(center).findViewById(R.id.shop_order_shouhuo).performClick();
        Mall.confirm();
        TestServer.await(() -> ((Number) order.get("orderStatus")).intValue() == 2);

        SMShopOrderCenterActivity toReview = Robolectric.buildActivity(SMShopOrderCenterActivity.class,
                new Intent().putExtra("page", 4)).setup().get();
        TestServer.await(() -> Mall.shows(toReview, "待评价"));
        OrderCenterTest.shownRow(toReview).findViewById(R.id.shop_order_ask_tv).performClick();
        SMShopGoodsAssessActivity review = Mall.follow(toReview, SMShopGoodsAssessActivity.class);
        TestServer.await(() -> review.findViewById(R.id.shop_confirm_edit) != null);
        ((EditText) review.findViewById(R.id.shop_confirm_edit)).setText("龟苗很活泼");
        review.findViewById(R.id.confirm).performClick();
        List<Map<String, Object>> reviews = TestServer.store().records("mallAssess");
        TestServer.await(() -> reviews.size() == 1);
        assertEquals("龟苗很活泼", reviews.get(0).get("content"));
        assertEquals("5", reviews.get(0).get("star"));
    }
}
