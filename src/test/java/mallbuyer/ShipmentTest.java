/*
 * Opens the to-receive tab (page 3) for a shipped order and follows its tracking button to the
 * logistics screen, which must show the shipment's number and carrier.
 */
package mallbuyer;

import android.content.Intent;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.ViewLogisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestServer;

import static org.junit.Assert.assertEquals;

/** A sent order, in my orders' "to receive" tab, shows its carrier, number and way. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentTest {
    @Before
    public void setUp() throws Exception {
        Mall.loggedIn();
        Mall.shippedOrder();
    }

    @Test
    public void trackSentOrder() {
        SMShopOrderCenterActivity center = Robolectric.buildActivity(SMShopOrderCenterActivity.class,
                new Intent().putExtra("page", 3)).setup().get();
        TestServer.await(() -> Mall.shows(center, "待收货"));
        // The first row of the visible list is the only shipped order seeded in setUp.
        OrderCenterTest.shownRow(center).findViewById(R.id.shop_order_wuliu).performClick();
        ViewLogisticsActivity track = Mall.follow(center, ViewLogisticsActivity.class);
        TestServer.await(() -> Mall.shows(track, "SF1234567") && Mall.shows(track, "顺丰速运"));
        // The text count halved must be 1, so the list holds two or three texts in all, given
        // integer division.
        assertEquals(1, Mall.texts(track.findViewById(R.id.view_logistics_recyler_view)).size() / 2);
    }
}
