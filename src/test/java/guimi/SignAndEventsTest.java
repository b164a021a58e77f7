/*
 * Tests the community sign-in screen and the offline events flow by clicking through real
 * activities and checking the records in TestServer. setUp resets the store and creates Ann
 * without logging her in, because the sign-in test first checks the logged-out path; the two event
 * tests log her in themselves. The seeded sign records take their dates from daysAgo, so the
 * streak counts hold on whatever day the tests run.
 */
package guimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMActivityDownLineBaoMing;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMActivityDownLineDetail;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMDownLineActiveActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMDownLineActiveMyActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMGuiBiMemoActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMSignActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SignAndEventsTest {
    /**
     * Ann's id, kept for seeding records that refer to her and for logging her in later.
     */
    private Object ann;

    @Before
    public void setUp() {
        TestServer.reset();
        ann = Guimi.user("Ann");
    }

    /**
     * Formats the local date n days before today as yyyy-MM-dd; n = 1 gives yesterday, and
     * Calendar.add carries the step back across month and year ends.
     */
    private static String daysAgo(int n) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -n);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /** Signing in needs a login; a third day in a row earns 4 coins, ranks the user and is not repeated. */
    @Test
    public void dailySignInStreak() {
        MainTabActivity main = Guimi.guimiTab();
        main.findViewById(R.id.qiandao_layout).performClick();
        // When logged out, the sign-in entry starts the login screen; getNextStartedActivity also
        // takes that intent off the queue, so Guimi.next below finds the sign screen.
        assertEquals(MineLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Two earlier days, yesterday with 1 coin and the day before with 2, make a two-day streak
        // and a balance of 1 + 2 = 3.
        for (int i = 1; i <= 2; i++) {
            TestServer.insert("gmSigns", Guimi.map("userId", ann, "date", daysAgo(i), "coins", i));
        }
        Guimi.login(ann, "Ann");
        main.findViewById(R.id.qiandao_layout).performClick();
        GMSignActivity sign = Guimi.next(main, GMSignActivity.class);
        TestServer.await(() -> Guimi.shows(sign.findViewById(R.id.sign_counts), "连续签到2天") && Guimi.shows(sign, "我的龟币：3币"));
        assertTrue(Guimi.shows(sign.findViewById(R.id.sign_text), "未签到"));
        sign.findViewById(R.id.sign_btn).performClick();
        // Signing today makes the streak three days and adds 4 coins, so the balance goes from 3
        // to 7.
        TestServer.await(() -> Guimi.shows(sign.findViewById(R.id.sign_counts), "连续签到3天") && Guimi.shows(sign, "我的龟币：7币"));
        // The reward popup shows the same 4 coins that were added to the balance.
        assertEquals("龟币+4", ((android.widget.TextView) Guimi.popup().findViewById(R.id.money_add)).getText().toString());
        assertTrue(Guimi.shows(sign.findViewById(R.id.sign_text), "已签到"));
        TestServer.await(() -> Guimi.shows(sign.findViewById(R.id.circle_top_one_name), "Ann"));
        // A second tap on the same day must not sign again.
        sign.findViewById(R.id.sign_btn).performClick();
        Guimi.settle();
        // Three records: the two seeded days plus today's single one.
        assertEquals(3, TestServer.store().records("gmSigns").size());
        sign.findViewById(R.id.go_money_page).performClick();
        // The coin rules page opened from the sign screen lists the first-day reward.
        assertTrue(Guimi.shows(Guimi.next(sign, GMGuiBiMemoActivity.class), "连续第1天得1个"));
    }

    /** A free event read from the list, signed up for (an empty name is refused), then under my sign-ups. */
    @Test
    public void freeEventSignUp() {
        Guimi.login(ann, "Ann");
        MainTabActivity main = Guimi.guimiTab();
        main.findViewById(R.id.xianxia_layout).performClick();
        GMDownLineActiveActivity events = Guimi.next(main, GMDownLineActiveActivity.class);
        RecyclerView list = (RecyclerView) events.findViewById(R.id.recycler_view);
        // Waiting for both the free event and the priced one makes sure the whole list has loaded,
        // not only its first row.
        TestServer.await(() -> Guimi.row(list, "龟友线下交流会") != null && Guimi.row(list, "50.0元/人") != null);
        assertTrue(Guimi.shows(Guimi.row(list, "龟友线下交流会"), "免费"));
        // The tap goes to the row's image view, which opens the event's detail.
        Guimi.row(list, "龟友线下交流会").findViewById(R.id.image).performClick();
        GMActivityDownLineDetail detail = Guimi.next(events, GMActivityDownLineDetail.class);
        // The sign-up button stays hidden until the event's detail has loaded.
        TestServer.await(() -> detail.findViewById(R.id.pay_and_sign).isShown());
        detail.findViewById(R.id.pay_and_sign).performClick();
        GMActivityDownLineBaoMing form = Guimi.next(detail, GMActivityDownLineBaoMing.class);
        form.findViewById(R.id.publish).performClick();
        // Publishing with the name empty is refused with a toast, and the form stays open.
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.apply_name)).setText("Ann Lee");
        ((EditText) form.findViewById(R.id.apply_phone)).setText("13800000000");
        form.findViewById(R.id.publish).performClick();
        TestServer.await(form::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The form's result is handed back by hand with no data; afterwards the detail screen
        // hides its sign-up button.
        shadowOf(detail).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        assertTrue(!detail.findViewById(R.id.pay_and_sign).isShown());
        // One sign-up raises the event's stored signUpCount to 1.
        assertEquals(1L, TestServer.store().byId("gmOfflineEvents", 1).get("signUpCount"));
        events.findViewById(R.id.active_order).performClick();
        GMDownLineActiveMyActivity mine = Guimi.next(events, GMDownLineActiveMyActivity.class);
        RecyclerView mineList = (RecyclerView) mine.findViewById(R.id.recycler_view);
        TestServer.await(() -> Guimi.row(mineList, "龟友线下交流会") != null);
        assertTrue(Guimi.shows(Guimi.row(mineList, "龟友线下交流会"), "已报名1人"));
    }

    /** A paid event asks for payment of its price in yuan; an Alipay order is made but never paid here: no sign-up. */
    @Test
    public void paidEventStaysUnpaid() {
        Guimi.login(ann, "Ann");
        // The events list is built directly here, without going through the main tab.
        GMDownLineActiveActivity events = org.robolectric.Robolectric.buildActivity(GMDownLineActiveActivity.class).setup().get();
        RecyclerView list = (RecyclerView) events.findViewById(R.id.recycler_view);
        TestServer.await(() -> Guimi.row(list, "龟病防治讲座") != null);
        Guimi.row(list, "龟病防治讲座").findViewById(R.id.image).performClick();
        GMActivityDownLineDetail detail = Guimi.next(events, GMActivityDownLineDetail.class);
        TestServer.await(() -> detail.findViewById(R.id.pay_and_sign).isShown());
        detail.findViewById(R.id.pay_and_sign).performClick();
        GMActivityDownLineBaoMing form = Guimi.next(detail, GMActivityDownLineBaoMing.class);
        // Settling lets the form load the event before publishing, so it knows the price and asks
        // for payment.
        Guimi.settle();
        ((EditText) form.findViewById(R.id.apply_name)).setText("Ann Lee");
        ((EditText) form.findViewById(R.id.apply_phone)).setText("13800000000");
        form.findViewById(R.id.publish).performClick();
        Guimi.settle();
        // The payment popup offers the wx option and shows the event's price of 50.
        assertTrue(Guimi.popup().findViewById(R.id.wx) != null && Guimi.shows(Guimi.popup(), "确认支付：50元"));
        Guimi.popup().findViewById(R.id.apay).performClick();
        Guimi.popup().findViewById(R.id.commodity_pay).performClick();
        // Choosing apay and confirming writes one pay order; no payment result ever comes back in
        // this test.
        TestServer.await(() -> TestServer.store().records("gmOfflinePayOrders").size() == 1);
        Guimi.settle();
        assertTrue(!form.isFinishing());
        // With no payment completed, the form stays open and no sign-up is recorded.
        assertTrue(TestServer.store().records("gmOfflineSignUps").isEmpty());
    }
}
