/*
 * Checks how service providers are listed and filtered around a fixed location at 23.0, 113.1.
 * This covers the service tab, the all-providers screen filtered by type and by region, and
 * markers on the map, including a provider with no position and the call permission flow. Each
 * test seeds providers through Providers.provider and changes fields on the returned records
 * before any screen is built. It then waits on list counts or on the map's child views rather than
 * on timing.
 */
package providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.maps.MapView;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderAllNavigationActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderAllProviderActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import support.TestServer;

/** Browse the service providers nearby, by type, by region, and on the map. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Before
    public void setUp() {
        // Every test begins with the server running and an empty store.
        TestServer.start();
        TestServer.reset();
    }

    @Test
    public void browseNearbyByTypeAndOnTheMap() {
        Providers.locate(23.0, 113.1);
        // Arguments are owner, name, type, latitude and longitude; types 1 and 2 show as "龟苗养殖场"
        // and "饲料", and this one lies half a degree away on both axes.
        Providers.provider(null, "远方龟场", 1, 23.5, 113.5);
        Map<String, Object> near = Providers.provider(null, "近处饲料", 2, 23.01, 113.1);
        // An endTime of "1000" marks this provider as expired, so the tab lists only the other
        // two.
        Providers.provider(null, "过期龟药", 3, 23.0, 113.1).put("endTime", "1000");

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_service).performClick();
        TestServer.await(() -> main.findViewById(R.id.core_service_list) != null
                && ((RecyclerView) main.findViewById(R.id.core_service_list)).getAdapter().getItemCount() == 2);
        RecyclerView tab = (RecyclerView) main.findViewById(R.id.core_service_list);
        // Nearest first: 0.01 degree of latitude is about 1.1 km, so "近处饲料" shows " 1km" and comes
        // ahead of "远方龟场", which is about half a degree away.
        assertEquals(Arrays.asList("近处饲料", "远方龟场"), Providers.column(tab, R.id.name_tv));
        assertEquals(Arrays.asList("饲料", "龟苗养殖场"), Providers.column(tab, R.id.typename_tv));
        assertTrue(Providers.column(tab, R.id.address_tv).get(0).endsWith(" 1km"));

        main.findViewById(R.id.core_service_all).performClick();
        ProviderAllProviderActivity all = Providers.next(main, ProviderAllProviderActivity.class);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The click sits inside the wait so it is retried; each round clicks only while no popup
        // shows, so a shown popup is not toggled shut.
        TestServer.await(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown == null || !shown.isShowing()) {
                all.findViewById(R.id.type_l2).performClick(); // opens once the types are in
            }
            shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing type 1 leaves only "远方龟场", and the type label takes the chosen name.
        Providers.row((RecyclerView) types.getContentView().findViewById(R.id.recycler_view), R.id.tv1, "龟苗养殖场")
                .findViewById(R.id.ll1).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("远方龟场"), Providers.column(list, R.id.name_tv));
        assertEquals("龟苗养殖场", Providers.text(all.getWindow().getDecorView(), R.id.type_tv2));

        all.findViewById(R.id.all_location).performClick();
        ProviderAllNavigationActivity map = Providers.next(all, ProviderAllNavigationActivity.class);
        MapView mapView = (MapView) map.findViewById(R.id.map);
        // Two child views, one marker each for the two unexpired providers; the expired one gets
        // none.
        TestServer.await(() -> mapView.getChildCount() == 2);
        mapView.getChildAt(0).performClick();
        // A marker tap adds its info window as the next child, index 2; marker 0 belongs to
        // "近处饲料".
        ViewGroup window = (ViewGroup) mapView.getChildAt(2);
        assertEquals("近处饲料", Providers.text(window, R.id.name_tv));
        // detail_layout starts the provider's detail with its id as the "id" extra.
        window.findViewById(R.id.detail_layout).performClick();
        assertEquals(String.valueOf(near.get("id")),
                shadowOf(map).getNextStartedActivity().getStringExtra("id"));
    }

    /** The number in a provider's map window: without the call permission it is asked for; once granted, a tap calls. */
    @Test
    public void callFromTheMap() {
        Providers.locate(23.0, 113.1);
        Providers.provider(null, "近处饲料", 2, 23.01, 113.1);
        ProviderAllNavigationActivity map = Robolectric.buildActivity(ProviderAllNavigationActivity.class).setup().get();
        MapView mapView = (MapView) map.findViewById(R.id.map);
        // With one provider there is one marker; tapping it adds the window at index 1.
        TestServer.await(() -> mapView.getChildCount() == 1);
        mapView.getChildAt(0).performClick();
        View phone = mapView.getChildAt(1).findViewById(R.id.phone_tv);
        phone.performClick();
        // Without CALL_PHONE granted, the tap only requests that permission.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(map).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(!Intent.ACTION_CALL.equals(shadowOf(map).getNextStartedActivity().getAction())); // the permission's question
        // After granting, the same view places the call to the provider's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        Intent call = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0757-1234567", call.getDataString());
    }

    /** A provider without a map position gets no marker on the map; the others' windows still show. */
    @Test
    public void mapWithAProviderWithoutPosition() {
        Providers.locate(23.0, 113.1);
        Providers.provider(null, "近处饲料", 2, 23.01, 113.1);
        Map<String, Object> p = Providers.provider(null, "无名龟场", 1, 23.0, 113.1);
        // Empty lat and lng leave this provider without a marker, so only one child appears, and
        // the window after the tap belongs to "近处饲料".
        p.put("lat", "");
        p.put("lng", "");
        ProviderAllNavigationActivity map = Robolectric.buildActivity(ProviderAllNavigationActivity.class).setup().get();
        MapView mapView = (MapView) map.findViewById(R.id.map);
        TestServer.await(() -> mapView.getChildCount() == 1);
        mapView.getChildAt(0).performClick();
        assertEquals("近处饲料", Providers.text((ViewGroup) mapView.getChildAt(1), R.id.name_tv));
    }

    /** A provider without a map position is listed nearby, without a distance. */
    @Test
    public void aProviderWithoutPosition() {
        Providers.locate(23.0, 113.1);
        Map<String, Object> p = Providers.provider(null, "无名龟场", 1, 23.0, 113.1);
        p.put("lat", "");
        p.put("lng", "");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_service).performClick();
        TestServer.await(() -> main.findViewById(R.id.core_service_list) != null
                && ((RecyclerView) main.findViewById(R.id.core_service_list)).getAdapter().getItemCount() == 1);
        RecyclerView tab = (RecyclerView) main.findViewById(R.id.core_service_list);
        assertEquals(Arrays.asList("无名龟场"), Providers.column(tab, R.id.name_tv));
        // With no position the distance part is empty, so the address ends with the separating
        // space alone.
        assertTrue(Providers.column(tab, R.id.address_tv).get(0).endsWith(" "));
    }

    /** By region: a city of a province, then the whole province, from the region pop. */
    @Test
    public void browseByRegion() {
        Providers.locate(23.0, 113.1);
        // City ids are 3, 4 and 1; the test expects 3 and 4 under "广东" and 1 outside it, with 3
        // being "广州".
        Providers.provider(null, "广州龟场", 1, 23.1, 113.3).put("cityId", 3);
        Providers.provider(null, "深圳龟药", 3, 22.5, 114.0).put("cityId", 4);
        Providers.provider(null, "北京饲料", 2, 39.9, 116.4).put("cityId", 1);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The all-providers screen is opened directly; all three providers are listed before a
        // region is chosen.
        IntentTools.startProviderAll(main);
        ProviderAllProviderActivity all = Providers.next(main, ProviderAllProviderActivity.class);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        all.findViewById(R.id.type_ll).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView provinces = (ListView) pop.findViewById(R.id.left_recyler_view);
        RecyclerView cities = (RecyclerView) pop.findViewById(R.id.right_recyler_view);
        TestServer.await(() -> provinces.getAdapter() != null);
        // Each province row's view is built from the adapter to read its name, and every row named
        // "广东" is clicked.
        for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
            if (Providers.text(provinces.getAdapter().getView(i, null, provinces), R.id.left_item_name).equals("广东")) {
                provinces.performItemClick(null, i, i);
            }
        }
        // The city list for the chosen province holds three rows, "全部" and "广州" among them.
        TestServer.await(() -> cities.getAdapter().getItemCount() == 3);
        Providers.row(cities, R.id.left_item_name, "广州").findViewById(R.id.left_item).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("广州龟场"), Providers.column(list, R.id.name_tv));
        assertEquals("广州", Providers.text(all.getWindow().getDecorView(), R.id.type_tv1));

        // Reopening the pop keeps the province; "全部" then widens the list to the whole province:
        // two providers, "深圳龟药" before "广州龟场", while "北京饲料" stays out.
        all.findViewById(R.id.type_ll).performClick();
        Providers.row(cities, R.id.left_item_name, "全部").findViewById(R.id.left_item).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("深圳龟药", "广州龟场"), Providers.column(list, R.id.name_tv));
    }
}
