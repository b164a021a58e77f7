/*
 * Robolectric tests of login, registration and password reset against TestServer. Results are
 * checked through the session in CommentDialogHelper and the stored users. setUp resets the store;
 * tests create users with T.user, fill forms with T.type and click with T.click, then wait with
 * TestServer.await for the screen to finish or a toast to appear. Registration and reset first
 * request an SMS code and read it back with T.sentCode, so the code request must finish before the
 * form is submitted.
 */
package tcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.people.LoginActivity;
import com.telbevio.gui.ui.people.RegisterActivity;
import com.telbevio.gui.ui.people.ResetPassActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import support.TestServer;
import unnamed.CommentDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Clears the store, so each test's phone number is unregistered unless the test adds it.
        TestServer.reset();
    }

    /** The Mine tab's login button, phone and password, then the header shows the user. */
    @Test
    public void logInFromTheMineTab() {
        // Login below succeeds with 123456 for a user made by T.user, while
        // wrongPasswordStaysLoggedOut fails with 654321.
        T.user("13800000001", "阿龟");
        org.robolectric.android.controller.ActivityController<MainActivity> app = T.main();
        MainActivity main = app.get();
        View mine = T.tab(main, 4).getView();
        T.click(mine, R.id.btn_login);
        LoginActivity login = T.next(main, LoginActivity.class);
        T.type(login, R.id.et_phone, "13800000001");
        T.type(login, R.id.et_pw, "123456");
        T.click(login.getWindow().getDecorView(), R.id.btn_login);
        TestServer.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(CommentDialogHelper.isLoggedIn());
        // The header is checked only after pause and resume, since that is when the tab shows the
        // session again.
        app.pause().resume();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_login).getVisibility());
        assertEquals("阿龟", T.text(mine, R.id.tv_name));
    }

    /** A wrong password is refused by the server: the user stays logged out. */
    @Test
    public void wrongPasswordStaysLoggedOut() {
        T.user("13800000002", "阿龟");
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        T.type(login, R.id.et_phone, "13800000002");
        T.type(login, R.id.et_pw, "654321");
        T.click(login.getWindow().getDecorView(), R.id.btn_login);
        // The server's refusal arrives as this toast, while the screen stays open and the session
        // stays empty.
        TestServer.await(() -> "账号或密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(CommentDialogHelper.isLoggedIn());
    }

    /** From the login screen, register with an SMS code; the new user is logged in. */
    @Test
    public void registerFromTheLoginScreen() {
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        T.click(login.getWindow().getDecorView(), R.id.btn_reg);
        RegisterActivity reg = T.next(login, RegisterActivity.class);
        T.type(reg, R.id.et_phone, "13800000003");
        T.click(reg.getWindow().getDecorView(), R.id.btn_verification);
        // The button is enabled again once the code request has answered, and only then can
        // T.sentCode read the code.
        TestServer.await(() -> reg.findViewById(R.id.btn_verification).isEnabled());
        T.type(reg, R.id.et_name, "新龟友");
        T.type(reg, R.id.et_verification, T.sentCode("13800000003"));
        T.type(reg, R.id.et_pw, "abc123");
        T.click(reg.getWindow().getDecorView(), R.id.btn_reg);
        TestServer.await(reg::isFinishing);
        assertTrue(CommentDialogHelper.isLoggedIn());
        assertEquals("新龟友", CommentDialogHelper.getName());
        Map<String, Object> stored = TestServer.store().first("tUsers", "username", "13800000003");
        // The store keeps the MD5 of the password, not the password itself.
        assertEquals(unnamed.HashUtils.md5("abc123"), stored.get("passwordMd5"));
    }

    /** Reset the password; the old one stops working, the new one logs in. */
    @Test
    public void resetThePassword() {
        // u is the stored record, so its passwordMd5 changes when the reset writes the new
        // password.
        Map<String, Object> u = T.user("13800000004", "阿龟");
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        T.click(login.getWindow().getDecorView(), R.id.btn_m_pas);
        ResetPassActivity reset = T.next(login, ResetPassActivity.class);
        T.type(reset, R.id.et_phone, "13800000004");
        T.click(reset.getWindow().getDecorView(), R.id.btn_verification);
        TestServer.await(() -> reset.findViewById(R.id.btn_verification).isEnabled());
        T.type(reset, R.id.et_verification, T.sentCode("13800000004"));
        T.type(reset, R.id.et_pw, "newpass");
        // The reset form's submit button shares the id btn_reg with the register form.
        T.click(reset.getWindow().getDecorView(), R.id.btn_reg);
        TestServer.await(reset::isFinishing);
        assertTrue(CommentDialogHelper.isLoggedIn());
        assertEquals(unnamed.HashUtils.md5("newpass"), u.get("passwordMd5"));
    }

    /** A code other than the one sent to the phone is refused with a message; no user is made. */
    @Test
    public void registerWithAWrongCodeIsRefused() {
        RegisterActivity reg = org.robolectric.Robolectric.buildActivity(RegisterActivity.class).setup().get();
        T.type(reg, R.id.et_phone, "13800000006");
        T.click(reg.getWindow().getDecorView(), R.id.btn_verification);
        TestServer.await(() -> reg.findViewById(R.id.btn_verification).isEnabled());
        T.type(reg, R.id.et_name, "新龟友");
        T.type(reg, R.id.et_verification, "12345"); // the code sent has six digits
        T.type(reg, R.id.et_pw, "abc123");
        T.click(reg.getWindow().getDecorView(), R.id.btn_reg);
        // A wrong code gives this toast, leaves the form open and stores no user for the phone.
        TestServer.await(() -> "验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        assertEquals(null, TestServer.store().first("tUsers", "username", "13800000006"));
    }

    /** The send-code button is off while the code is requested and on again after. */
    @Test
    public void sendCodeButtonComesBackForRegister() {
        RegisterActivity reg = org.robolectric.Robolectric.buildActivity(RegisterActivity.class).setup().get();
        T.type(reg, R.id.et_phone, "13800000007");
        T.click(reg.getWindow().getDecorView(), R.id.btn_verification);
        // The button is disabled at once on the click, before any reply arrives. T.settle lets the
        // request finish, and the button comes back.
        assertFalse(reg.findViewById(R.id.btn_verification).isEnabled());
        T.settle();
        assertTrue(reg.findViewById(R.id.btn_verification).isEnabled());
    }

    /** The same on the password reset screen. */
    @Test
    public void sendCodeButtonComesBackForReset() {
        // Unlike the register case, a user with this phone exists before a reset code is
        // requested.
        T.user("13800000008", "阿龟");
        ResetPassActivity reset = org.robolectric.Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        T.type(reset, R.id.et_phone, "13800000008");
        T.click(reset.getWindow().getDecorView(), R.id.btn_verification);
        assertFalse(reset.findViewById(R.id.btn_verification).isEnabled());
        T.settle();
        assertTrue(reset.findViewById(R.id.btn_verification).isEnabled());
    }

    /** An empty nickname is caught on the form: nothing is sent. */
    @Test
    public void registerWithoutNicknameSendsNothing() {
        RegisterActivity reg = org.robolectric.Robolectric.buildActivity(RegisterActivity.class).setup().get();
        T.type(reg, R.id.et_phone, "13800000005");
        T.type(reg, R.id.et_verification, "1234");
        T.type(reg, R.id.et_pw, "abc123");
        T.click(reg.getWindow().getDecorView(), R.id.btn_reg);
        assertEquals("请输入昵称", ((android.widget.EditText) reg.findViewById(R.id.et_name)).getError().toString());
        // Idles the main looper so that any request the click had sent would already have reached
        // the store before the check below.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(null, TestServer.store().first("tUsers", "username", "13800000005"));
    }
}
