/*
 * Opens a provider's page from the service tab and checks its header, its three tab fragments, and
 * each action. These are call and chat from the contact popup, the route dialog, the map screen,
 * and favourite and report from the more menu. A second test removes the provider after the list
 * has loaded it, so the page finds nothing and its tabs and chat must start nothing. The fragment
 * and list helpers look up a tab's fragment and its RecyclerView, returning null until these
 * exist, so that waits can poll them.
 */
package providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps.MapView;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment.ProviderDetailFragmentOne;
import com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment.ProviderDetailFragmentThree;
import com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment.ProviderDetailFragmentTwo;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderNavigationActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.servicedialog.NativeDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import support.TestServer;

/** A provider's page from the service tab: supply, goods, details, call, chat, route dialog, map, favourite, report. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Before
    public void setUp() {
        // The server is started and emptied before each test.
        TestServer.start();
        TestServer.reset();
    }

    @Test
    public void viewAProvider() {
        Providers.locate(23.0, 113.1);
        // The viewer is logged in so the favourite is stored under their id.
        Map<String, Object> viewer = Providers.login("Ann");
        Map<String, Object> city = new HashMap<>();
        city.put("name", "佛山");
        city = TestServer.insert("cities", city);
        // An empty user record serves as the provider's owner; the supply and the good are tied to
        // its id.
        Map<String, Object> owner = TestServer.insert("users", new HashMap<>());
        Map<String, Object> p = Providers.provider(owner.get("id"), "龟乐园", 1, 23.01, 113.1);
        p.put("cityId", city.get("id"));
        // A good priced "12.50", listed as "¥12.50".
        Providers.good(p.get("id"), owner.get("id"), "石龟苗", "12.50");
        Map<String, Object> supply = new HashMap<>();
        supply.put("userId", owner.get("id"));
        supply.put("contents", "出售石龟苗");
        supply.put("contentType", "1");
        // The supply is read back by its contents; its price field is not asserted.
        supply.put("price", 1250);
        TestServer.insert("supplies", supply);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_service).performClick();
        TestServer.await(() -> main.findViewById(R.id.core_service_list) != null
                && ((RecyclerView) main.findViewById(R.id.core_service_list)).getAdapter().getItemCount() == 1);
        Providers.row((RecyclerView) main.findViewById(R.id.core_service_list), R.id.name_tv, "龟乐园").performClick();
        ProviderDetailActivity detail = Providers.next(main, ProviderDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // Waits for the provider's name, then reads the city name from the seeded cityId and the
        // distance: 0.01 degree of latitude is about 1.1 km, shown as "距离你1km".
        TestServer.await(() -> Providers.text(page, R.id.provider_tv).equals("龟乐园"));
        assertEquals("佛山", Providers.text(page, R.id.address_city));
        assertEquals("距离你1km", Providers.text(page, R.id.location_tv));
        // The image count "3张" is expected for a provider made by Providers.provider.
        assertEquals("3张", Providers.text(page, R.id.image_count));

        // The page gets an exact 1080 by 1920 size and a layout so the tab fragments create their
        // views; the wait checks that the supply and goods lists have adapters.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        TestServer.await(() -> list(detail, ProviderDetailFragmentTwo.class) != null
                && list(detail, ProviderDetailFragmentTwo.class).getAdapter() != null
                && list(detail, ProviderDetailFragmentOne.class).getAdapter() != null);
        assertEquals(Arrays.asList("出售石龟苗"), Providers.column(list(detail, ProviderDetailFragmentTwo.class), R.id.gongqiu_title));
        assertEquals(Arrays.asList("¥12.50"), Providers.column(list(detail, ProviderDetailFragmentOne.class), R.id.service_item_goods_price));
        detail.findViewById(R.id.provider_detail_layout_3).performClick();
        // Laid out again after switching to the third tab, so its fragment's view exists to be
        // read.
        page.layout(0, 0, 1080, 1920);
        // "王先生" is expected as the user name in the third tab.
        assertEquals("王先生", Providers.text(fragment(detail, ProviderDetailFragmentThree.class).getView(), R.id.user_name));

        detail.findViewById(R.id.contact_tv).performClick();
        // In the contact popup, the btn_put_wx button starts the call and btn_put_alipay starts
        // the chat below.
        latestPopup().getContentView().findViewById(R.id.btn_put_wx).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0757-1234567", call.getDataString());

        detail.findViewById(R.id.contact_tv).performClick();
        latestPopup().getContentView().findViewById(R.id.btn_put_alipay).performClick();
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(SMContactCSActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets intoType 3.
        assertEquals(3, chat.getIntExtra("intoType", 0));

        detail.findViewById(R.id.daohang_tv).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NativeDialog);
        // No map app is present, so the route dialog's first text begins with "未安装地图应用"; the
        // dialog is dismissed before the next step.
        assertTrue(Providers.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).startsWith("未安装地图应用"));
        ShadowDialog.getLatestDialog().dismiss();
        detail.findViewById(R.id.address_iv).performClick();
        ProviderNavigationActivity map = Providers.next(detail, ProviderNavigationActivity.class);
        MapView mapView = (MapView) map.findViewById(R.id.map);
        // The single marker's tap adds the info window as child 1, showing name and phone; its
        // navigation button opens the same kind of dialog.
        mapView.getChildAt(0).performClick();
        View window = mapView.getChildAt(1);
        assertEquals("龟乐园", Providers.text(window, R.id.name_tv));
        assertEquals("联系电话：0757-1234567", Providers.text(window, R.id.phone_tv));
        window.findViewById(R.id.navigation_iv).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NativeDialog);

        detail.findViewById(R.id.header_more).performClick();
        latestPopup().getContentView().findViewById(R.id.menu_collect).performClick();
        // The favourite is stored with type 8, the provider id as targetId and the viewer's id;
        // the values are compared as strings, whatever type the store kept them in.
        TestServer.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> collect = TestServer.store().records("collects").get(0);
        assertEquals(Arrays.asList("8", String.valueOf(p.get("id")), String.valueOf(viewer.get("id"))),
                Arrays.asList(String.valueOf(collect.get("type")), String.valueOf(collect.get("targetId")), String.valueOf(collect.get("userId"))));
        detail.findViewById(R.id.header_more).performClick();
        // Reopening the menu shows "取消收藏", since the provider is now a favourite.
        assertEquals("取消收藏", Providers.text(latestPopup().getContentView(), R.id.collect_tv));
        latestPopup().getContentView().findViewById(R.id.menu_warning).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(String.valueOf(p.get("id")), report.getStringExtra("id"));
        // Report opens with the provider's id and type 2.
        assertEquals(2, report.getIntExtra("type", 0));
    }

    /** A provider taken down after the list showed it: its page stays, tabs and chat do nothing. */
    @Test
    public void aProviderThatIsGone() {
        Providers.locate(23.0, 113.1);
        Providers.login("Ann");
        Map<String, Object> p = Providers.provider(null, "龟乐园", 1, 23.01, 113.1);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_service).performClick();
        TestServer.await(() -> main.findViewById(R.id.core_service_list) != null
                && ((RecyclerView) main.findViewById(R.id.core_service_list)).getAdapter().getItemCount() == 1);
        // Removed after the list already holds it, so the tap still opens the page, which then
        // finds no provider.
        TestServer.store().remove("providers", p);
        Providers.row((RecyclerView) main.findViewById(R.id.core_service_list), R.id.name_tv, "龟乐园").performClick();
        ProviderDetailActivity detail = Providers.next(main, ProviderDetailActivity.class);
        TestServer.await(() -> "服务商不存在".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.provider_detail_layout_3).performClick();
        detail.findViewById(R.id.contact_tv).performClick();
        latestPopup().getContentView().findViewById(R.id.btn_put_alipay).performClick();
        // The main looper is idled so any work posted by the clicks runs before the check that
        // nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals(false, detail.isFinishing());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Returns the first fragment of the given class among the activity's support fragments, or
     * null when none is attached.
     */
    private static Fragment fragment(ProviderDetailActivity detail, Class<?> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /**
     * Returns that fragment's RecyclerView, or null while the fragment or its view is missing,
     * which lets waits poll it.
     */
    private static RecyclerView list(ProviderDetailActivity detail, Class<?> type) {
        Fragment f = fragment(detail, type);
        return f == null || f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.fragment_RecyclerView);
    }
}
