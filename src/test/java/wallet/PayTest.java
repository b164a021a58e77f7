package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyVipActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletBondActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderShopRenewActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** The deposit, VIP, paying an order from the wallet: only money a test put in pays. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Seconds in a 365-day year, 31,536,000; times here are epoch seconds, as the now/1000
     * comparisons show.
     */
    private static final long YEAR = 365L * 24 * 3600;

    /** The screen's pay-type pop-up, once its three replies have built it, opened by the view. */
    private static View payPopup(Activity screen, int opens) {
        // Waiting on the nested popupWindow field, rather than a fixed idle, covers however long
        // the replies that build the pop-up take.
        TestServer.await(() -> W.field(W.field(screen, "payTypeSelectPop"), "popupWindow") != null);
        screen.findViewById(opens).performClick();
        return W.popup(R.id.commodity_pay);
    }

    /** The wallet's deposit row; paid from the wallet, then withdrawn to the bound Alipay account. */
    @Test
    public void payThenWithdrawTheDeposit() throws Exception {
        Map<String, Object> me = W.login();
        Map<String, Object> account = W.wallet(me, 60000);
        MineMyWalletActivity wallet = W.fromMine(R.id.walletLayout);
        MineMyWalletBondActivity bond = W.open(wallet, R.id.bondLayout);
        TestServer.await(() -> W.text(bond, R.id.bottom_tv).equals("保证金缴纳"));
        View pay = payPopup(bond, R.id.bottom);
        // The 500-yuan deposit, to be taken from 60000, which shows as 600.0.
        assertEquals("确认支付：¥500.0", W.text(pay, R.id.price));
        assertEquals("600.0", W.text(pay, R.id.wallet_tv));
        pay.findViewById(R.id.commodity_pay).performClick();
        W.pay(W.PASSWORD);
        TestServer.await(bond::isFinishing);
        // Trace: 60000 − 50000 leaves 10000, and the 50000 is held as bond.
        assertEquals(10000L, account.get("balance"));
        assertEquals(50000L, account.get("bond"));
        assertEquals("缴纳保证金", W.lastLog(me).get("memo"));

        // With an Alipay account bound and the bond paid, the same row now offers the withdrawal,
        // awaited by its label.
        TestServer.insert("bindAccounts", W.map("userId", me.get("id"), "type", 1, "oauthName", "支付宝小明"));
        MineMyWalletBondActivity again = W.open(wallet, R.id.bondLayout);
        TestServer.await(() -> W.text(again, R.id.bottom_tv).equals("保证金提现"));
        again.findViewById(R.id.bottom).performClick();
        W.popup(R.id.btn_put_alipay).findViewById(R.id.btn_put_alipay).performClick();
        TestServer.await(again::isFinishing);
        assertEquals("提现成功！正在审核中....", ShadowToast.getTextOfLatestToast());
        // The whole bond moves to draw: 0 left, 50000 pending.
        assertEquals(0, account.get("bond"));
        assertEquals(50000L, account.get("draw"));
    }

    /** The mine tab's VIP row; WeChat Pay never pays, the wallet does; the expiry then shows. */
    @Test
    public void buyVipFromTheWallet() throws Exception {
        Map<String, Object> me = W.login();
        Map<String, Object> account = W.wallet(me, 10000);
        MineMyVipActivity vip = W.fromMine(R.id.vipLayout);
        vip.findViewById(R.id.bottom).performClick();
        View pay = W.popup(R.id.commodity_pay);
        assertEquals("确认支付：¥89.0/年", W.text(pay, R.id.price));
        pay.findViewById(R.id.wx).performClick();
        pay.findViewById(R.id.commodity_pay).performClick();
        // the screen has the WeChat reply too: its batch would otherwise replace the wallet's below
        TestServer.await(() -> !TestServer.store().records("payBatches").isEmpty() && W.field(vip, "batchId") != null);
        // The WeChat batch stays at paid 0, and isVip stays unset.
        assertEquals(0, TestServer.store().records("payBatches").get(0).get("paid"));
        assertEquals(null, me.get("isVip"));

        vip.findViewById(R.id.bottom).performClick();
        W.popup(R.id.commodity_pay).findViewById(R.id.commodity_pay).performClick();
        W.pay(W.PASSWORD);
        TestServer.await(vip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertEquals("1", UserPreference.getIsVip());
        // Trace: 10000 − 8900 for the 89-yuan year leaves 1100.
        assertEquals(1100L, account.get("balance"));
        assertEquals("开通VIP", W.lastLog(me).get("memo"));
        long until = (Long) me.get("vipTime");
        // vipTime is about now plus one year in seconds; the 60 seconds of slack cover the test's
        // own run time.
        assertEquals(System.currentTimeMillis() / 1000 + YEAR, until, 60);

        // A fresh screen shows the new expiry formatted by CreateTimeUtil.time, awaited because it
        // arrives with a reply.
        MineMyVipActivity renew = Robolectric.buildActivity(MineMyVipActivity.class).setup().get();
        TestServer.await(() -> W.text(renew, R.id.bottom_tv).equals("到期时间：" + CreateTimeUtil.time(until, 6) + "，马上续费"));
    }

    /** Renewing a provider from the wallet: a wrong password, a short balance, then paid. */
    @Test
    public void payAnOrderWithTheWalletPassword() throws Exception {
        Map<String, Object> me = W.login();
        W.wallet(me, 20000);
        // The provider's term ends an hour from now and began a year before that.
        long end = System.currentTimeMillis() / 1000 + 3600;
        Map<String, Object> provider = TestServer.insert("providers", W.map("userId", me.get("id"), "name", "龟乐园", "type", 1,
                "logo", "logo.jpg", "createTime", end - YEAR, "endTime", String.valueOf(end), "lat", "23.0", "lng", "113.1"));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        IntentTools.startRenewProvider(main, new Gson().fromJson(new Gson().toJson(provider), ProviderMyBean.DataBean.class));
        ProviderShopRenewActivity renew = W.next(main);
        View pay = payPopup(renew, R.id.bottom);
        // 365.0 yuan, which is 36500 in stored units.
        assertEquals("确认支付：¥365.0", W.text(pay, R.id.price));
        pay.findViewById(R.id.commodity_pay).performClick();
        W.pay("000000");
        W.alert("密码错误").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The right password against only 20000 brings the top-up alert; its positive button
        // starts the top-up screen.
        W.pay(W.PASSWORD);
        W.alert("钱包余额不足！是否充值？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("MineMyWalletKeepMoneyActivity", W.started(renew));

        // With 40000 for the same 36500 price, the retried password pays: 3500 is left, and
        // endTime moves on by exactly YEAR.
        Map<String, Object> account = W.wallet(me, 40000);
        W.pay(W.PASSWORD);
        TestServer.await(renew::isFinishing);
        assertEquals("续费成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(end + YEAR), provider.get("endTime"));
        assertEquals(3500L, account.get("balance"));
        assertNotNull(W.lastLog(me));
        assertEquals(36500L, W.lastLog(me).get("price"));
    }
}
