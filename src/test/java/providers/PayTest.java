/*
 * Covers the two paid actions of a provider owner, renewal and promotion, up to the point where an
 * order exists but is never paid. Setup seeds one user, one provider and the main tab, which each
 * test reuses. Each test waits for its screen's data and its payment popup, opens the popup, picks
 * the wx option, pays, and then checks the stored order and that the provider record is unchanged.
 */
package providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderBuyExActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMasterDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderShopRenewActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import support.TestServer;

/** Renewing the yearly membership and buying promotion: both stay unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * The provider record as the server holds it; the tests read it after paying to see that
     * nothing changed.
     */
    private Map<String, Object> provider;
    private MainTabActivity main;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
        Providers.locate(23.0, 113.1);
        Map<String, Object> me = Providers.login("Zhao");
        // The membership end time is set by Providers.provider to a year from now, which the
        // renewal page shows.
        provider = Providers.provider(me.get("id"), "龟乐园", 1, 23.0, 113.1);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /** From the shop management's renewal entry; WeChat Pay never reports success. */
    @Test
    public void renewMembership() {
        // The map is round-tripped through Gson into the bean the intent helper takes, matching
        // fields by name.
        IntentTools.startRenewProvider(main, new Gson().fromJson(new Gson().toJson(provider), ProviderMyBean.DataBean.class));
        ProviderShopRenewActivity renew = Providers.next(main, ProviderShopRenewActivity.class);
        View page = renew.getWindow().getDecorView();
        // Three things load separately: the price on the button, the current end time, and the
        // payment popup; clicking before all three are present could act on a half-built page.
        TestServer.await(() -> Providers.text(page, R.id.bottom).equals("马上续费:365.0/年")
                && !Providers.text(page, R.id.end_time).isEmpty()
                && Providers.field(renew.payTypeSelectPop, "popupWindow") != null);
        // The expected text comes from the same formatting call the page uses, on the stored end
        // time.
        assertEquals(CreateTimeUtil.time(String.valueOf(provider.get("endTime")), 5), Providers.text(page, R.id.end_time));
        renew.findViewById(R.id.bottom).performClick();
        View pay = payPopup();
        assertEquals("确认支付：¥365.0", Providers.text(pay, R.id.price));
        pay.findViewById(R.id.wx).performClick();
        pay.findViewById(R.id.commodity_pay).performClick();
        // the stand-in stores the order, then its amount: the order is whole once its answer reached the screen
        TestServer.await(() -> !TestServer.store().records("providerOrders").isEmpty() && Providers.field(renew, "batchId") != null);
        // The order keeps the amount as the string 365, although the screen shows 365.0.
        assertEquals("365", TestServer.store().records("providerOrders").get(0).get("amount"));
        String endTime = String.valueOf(provider.get("endTime"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After idling the looper the end time is still the old one: without a reported payment no
        // renewal is applied and the page stays open.
        assertEquals(endTime, String.valueOf(provider.get("endTime")));
        assertEquals(false, renew.isFinishing());
    }

    /** From my provider page's promotion entry: pick a package, pay by WeChat, never paid. */
    @Test
    public void buyPromotion() {
        IntentTools.startProviderMasterDetail(main);
        ProviderMasterDetailActivity master = Providers.next(main, ProviderMasterDetailActivity.class);
        // The promotion entry is shown only after the provider loads, so both the button and the
        // name are awaited.
        TestServer.await(() -> master.findViewById(R.id.go_shop).getVisibility() == View.VISIBLE
                && Providers.text(master.getWindow().getDecorView(), R.id.provider_tv).equals("龟乐园"));
        master.findViewById(R.id.go_shop).performClick();
        ProviderBuyExActivity buy = Providers.next(master, ProviderBuyExActivity.class);
        RecyclerView packages = (RecyclerView) buy.findViewById(R.id.ex_price_recyler_view);
        // The three packages and the payment popup load separately and are awaited together.
        TestServer.await(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 3
                && Providers.field(buy.payTypeSelectPop, "popupWindow") != null);
        Providers.row(packages, R.id.buy_time, "30天").findViewById(R.id.buy_ll).performClick();
        View pay = payPopup();
        // The package price appears here as 100, without the decimal the renewal shows.
        assertEquals("确认支付：100", Providers.text(pay, R.id.price));
        pay.findViewById(R.id.wx).performClick();
        pay.findViewById(R.id.commodity_pay).performClick();
        TestServer.await(() -> !TestServer.store().records("providerOrders").isEmpty() && Providers.field(buy, "batchId") != null);
        Map<String, Object> order = TestServer.store().records("providerOrders").get(0);
        assertEquals("100", order.get("amount"));
        // The order records which package was chosen by its id.
        assertEquals("2", String.valueOf(order.get("chooseId")));
        // Unpaid, so the provider is still not promoted.
        assertEquals(0, provider.get("isExtension"));
    }

    /**
     * Shared by both tests: the latest popup must already be showing, and its content view is what
     * the tests click in.
     */
    private static View payPopup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(true, pop.isShowing());
        return pop.getContentView();
    }
}
