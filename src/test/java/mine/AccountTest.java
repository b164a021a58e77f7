package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.VelmeLioApplication;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.service.UpdateService;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAboutShengGuiActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineSettingActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineChangePassActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineChangePhoneActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineForgetPassActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineLoginActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineRegisterActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineSetSayiSaoActivity;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.AndroidDes3Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.TestServer;

/** Settings, sign-in, sign-up, passwords, phone, QR sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
    }

    /** Settings from the mine tab: clear the cache, find a newer version and fetch it, log out. */
    @Test
    public void settings() throws Exception {
        Mine.login(Mine.user("13800000002", "secret1", "Bob"));
        Map<String, Object> version = new HashMap<>();
        version.put("androidV", "2");
        version.put("androidTitle", "2.0");
        version.put("androidAddr", TestServer.start().getUrl() + "files/new.apk");
        TestServer.insert("appVersions", version);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        // 2 MB: the pictures the main screen caches when they arrive (a few KB) don't change the figure
        Files.write(cached.toPath(), new byte[2 * 1024 * 1024]);
        MineSettingActivity settings = Mine.open(Mine.mineTab(), R.id.set_layout);
        assertEquals("2.00MB", Mine.text(settings.getWindow().getDecorView(), R.id.catch_tv));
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

    /** The mine tab's avatar opens the login screen; phone and password sign the user in. */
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

    /** From the login screen to sign-up: phone, SMS code and password make a logged-in user, kept with id and phone. */
    @Test
    public void registerWithSmsCode() {
        MineLoginActivity login = Mine.open(Mine.mineTab(), R.id.header_imageView);
        MineRegisterActivity register = Mine.open(login, R.id.statesText);
        Mine.type(register, R.id.phoneEt, "13800000003");
        Mine.type(register, R.id.codeEt, Mine.sendCode(register, "13800000003"));
        Mine.type(register, R.id.passEt, "secret1");
        register.findViewById(R.id.loginTv).performClick();
        TestServer.await(register::isFinishing);
        Map<String, Object> user = TestServer.store().first("users", "mobile", "13800000003");
        assertEquals(user.get("id"), TestServer.store().userOf(UserPreference.getTOKEN()));
        assertEquals(String.valueOf(user.get("id")), UserPreference.getID());
        assertEquals("13800000003", UserPreference.getPhone());
    }

    /** A number whose second digit is 9 gets its code and signs up. */
    @Test
    public void registerWithA19Number() {
        MineRegisterActivity register = Robolectric.buildActivity(MineRegisterActivity.class).setup().get();
        Mine.type(register, R.id.phoneEt, "19800000003");
        Mine.type(register, R.id.codeEt, Mine.sendCode(register, "19800000003"));
        Mine.type(register, R.id.passEt, "secret1");
        register.findViewById(R.id.loginTv).performClick();
        TestServer.await(register::isFinishing);
        assertEquals("19800000003", UserPreference.getPhone());
    }

    /** From the login screen, a forgotten password is reset with an SMS code. */
    @Test
    public void resetForgottenPassword() throws Exception {
        Map<String, Object> user = Mine.user("13800000004", "secret1", "Dan");
        MineLoginActivity login = Mine.open(Mine.mineTab(), R.id.header_imageView);
        MineForgetPassActivity forget = Mine.open(login, R.id.getPass);
        Mine.type(forget, R.id.phoneEt, "13800000004");
        Mine.type(forget, R.id.codeEt, Mine.sendCode(forget, "13800000004"));
        Mine.type(forget, R.id.passEt, "newpass1");
        forget.findViewById(R.id.loginTv).performClick();
        TestServer.await(forget::isFinishing);
        assertEquals(AndroidDes3Util.encode("newpass1"), user.get("password"));
    }

    /** Settings, change password: the code goes to the stored phone. */
    @Test
    public void changePassword() throws Exception {
        Map<String, Object> user = Mine.user("13800000005", "secret1", "Eve");
        Mine.login(user);
        MineSettingActivity settings = Mine.open(Mine.mineTab(), R.id.set_layout);
        MineChangePassActivity change = Mine.open(settings, R.id.user_password);
        Mine.type(change, R.id.codeEt, Mine.sendCode(change, "13800000005"));
        Mine.type(change, R.id.passEt, "newpass2");
        change.findViewById(R.id.loginTv).performClick();
        TestServer.await(change::isFinishing);
        assertEquals(AndroidDes3Util.encode("newpass2"), user.get("password"));
    }

    /** Settings, change phone: the new phone gets the code and replaces the old one. */
    @Test
    public void changePhone() throws Exception {
        Map<String, Object> user = Mine.user("13800000006", "secret1", "Fay");
        Mine.login(user);
        MineSettingActivity settings = Mine.open(Mine.mineTab(), R.id.set_layout);
        MineChangePhoneActivity change = Mine.open(settings, R.id.user_phone);
        assertEquals("13800000006", Mine.text(change.getWindow().getDecorView(), R.id.phone));
        Mine.type(change, R.id.phone_et, "13900000006");
        Mine.type(change, R.id.codeEt, Mine.sendCode(change, "13900000006"));
        change.findViewById(R.id.loginTv).performClick();
        TestServer.await(change::isFinishing);
        assertEquals("13900000006", user.get("mobile"));
    }

    /** A wrong SMS code is refused with the server's message and changes nothing. */
    @Test
    public void wrongCodeIsRefused() throws Exception {
        Map<String, Object> user = Mine.user("13800000007", "secret1", "Gus");
        MineForgetPassActivity forget = Robolectric.buildActivity(MineForgetPassActivity.class).setup().get();
        Mine.type(forget, R.id.phoneEt, "13800000007");
        String code = Mine.sendCode(forget, "13800000007");
        Mine.type(forget, R.id.codeEt, code.equals("000000") ? "000001" : "000000");
        Mine.type(forget, R.id.passEt, "newpass1");
        forget.findViewById(R.id.loginTv).performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AndroidDes3Util.encode("secret1"), user.get("password"));
        assertFalse(forget.isFinishing());
    }

    /** Sign-up without a code says so and sends nothing. */
    @Test
    public void registerNeedsCode() {
        MineRegisterActivity register = Robolectric.buildActivity(MineRegisterActivity.class).setup().get();
        Mine.type(register, R.id.phoneEt, "13800000008");
        Mine.type(register, R.id.passEt, "secret1");
        register.findViewById(R.id.loginTv).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestServer.store().first("users", "mobile", "13800000008"));
    }

    /** A kept session the server no longer knows: the mine tab forgets the user and shows the logged-out header. */
    @Test
    public void staleSessionLogsOut() throws Exception {
        Map<String, Object> user = Mine.user("13800000010", "secret1", "Ida");
        Mine.login(user);
        UserPreference.setTOKEN("a-token-the-server-never-gave");
        MainTabActivity main = Mine.mineTab();
        TestServer.await(() -> UserPreference.getTOKEN().isEmpty()
                && "点击头像登录或注册".equals(Mine.text(main.getWindow().getDecorView(), R.id.user_name)));
        assertEquals("——", Mine.text(main.getWindow().getDecorView(), R.id.followText));
    }

    /** No WeChat app here and QQ never signs in: the screen says so and stays usable. */
    @Test
    public void weChatAndQqSignInFail() {
        MineLoginActivity login = Mine.open(Mine.mineTab(), R.id.header_imageView);
        login.findViewById(R.id.weixinImage).performClick();
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.qqImage).performClick();
        login.findViewById(R.id.loginTv).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", UserPreference.getTOKEN());
    }

    /** A login screen that tried WeChat is let go by the app once it is closed. */
    @Test
    public void closedLoginScreenIsLetGo() throws Exception {
        MineLoginActivity login = Mine.open(Mine.mineTab(), R.id.header_imageView);
        login.findViewById(R.id.weixinImage).performClick();
        Field kept = VelmeLioApplication.class.getDeclaredField("activityRecode");
        kept.setAccessible(true);
        List<?> screens = (List<?>) kept.get(VelmeLioApplication.getInstance());
        assertTrue(screens.contains(login));
        login.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login);
        assertFalse(screens.contains(login));
    }

    /** The mine tab's scanner reads a web page's encoded sign-in key and signs that page in. */
    @Test
    public void scanToSignInOnTheWeb() throws Exception {
        Map<String, Object> user = Mine.user("13800000009", "secret1", "Hal");
        Mine.login(user);
        Map<String, Object> web = new HashMap<>();
        web.put("key", "web-42");
        web = TestServer.insert("webLogins", web);
        MainTabActivity main = Mine.mineTab();
        main.findViewById(R.id.saoyisaoLayout).performClick();
        MineSetSayiSaoActivity scan = quiet(shadowOf(main).getNextStartedActivity());
        scanned(scan, AndroidDes3Util.encode("web-42"));
        Map<String, Object> waiting = web;
        TestServer.await(() -> waiting.get("userId") != null);
        assertEquals(user.get("id"), web.get("userId"));
        // the screen polls once a second until the reply said yes
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return scan.isFinishing();
        });
    }

    /** A code that is no sign-in key goes back to the caller as it was read (a courier number). */
    @Test
    public void scanOfPlainTextReturnsIt() throws Exception {
        MineSetSayiSaoActivity scan = quiet(new Intent(RuntimeEnvironment.getApplication(), MineSetSayiSaoActivity.class));
        scanned(scan, "SF1234567");
        TestServer.await(scan::isFinishing);
        assertEquals("SF1234567", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }

    /** The scanner without its beep (a sound file cannot be closed under Robolectric on Java 17). */
    private static MineSetSayiSaoActivity quiet(Intent intent) {
        intent.putExtra(Intents.Scan.BEEP_ENABLED, false);
        return Robolectric.buildActivity(MineSetSayiSaoActivity.class, intent).setup().get();
    }

    /** What the camera would do: the barcode view hands its decoded text to the scanner's callback. */
    private static void scanned(MineSetSayiSaoActivity scan, String text) throws Exception {
        BarcodeView view = ((DecoratedBarcodeView) scan.findViewById(R.id.dbv_custom)).getBarcodeView();
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view)).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }
}
