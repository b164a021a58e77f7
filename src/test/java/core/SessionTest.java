package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** V12: staying logged in while the token is kept, and being logged out when the server says so. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        TestServer.reset();
        User.clear();
    }

    @Test
    public void keptTokenHoldsAcrossARestart() {
        Map<String, Object> user = TestServer.insert("users", StartTest.rec("name", "Kept", "userType", 2));
        StartTest.login(user);
        Robolectric.buildActivity(LoadActivity.class).setup();
        TestServer.await(() -> User.Login);
        assertEquals(String.valueOf(user.get("id")), User.userId);
        assertEquals(2, (int) User.userType);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TextView free = (TextView) main.findViewById(R.id.core_home_free);
        TestServer.await(() -> free.getVisibility() == View.VISIBLE);
        assertEquals("今日还可免费发布3条供求", free.getText().toString());
        assertTrue(StaticControll.isLogin());
    }

    @Test
    public void sessionInvalidReplyLogsOut() {
        UserPreference.setTOKEN("expired-token");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TestServer.await(() -> !StaticControll.isLogin());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.loginTv).performClick();
        assertFalse(SgLoginErrorPop.isShow);
        assertEquals("com.velmelio.app.android.velmelio.android.ui.mine.activity.MineLoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
