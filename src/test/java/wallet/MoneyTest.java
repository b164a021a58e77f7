package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletAccountLogActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletBindActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletKeepMoneyActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletWithdrawMoneyActivity;
import com.velmelio.app.android.velmelio.android.ui.utilsview.WXStaticMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import guimi.Guimi;
import support.TestServer;

/** Top up, withdraw, bind a withdrawal account, the statement. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Fills the amount field and taps the pay button in one step, so each amount check below runs
     * the screen's own validation from the click; an empty string tests the missing-amount case.
     */
    private static void type(android.app.Activity a, String money) {
        ((EditText) a.findViewById(R.id.edit_money)).setText(money);
        a.findViewById(R.id.commodity_pay).performClick();
    }

    /** The wallet's top-up; amounts under a yuan are refused, WeChat Pay never pays a top-up here. */
    @Test
    public void topUpStaysUnpaid() throws Exception {
        Map<String, Object> me = W.login();
        Map<String, Object> account = W.wallet(me, 0);
        MineMyWalletKeepMoneyActivity top = W.open(W.<MineMyWalletActivity>fromMine(R.id.walletLayout), R.id.keep_money);
        type(top, "");
        assertEquals("请输入充值金额！", ShadowToast.getTextOfLatestToast());
        type(top, "0.5");
        assertEquals("充值金额必须大于一元！", ShadowToast.getTextOfLatestToast());
        type(top, "20");
        TestServer.await(() -> !TestServer.store().records("payBatches").isEmpty());
        Map<String, Object> batch = TestServer.store().records("payBatches").get(0);
        // Typed "20" is stored as 2000, and paid stays 0 because nothing pays the batch.
        assertEquals(2000L, batch.get("amount"));
        assertEquals(0, batch.get("paid"));
        TestServer.await(() -> W.field(top, "batchId") != null); // the screen has the reply (and sent it to WeChat Pay)
        // The screen stays open and the balance is still 0: only a payment would move money.
        assertFalse(top.isFinishing());
        assertEquals(0L, account.get("balance"));
    }

    /** A lone decimal point is refused as under a yuan, and the screen stays. */
    @Test
    public void topUpOfALoneDecimalPointIsRefused() throws Exception {
        W.wallet(W.login(), 0);
        MineMyWalletKeepMoneyActivity top = W.open(W.<MineMyWalletActivity>fromMine(R.id.walletLayout), R.id.keep_money);
        // A lone "." gets the same under-a-yuan toast as 0.5, not the empty-amount one.
        type(top, ".");
        assertEquals("充值金额必须大于一元！", ShadowToast.getTextOfLatestToast());
        assertFalse(top.isFinishing());
    }

    /** To a bound WeChat account, within the balance; the balance falls and the statement shows it. */
    @Test
    public void withdrawToTheBoundAccount() throws Exception {
        Map<String, Object> me = W.login();
        Map<String, Object> account = W.wallet(me, 10000);
        // As used in these tests, type 2 goes with the WeChat row and type 1 with the Alipay one;
        // no type-1 account exists here, which the apay step below relies on.
        TestServer.insert("bindAccounts", W.map("userId", me.get("id"), "type", 2, "oauthName", "微信小明"));
        MineMyWalletWithdrawMoneyActivity draw = W.open(W.<MineMyWalletActivity>fromMine(R.id.walletLayout), R.id.draw_money);
        // Waits for three replies together: the 10000 balance shown as ¥100.0, the bound-account
        // list filled, and the fee line; typing before they arrive would test an unfilled screen.
        TestServer.await(() -> W.text(draw, R.id.have_money).equals("¥100.0") && !((List<?>) W.field(draw, "bindData")).isEmpty()
                && W.text(draw, R.id.wx_tv).equals("微信扣除1.0%的提现技术服务费"));
        // 1 is under the 2-yuan minimum; the toast is asserted without await, so the refusal
        // happens on the click itself.
        type(draw, "1");
        assertEquals("提现金额必须大于2元！", ShadowToast.getTextOfLatestToast());
        // 200 passes the minimum but exceeds the ¥100 balance, so the insufficient-balance toast
        // is awaited.
        type(draw, "200");
        TestServer.await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // With Alipay chosen and only a WeChat account bound, a valid amount opens the bind screen
        // instead of withdrawing.
        draw.findViewById(R.id.apay).performClick();
        type(draw, "30");
        assertEquals("MineMyWalletBindActivity", W.started(draw));
        draw.findViewById(R.id.wx).performClick();
        type(draw, "30");
        // Trace: 10000 − 3000 leaves 7000 in balance and 3000 moves to draw; the log's price is
        // the full 3000.
        TestServer.await(draw::isFinishing);
        assertEquals(7000L, account.get("balance"));
        assertEquals(3000L, account.get("draw"));
        assertEquals("提现到微信", W.lastLog(me).get("memo"));
        assertEquals(3000L, W.lastLog(me).get("price"));
    }

    /** A lone decimal point is refused as under the minimum, and the screen stays. */
    @Test
    public void withdrawOfALoneDecimalPointIsRefused() throws Exception {
        W.wallet(W.login(), 10000);
        MineMyWalletWithdrawMoneyActivity draw = W.open(W.<MineMyWalletActivity>fromMine(R.id.walletLayout), R.id.draw_money);
        type(draw, ".");
        assertEquals("提现金额必须大于2元！", ShadowToast.getTextOfLatestToast());
        assertFalse(draw.isFinishing());
    }

    /** The bound accounts shown; the wallet password is checked before signing in to WeChat, which is not installed here. */
    @Test
    public void bindNeedsThePasswordAndTheSignIn() throws Exception {
        Map<String, Object> me = W.login();
        W.wallet(me, 0);
        TestServer.insert("bindAccounts", W.map("userId", me.get("id"), "type", 1, "oauthName", "支付宝小明"));
        MineMyWalletBindActivity bind = W.open(W.<MineMyWalletActivity>fromMine(R.id.walletLayout), R.id.bindingLayout);
        TestServer.await(() -> W.text(bind, R.id.zhifubao_bind_status).equals("支付宝小明"));
        assertEquals("未绑定", W.text(bind, R.id.wechat_bind_status));
        bind.findViewById(R.id.wechat_bind).performClick();
        // A wrong password brings an error alert, closed by its negative button; only the right
        // password reaches the WeChat sign-in, which fails with the not-installed toast.
        W.pay("000000");
        W.alert("密码错误").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        W.pay(W.PASSWORD);
        TestServer.await(() -> "用户未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Still the single Alipay record: nothing was bound.
        assertEquals(1, TestServer.store().records("bindAccounts").size());
    }

    /** Back from signing in to WeChat, a failed token call (no WeChat behind the stand-in) ends the busy dialog. */
    @Test
    public void bindEndsTheBusyDialogWhenTheCallFails() throws Exception {
        W.wallet(W.login(), 0);
        // These static flags are set before the screen opens so that it acts as if returning from
        // a WeChat sign-in with a code.
        WXStaticMsg.isLogin = true;
        WXStaticMsg.code = "code";
        try {
            MineMyWalletBindActivity bind = W.open(W.<MineMyWalletActivity>fromMine(R.id.walletLayout), R.id.bindingLayout);
            Guimi.settle();
            // After every call has settled, the busy dialog must be hidden even though the token
            // call failed.
            assertFalse(((Dialog) W.field(bind, "runDialog")).isShowing());
        } finally {
            // isLogin is static, so it is reset in finally, even when the assertion fails, to keep
            // it from reaching later tests in the same JVM.
            WXStaticMsg.isLogin = false;
        }
    }

    /** Pages of ten, newest first; the money-in and money-out filters. */
    @Test
    public void statementFiltersAndPages() throws Exception {
        Map<String, Object> me = W.login();
        W.wallet(me, 0);
        // Twelve logs: i = 3, 6, 9, 12 are money-in (kind 1, showPrice true), the other eight
        // money-out; price is i*100, and the rising createTime makes i = 12 the newest.
        for (int i = 1; i <= 12; i++) {
            TestServer.insert("accountLogs", W.map("userId", me.get("id"), "explains", i % 3 == 0 ? "充值" : "钱包支付",
                    "memo", "第" + i + "笔", "price", i * 100, "showPrice", i % 3 == 0, "kind", i % 3 == 0 ? 1 : 2, "createTime", 1700000000 + i));
        }
        MineMyWalletAccountLogActivity log = W.open(W.<MineMyWalletActivity>fromMine(R.id.walletLayout), R.id.msgLayout);
        RecyclerView list = (RecyclerView) log.findViewById(R.id.recycler_view);
        // The first page holds ten of the twelve.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("第12笔", W.text(list.getChildAt(0), R.id.memo));
        // 1200 shows as +12.0 for money-in, 1100 as -11.0 for money-out.
        assertEquals("+12.0", W.text(list.getChildAt(0), R.id.price));
        assertEquals("-11.0", W.text(list.getChildAt(1), R.id.price));
        // Scrolling far past the end loads the next page, which brings the two remaining logs.
        list.scrollBy(0, 5000);
        TestServer.await(() -> list.getAdapter().getItemCount() == 12);
        log.findViewById(R.id.layout_two).performClick();
        // layout_two keeps the four kind-1 logs; layout_three keeps the eight kind-2 ones.
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        log.findViewById(R.id.layout_three).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 8);
        // getChildAt reads laid-out views, so a measure and layout pass is forced after the filter
        // change; the newest money-out log, i = 11, then comes first.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("-11.0", W.text(list.getChildAt(0), R.id.price));
    }

    /** Two tabs tapped in a row: the late reply of the first is not listed under the second. */
    @Test
    public void statementShowsOnlyTheTabChosenLast() throws Exception {
        Map<String, Object> me = W.login();
        W.wallet(me, 0);
        // One money-in log (i = 1) and two money-out ones (i = 2, 3).
        for (int i = 1; i <= 3; i++) {
            TestServer.insert("accountLogs", W.map("userId", me.get("id"), "explains", "钱包支付", "memo", "第" + i + "笔",
                    "price", i * 100, "showPrice", i == 1, "kind", i == 1 ? 1 : 2, "createTime", 1700000000 + i));
        }
        MineMyWalletAccountLogActivity log = W.open(W.<MineMyWalletActivity>fromMine(R.id.walletLayout), R.id.msgLayout);
        RecyclerView list = (RecyclerView) log.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The two taps come back to back without waiting, so the first tab's reply can arrive
        // after the second tap; once settled, only layout_three's two logs may be listed.
        log.findViewById(R.id.layout_two).performClick();
        log.findViewById(R.id.layout_three).performClick();
        Guimi.settle();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
