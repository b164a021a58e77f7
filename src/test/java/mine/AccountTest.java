package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.service.UpdateService;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAboutShengGuiActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineSettingActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineLoginActivity;
import com.velmelio.app.android.velmelio.db.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import support.TestServer;

/** Jobs V4-V12: settings, sign-in, sign-up, passwords, phone, QR sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
    }

    /** V4: settings from the mine tab: clear the cache, find a newer version and fetch it, log out. */
    @Test
    public void settings() throws Exception {
        Mine.login(Mine.user("13800000002", "secret1", "Bob"));
        Map<String, Object> version = new HashMap<>();
        version.put("androidV", "2");
        version.put("androidTitle", "2.0");
        version.put("androidAddr", TestServer.start().getUrl() + "files/new.apk");
        TestServer.insert("appVersions", version);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        Files.write(cached.toPath(), new byte[2048]);
        MineSettingActivity settings = Mine.open(Mine.mineTab(), R.id.set_layout);
        assertEquals("2.00KB", Mine.text(settings.getWindow().getDecorView(), R.id.catch_tv));
        settings.findViewById(R.id.user_clear).performClick();
        assertFalse(cached.exists());

        settings.findViewById(R.id.update_layout).performClick();
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("2.0", Mine.text(pop.getContentView(), R.id.title));
        pop.getContentView().findViewById(R.id.update).performClick();
        Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), fetch.getComponent().getClassName());
        assertEquals(version.get("androidAddr"), fetch.getStringExtra("url"));

        settings.findViewById(R.id.user_about).performClick();
        assertEquals(MineAboutShengGuiActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.exitText).performClick();
        assertEquals("", UserPreference.getTOKEN());
        assertTrue(settings.isFinishing());
    }

    /** V5: the mine tab's avatar opens the login screen; phone and password sign the user in. */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        Map<String, Object> user = Mine.user("13800000001", "secret1", "Ann");
        MineLoginActivity login = Mine.open(Mine.mineTab(), R.id.header_imageView);
        Mine.type(login, R.id.phoneEt, "13800000001");
        Mine.type(login, R.id.passEt, "secret1");
        login.findViewById(R.id.loginTv).performClick();
        TestServer.await(login::isFinishing);
        assertEquals(String.valueOf(user.get("id")), UserPreference.getID());
        assertEquals("Ann", UserPreference.getName());
        assertTrue(TestServer.store().userOf(UserPreference.getTOKEN()) != null);
    }
}
