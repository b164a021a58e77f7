/*
 * Walks one full provider application. It places the device and the GPS at the same spot, logs in,
 * and seeds a province with a city under it and two pictures on the device. It then goes from the
 * service tab through the provider list and the terms screen to the form. The form gets a face
 * picture, text fields, a type and a working time from popups, an address from the map screen, and
 * two brief pictures, and is then submitted. The resulting provider record and the unpaid fee
 * order are checked in the server's store. Each step waits on a visible effect before the next,
 * since the screens fill from the server.
 */
package providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProiderMapAddressSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderAllProviderActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderApplyActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMemoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import support.TestServer;

/** Become a provider from the provider list: terms, the form, a map address, the unpaid fee. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    /**
     * Starts the test server and empties its store before each test, so records from another test
     * cannot leak in.
     */
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
    }

    @Test
    public void applyAsProvider() throws Exception {
        Providers.locate(23.0, 113.1);
        Map<String, Object> me = Providers.login("Li");
        Map<String, Object> province = new HashMap<>();
        province.put("name", "广东");
        // insert returns the stored record, and its id becomes the city's parentId.
        province = TestServer.insert("provinces", province);
        Map<String, Object> city = new HashMap<>();
        city.put("name", "佛山");
        city.put("parentId", province.get("id"));
        // The provider's cityId is later expected to be this city's id.
        city = TestServer.insert("cities", city);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a last known fix at the same point passed to Providers.locate.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.0);
        here.setLongitude(113.1);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Two pictures on the device: index 0 serves the face, and indexes 0 and 1 serve the brief
        // images.
        Pictures.onDevice(2);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_service).performClick();
        TestServer.await(() -> main.findViewById(R.id.core_service_all) != null);
        main.findViewById(R.id.core_service_all).performClick();
        ProviderAllProviderActivity all = Providers.next(main, ProviderAllProviderActivity.class);
        // The open-shop button is clicked only once it has become visible.
        TestServer.await(() -> all.findViewById(R.id.openshop).getVisibility() == View.VISIBLE);
        all.findViewById(R.id.openshop).performClick();
        ProviderMemoActivity memo = Providers.next(all, ProviderMemoActivity.class);
        memo.findViewById(R.id.sure_init).performClick();
        ProviderApplyActivity apply = Providers.next(memo, ProviderApplyActivity.class);
        View form = apply.getWindow().getDecorView();

        apply.findViewById(R.id.apply_face_iv).performClick();
        Pictures.pick(apply, 0);
        // Waits until the form's faceImg is no longer empty, meaning the picked picture was taken
        // into the form.
        TestServer.await(() -> !"".equals(Providers.field(apply, "faceImg")));
        Providers.type(apply, R.id.apply_name, "龟乐园");
        Providers.type(apply, R.id.apply_phone, "13800001111");
        Providers.type(apply, R.id.apply_username, "李先生");
        Providers.type(apply, R.id.editText, "专业养殖石龟");
        // The type choices must be loaded, which shows as a non-empty type, before the type popup
        // can offer them.
        TestServer.await(() -> !"".equals(Providers.field(apply, "type")));
        apply.findViewById(R.id.provider_type).performClick();
        // wanchen confirms the popup with its preselected choice; the expected results are "龟苗养殖场"
        // here and "07:00到17:00" for the time.
        latestPopup().getContentView().findViewById(R.id.wanchen).performClick();
        assertEquals("龟苗养殖场", Providers.text(form, R.id.provider_type_tv));
        apply.findViewById(R.id.provider_time).performClick();
        latestPopup().getContentView().findViewById(R.id.wanchen).performClick();
        assertEquals("07:00到17:00", Providers.text(form, R.id.provider_time_tv));

        apply.findViewById(R.id.provider_address).performClick();
        // The request intent is read before Providers.next opens the map screen; receiveResult
        // later needs it to match the result to this request.
        ShadowActivity.IntentForResult toMap = shadowOf(apply).peekNextStartedActivityForResult();
        ProiderMapAddressSelectActivity map = Providers.next(apply, ProiderMapAddressSelectActivity.class);
        View mapView = map.findViewById(R.id.map);
        // The map view gets an exact 720 by 600 size and a layout before a place is picked.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 720, 600);
        // startResult is handed a place directly, as if it were chosen on the map, and the map
        // screen then finishes.
        map.startResult(new PoiItem("龟乐园", "佛山市禅城区", new LatLonPoint(23.02, 113.12), "广东省", "佛山市"));
        TestServer.await(map::isFinishing);
        // The result is delivered to the form by hand, using the map screen's result intent.
        shadowOf(apply).receiveResult(toMap.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("龟乐园", Providers.text(form, R.id.provider_address_tv));

        GridView grid = (GridView) apply.findViewById(R.id.mGridView);
        // Clicking the grid's first cell opens the picker; both device pictures are picked, giving
        // "2/9张": two of at most nine.
        grid.performItemClick(null, 0, 0);
        Pictures.pick(apply, 0, 1);
        assertEquals("2/9张", Providers.text(form, R.id.imageCount));

        // Submitting creates the provider record; the wait lasts until one exists.
        apply.findViewById(R.id.confirm_change).performClick();
        TestServer.await(() -> !TestServer.store().records("providers").isEmpty());
        Map<String, Object> mine = TestServer.store().records("providers").get(0);
        assertEquals(String.valueOf(me.get("id")), String.valueOf(mine.get("userId")));
        assertEquals(String.valueOf(city.get("id")), String.valueOf(mine.get("cityId")));
        assertEquals("07:00到17:00", mine.get("workTime"));
        // briefImg holds the two picked pictures joined by commas, so splitting gives 2; endTime
        // stays null for a new, unpaid provider.
        assertEquals(2, String.valueOf(mine.get("briefImg")).split(",").length);
        assertNull(mine.get("endTime"));

        // After submitting, a payment popup appears; the wait needs it to be showing and to hold
        // its pay button.
        TestServer.await(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.commodity_pay) != null);
        View pay = latestPopup().getContentView();
        // The fee is 365 yuan, and the order's amount is stored as the string "365".
        assertEquals("确认支付：365元", Providers.text(pay, R.id.price));
        // wx selects the payment way before pay is pressed.
        pay.findViewById(R.id.wx).performClick();
        pay.findViewById(R.id.commodity_pay).performClick();
        // the stand-in stores the order, then its amount: the order is whole once its answer reached the form
        TestServer.await(() -> !TestServer.store().records("providerOrders").isEmpty() && Providers.field(apply, "batchId") != null);
        Map<String, Object> order = TestServer.store().records("providerOrders").get(0);
        assertEquals(String.valueOf(mine.get("id")), String.valueOf(order.get("providerId")));
        assertEquals("365", order.get("amount"));
        // paid is 0 and the form stays open: the order exists, but nothing was paid.
        assertEquals(0, order.get("paid"));
        assertTrue(!apply.isFinishing());
    }

    /**
     * The latest popup window shown in the app, or null if none was shown.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
