/*
 * Robolectric tests of start-up against the in-process test server. They cover the splash banner
 * and its tap target, the timed move to the main tabs and switching between them, and the goSHP
 * extra selecting the mall tab. A final test checks the callback order of a failing HTTP call. rec
 * and login are also used by the other test classes to build records and a logged-in state.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.LoadActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import com.base.framwork.net.lisener.ViewNetCallBack;

import support.TestServer;

/** The program's start: the splash, the main tabs, and the network path they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Tab buttons in the order of their fragment tags, so index i in launch matches tag tab
     * followed by i.
     */
    static final int[] TABS = {R.id.core_tab_home, R.id.core_tab_guimi, R.id.core_tab_service, R.id.core_tab_shop, R.id.core_tab_mine};

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * Builds a record from alternating keys and values. For example, rec("name", "Kept",
     * "userType", 2) gives name=Kept and userType=2. Keys must be Strings, and an odd argument
     * count throws ArrayIndexOutOfBoundsException.
     */
    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Makes the user logged in the way the app keeps it, with a fresh server token. */
    static void login(Map<String, Object> user) {
        // The store issues a token for the user's id, and it is saved where the app reads its
        // token, so no login screen is needed.
        UserPreference.setTOKEN(TestServer.store().token(user.get("id")));
    }

    /** The splash shows the server's pictures, a tap opens a picture's target, then the five tabs. */
    @Test
    public void launch() {
        // Existing splash images are cleared so the pager holds only the one inserted below.
        TestServer.store().records("loadImgs").clear();
        TestServer.insert("loadImgs", rec("path", "s.jpg", "host", "42", "type", "6", "memo", "goods"));
        // One supply record, so the home list later shows exactly one item.
        TestServer.insert("supplies", rec("contents", "hot supply", "createTime", 1));
        ActivityController<LoadActivity> splash = Robolectric.buildActivity(LoadActivity.class).setup();
        LoadActivity load = splash.get();
        ViewPager pager = (ViewPager) ((ViewGroup) load.findViewById(R.id.core_load_banner)).getChildAt(0);
        TestServer.await(() -> pager.getChildCount() == 1);
        // The record's type 6 and host 42 lead to the goods detail screen with goodsId 42 and
        // whereInto 1.
        pager.getChildAt(0).performClick();
        Intent target = shadowOf(load).getNextStartedActivity();
        assertEquals(SMCommodityDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("42", target.getStringExtra("goodsId"));
        assertEquals(1, target.getIntExtra("whereInto", 0));
        // After opening a target, the splash is finishing once it is paused and stopped.
        splash.pause().stop();
        assertTrue(load.isFinishing());

        // Left alone, the splash goes on to the tabs after three seconds, telling them it is the first start.
        load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // Advancing the looper clock by three seconds fires the splash's delayed move to the tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(load).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("first", main.getStringExtra("flag"));
        // The tabs are built from the splash's own intent, so the flag extra reaches them.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, main).setup().get();
        RecyclerView supply = (RecyclerView) tabs.findViewById(R.id.core_home_supply);
        // The list fills asynchronously from the server, so the single item is awaited.
        TestServer.await(() -> supply.getAdapter().getItemCount() == 1);
        for (int i = 0; i < TABS.length; i++) {
            tabs.findViewById(TABS[i]).performClick();
            // Idling lets the fragment transaction run before visibility is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("tab" + i).isVisible());
            assertTrue(tabs.findViewById(TABS[i]).isSelected());
        }
    }

    /** goSHP (the mall's "continue shopping") selects the mall tab, also on the running main screen. */
    @Test
    public void goShpSelectsTheMallTab() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        assertTrue(controller.get().findViewById(R.id.core_tab_home).isSelected());
        // newIntent delivers the extra to the running instance instead of building a new one.
        controller.newIntent(new Intent().putExtra("goSHP", "goSHP"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("tab3").isVisible());
        assertFalse(controller.get().getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
    }

    /** A call the server cannot answer reaches the caller's onFail, then onConnectEnd, on the main thread. */
    @Test
    public void failedCallEndsInOnFail() {
        StringBuilder heard = new StringBuilder();
        // HttpConfig.end is an endpoint the test server cannot answer, so the call fails.
        ConnectTool.httpRequest(HttpConfig.end, new HashMap<String, Object>(), new ViewNetCallBack() {
            public void onConnectStart() {
                heard.append("start ");
            }

            public void onConnectEnd() {
                heard.append("end");
            }

            public void onFail(Exception e) {
                // Records whether onFail ran on the main looper, so a wrong thread shows up as
                // off-main.
                heard.append(Looper.myLooper() == Looper.getMainLooper() ? "fail " : "off-main ");
            }

            public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
                heard.append("data ");
            }
        }, SuccessResultBean.class);
        TestServer.await(() -> heard.toString().endsWith("end"));
        // The exact string proves start comes first and end last, and that no data callback or
        // off-main failure happened.
        assertEquals("start fail end", heard.toString());
    }
}
