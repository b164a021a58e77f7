/*
 * Checks rules the provider screens enforce and the navigation they lead to. The add-goods form
 * refuses to publish without a name, then without a cover, and stores nothing. The terms page
 * refuses a user who already has a provider, and opens no form. The home tab's custom-service
 * entry leads on to the official customer service. Setup only resets the store and sets the
 * location, so each test logs in, if it needs a user at all.
 */
package providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProiderAddGoodsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMemoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ServiceCustomActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficialCustomerServiceActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** The rules the provider screens rest on: the form's checks, one provider a user, the custom-service page. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private MainTabActivity main;

    /**
     * No login here: the custom-service test runs with no user.
     */
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
        Providers.locate(23.0, 113.1);
    }

    /** A good without a name, or without a cover, is not sent. */
    @Test
    public void goodNeedsNameAndCover() {
        Map<String, Object> me = Providers.login("Sun");
        Providers.provider(me.get("id"), "龟乐园", 1, 23.0, 113.1);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        IntentTools.startAddGoods(main);
        ProiderAddGoodsActivity add = Providers.next(main, ProiderAddGoodsActivity.class);
        // With every field empty, the name is checked first; a cover is checked only once a name
        // is given.
        add.findViewById(R.id.publish).performClick();
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        Providers.type(add, R.id.goods_name, "龟苗");
        add.findViewById(R.id.publish).performClick();
        assertEquals("商品封面不能为空", ShadowToast.getTextOfLatestToast());
        // Still open and nothing stored: neither failed check sent a request.
        assertFalse(add.isFinishing());
        assertEquals(0, TestServer.store().records("providerGoods").size());
    }

    /** A user who is a provider already is told so by the terms page, and no form opens. */
    @Test
    public void oneProviderAUser() {
        Map<String, Object> me = Providers.login("Zhou");
        Providers.provider(me.get("id"), "龟乐园", 1, 23.0, 113.1);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        IntentTools.startProviderMemo(main);
        ProviderMemoActivity memo = Providers.next(main, ProviderMemoActivity.class);
        // The page learns the user already has a provider asynchronously; clicking before the flag
        // is set would skip the refusal.
        TestServer.await(() -> (Boolean) Providers.field(memo, "haveProvider"));
        memo.findViewById(R.id.sure_init).performClick();
        assertEquals("已经入驻过了！", ShadowToast.getTextOfLatestToast());
        // The refusal opens nothing, and no second provider record is created.
        assertNull(shadowOf(memo).getNextStartedActivity());
        assertEquals(1, TestServer.store().records("providers").size());
    }

    /** The home tab's custom service: the page, and its button to the official customer service. */
    @Test
    public void customServiceFromTheHomeTab() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_home_custom).performClick();
        ServiceCustomActivity custom = Providers.next(main, ServiceCustomActivity.class);
        custom.findViewById(R.id.contact_tv).performClick();
        // Only the started intent's class is checked; the customer-service screen itself is never
        // built.
        assertEquals(OfficialCustomerServiceActivity.class.getName(),
                shadowOf(custom).getNextStartedActivity().getComponent().getClassName());
    }
}
