/*
 * Robolectric tests of the wallet screens that drive real activities, wait with TestServer.await
 * for results that arrive asynchronously, and then check the latest toast and the records kept by
 * TestServer.store(). The first test shows that the draw-money button leads to
 * MineMyWalletPhoneActivity with type 2 at first, and to the withdraw screen once W.wallet(me,
 * 12345) has run and the activity has been rebuilt. The second test follows the password set-up in
 * order: it sends the SMS code, copies that code from the stored sms record, enters the password
 * twice and compares the saved value. The third test opens the set screen directly and checks that
 * nothing is stored.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletPasswordSetActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletPhoneActivity;
import com.velmelio.app.android.velmelio.utils.android.AndroidDes3Util;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** The wallet overview, gated on a wallet password; setting that password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** From the mine tab; with no password every action leads to setting one, with one to the screen chosen. */
    @Test
    public void overviewIsGatedOnThePassword() throws Exception {
        Map<String, Object> me = W.login();
        MineMyWalletActivity wallet = W.fromMine(R.id.walletLayout);
        // Polls because the fields are not filled at once after setup; the bond check after it
        // does not wait, so it relies on the bond being set no later than the balance.
        TestServer.await(() -> W.text(wallet, R.id.balance).equals("0.0"));
        assertEquals("0.0", W.text(wallet, R.id.bond));
        wallet.findViewById(R.id.draw_money).performClick();
        // Waiting with peek leaves the intent queued, so getNextStartedActivity below takes
        // exactly that one off the queue.
        TestServer.await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent phone = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MineMyWalletPhoneActivity.class.getName(), phone.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the check instead of passing by chance.
        assertEquals(2, phone.getIntExtra("type", 0));

        W.wallet(me, 12345);
        // A new activity is built so that it reads the state after W.wallet; the first instance
        // keeps what it loaded before.
        MineMyWalletActivity again = Robolectric.buildActivity(MineMyWalletActivity.class).setup().get();
        // The 12345 passed above shows as 123.45, so the amount is given in hundredths.
        TestServer.await(() -> W.text(again, R.id.balance).equals("123.45"));
        assertEquals("123.45", W.text(again, R.id.amounts));
        again.findViewById(R.id.draw_money).performClick();
        TestServer.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("MineMyWalletWithdrawMoneyActivity", W.started(again));
    }

    /** The wallet's password row, an SMS code to the user's phone, the password typed twice. */
    @Test
    public void setThePasswordBySms() throws Exception {
        Map<String, Object> me = W.login();
        MineMyWalletActivity wallet = W.fromMine(R.id.walletLayout);
        MineMyWalletPhoneActivity phone = W.open(wallet, R.id.passwordLayout);
        assertEquals("13912345678", W.text(phone, R.id.phone_et));
        phone.findViewById(R.id.sentCodeText).performClick();
        // Waits for the toast confirming that the code was sent, because the code is read from the
        // store on the next line and must be there already.
        TestServer.await(() -> "验证码已发送，注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) phone.findViewById(R.id.codeEt)).setText((String) TestServer.store().first("sms", "tel", "13912345678").get("code"));
        MineMyWalletPasswordSetActivity set = W.open(phone, R.id.loginTv);
        View keypad = set.getWindow().getDecorView();
        W.keys(keypad, W.PASSWORD);
        // The second field becomes visible after the first six keys, which shows the screen is
        // waiting for the confirming entry.
        assertEquals(View.VISIBLE, set.findViewById(R.id.two_password).getVisibility());
        W.keys(keypad, W.PASSWORD);
        // The activity finishing marks the end of the save; the toast and the stored value are
        // checked only after it.
        TestServer.await(set::isFinishing);
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        // The comparison needs AndroidDes3Util.encode to give the same output each time it gets
        // the same input.
        assertEquals(AndroidDes3Util.encode(W.PASSWORD), TestServer.store().first("accounts", "userId", me.get("id")).get("password"));
    }

    /** Two different entries send nothing; a wrong SMS code is refused and sets no password. */
    @Test
    public void mismatchOrWrongCodeSetsNothing() {
        Map<String, Object> me = W.login();
        MineMyWalletActivity wallet = Robolectric.buildActivity(MineMyWalletActivity.class).setup().get();
        // Goes straight to the set screen with code 000000 and type 2, skipping the phone screen,
        // with a code the test expects the server to refuse.
        IntentTools.startWalletPassWordSet(wallet, "000000", 2);
        MineMyWalletPasswordSetActivity set = W.next(wallet);
        View keypad = set.getWindow().getDecorView();
        W.keys(keypad, W.PASSWORD + "111111");
        // Checked without waiting: a mismatch is reported at once, with no request to await.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // Six '<' keys come before the retyped password; this entry must then match, because the
        // awaited toast is the wrong-code reply and not the mismatch.
        W.keys(keypad, "<<<<<<" + W.PASSWORD);
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
        Map<String, Object> account = TestServer.store().first("accounts", "userId", me.get("id"));
        // Passes whether the account record is missing or only its password is absent.
        assertNull(account == null ? null : account.get("password"));
    }
}
