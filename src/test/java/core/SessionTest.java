/*
 * Robolectric tests of the login session. A token kept in preferences survives a restart, the
 * splash sends the device's last network location to the server, and a session-invalid reply on a
 * stale token clears the login and shows the login popup.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.LoadActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgLoginErrorPop;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.db.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import support.TestServer;

/** Staying logged in while the token is kept, and being logged out when the server says so. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        // The user state and the popup's isShow flag are static, so they are cleared to stop an
        // earlier test's login or popup leaking in.
        TestServer.reset();
        User.clear();
        SgLoginErrorPop.isShow = false;
    }

    /** The start confirms a kept session with the server and sends it the device's place. */
    @Test
    public void keptTokenHoldsAcrossARestart() {
        Map<String, Object> user = TestServer.insert("users", StartTest.rec("name", "Kept", "userType", 2));
        StartTest.login(user);
        Location place = new Location(LocationManager.NETWORK_PROVIDER);
        // The place is set as the network provider's last known location, which the splash reads.
        place.setLatitude(30.25);
        place.setLongitude(120.5);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, place);
        Robolectric.buildActivity(LoadActivity.class).setup();
        // The splash works asynchronously, so await polls until both the login flag and the
        // server-side location are set.
        TestServer.await(() -> User.Login && user.get("location") != null);
        assertEquals(String.valueOf(user.get("id")), User.userId);
        assertEquals(2, (int) User.userType);
        // Longitude comes first, so latitude 30.25 and longitude 120.5 are stored as 120.5,30.25.
        assertEquals("120.5,30.25", user.get("location"));

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TextView free = (TextView) main.findViewById(R.id.core_home_free);
        // The free-post counter appears only after the server replies, so it is awaited before its
        // text is checked.
        TestServer.await(() -> free.getVisibility() == View.VISIBLE);
        assertEquals("今日还可免费发布3条供求", free.getText().toString());
        assertTrue(StaticControll.isLogin());
    }

    /** A reply with status -9 forgets the user and offers the login on the screen. */
    @Test
    public void sessionInvalidReplyLogsOut() {
        // The reset server has not issued this token, so the main screen's request gets the
        // session-invalid reply.
        UserPreference.setTOKEN("expired-token");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertFalse(StaticControll.isLogin());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Tapping login resets the static isShow flag and starts the login screen on the main
        // activity.
        pop.getContentView().findViewById(R.id.loginTv).performClick();
        assertFalse(SgLoginErrorPop.isShow);
        assertEquals("com.velmelio.app.android.velmelio.android.ui.mine.activity.MineLoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
