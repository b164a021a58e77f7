/*
 * Drives a provider owner's own screens under Robolectric against TestServer. Each test seeds a
 * user, a provider and sometimes goods as server records, then opens screens from the main tab and
 * follows each click with Providers.next. The tests expect the maps returned by the Providers
 * helpers to show later server-side edits, so assertions on p read what the screens saved. Results
 * between activities built separately are handed back by hand through their shadows.
 */
package providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProiderAddGoodsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderGoodsManageActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMasterDetailActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import support.TestServer;

/** My provider page: edit its information, add, edit and delete its goods, share it. */
@RunWith(RobolectricTestRunner.class)
public class ManageTest {
    @Before
    public void setUp() {
        // Started before the reset, so each test begins on an empty store; positional reads such
        // as the first or third goods record rely on this.
        TestServer.start();
        TestServer.reset();
    }

    @Test
    public void manageMyProviderPage() throws Exception {
        // The location is saved before any screen is built, at the provider's own coordinates.
        Providers.locate(23.0, 113.1);
        Map<String, Object> me = Providers.login("Wang");
        Map<String, Object> p = Providers.provider(me.get("id"), "龟乐园", 1, 23.0, 113.1);
        Providers.good(p.get("id"), me.get("id"), "石龟苗", "12.50");
        // An empty price is the case the list shows as 价格面议; the list order puts this newer good
        // above 石龟苗.
        Map<String, Object> feed = Providers.good(p.get("id"), me.get("id"), "龟粮", "");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();

        IntentTools.startProviderMasterDetail(main);
        ProviderMasterDetailActivity master = Providers.next(main, ProviderMasterDetailActivity.class);
        RecyclerView goods = (RecyclerView) master.findViewById(R.id.my_goods_recyler_view);
        // The goods list is filled only after an asynchronous load, so the check waits for an
        // adapter before reading rows.
        TestServer.await(() -> goods.getAdapter() != null);
        assertEquals("龟乐园", Providers.text(master.getWindow().getDecorView(), R.id.provider_tv));
        assertEquals(Arrays.asList("价格面议", "¥12.50"), Providers.column(goods, R.id.service_item_goods_price));

        master.findViewById(R.id.change_message).performClick();
        ProviderChangeActivity change = Providers.next(master, ProviderChangeActivity.class);
        Providers.type(change, R.id.apply_name, "龟乐园养殖场");
        change.findViewById(R.id.confirm_change).performClick();
        // Confirming saves and then finishes the change screen; waiting on isFinishing means the
        // save has reached the server.
        TestServer.await(change::isFinishing);
        assertEquals("龟乐园养殖场", p.get("name"));
        // Only the name was typed, so the address keeps the value Providers.provider derived from
        // the original name plus 路1号.
        assertEquals("龟乐园路1号", p.get("address"));
        ShadowActivity.IntentForResult sent = shadowOf(master).getNextStartedActivityForResult();
        // Robolectric does not pass results between activities built on their own, so the change
        // screen's result goes back to master through its recorded for-result start.
        shadowOf(master).receiveResult(sent.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        TestServer.await(() -> Providers.text(master.getWindow().getDecorView(), R.id.provider_tv).equals("龟乐园养殖场"));

        // The row is found by its name text, then its own edit button is clicked, which opens the
        // add-goods screen in edit mode.
        Providers.row(goods, R.id.service_item_goods_name, "石龟苗").findViewById(R.id.change_goods).performClick();
        ProiderAddGoodsActivity edit = Providers.next(master, ProiderAddGoodsActivity.class);
        assertEquals("修改商品", Providers.text(edit.getWindow().getDecorView(), R.id.header));
        Providers.type(edit, R.id.goods_price, "15");
        edit.findViewById(R.id.publish).performClick();
        TestServer.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The first goods record is 石龟苗, the first one inserted; the price is stored exactly as
        // typed.
        assertEquals("15", TestServer.store().records("providerGoods").get(0).get("price"));

        master.findViewById(R.id.header_more).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.menu_share).performClick();
        // Idling the main looper lets the share dialog opened from the popup menu appear before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.core_share_friend).performClick();
        // The friend-share button ends in this toast rather than leaving the app.
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());

        IntentTools.startProviderGoodsChange(main);
        ProviderGoodsManageActivity manage = Providers.next(main, ProviderGoodsManageActivity.class);
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.recycler_view);
        // The management list loads on its own; two rows means both seeded goods arrived.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // One picture must exist before the picker opens, because the picker reads the pictures
        // through the MediaStore.
        Pictures.onDevice(1);
        manage.findViewById(R.id.add_goods).performClick();
        // Peeked rather than taken, and kept, so that add's result can later be handed back to
        // manage.
        ShadowActivity.IntentForResult toAdd = shadowOf(manage).peekNextStartedActivityForResult();
        ProiderAddGoodsActivity add = Providers.next(manage, ProiderAddGoodsActivity.class);
        add.findViewById(R.id.apply_face_iv).performClick();
        Pictures.pick(add, 0);
        // The cover is set only once the picked picture's upload finishes; publishing earlier
        // would stop at the missing-cover check.
        TestServer.await(() -> !"".equals(Providers.field(add, "faceImg")));
        Providers.type(add, R.id.goods_name, "龟苗套装");
        Providers.type(add, R.id.goods_price, "88");
        add.findViewById(R.id.publish).performClick();
        TestServer.await(add::isFinishing);
        shadowOf(manage).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // Third record in insertion order, after the two seeded goods.
        Map<String, Object> added = TestServer.store().records("providerGoods").get(2);
        assertEquals(String.valueOf(p.get("id")), String.valueOf(added.get("providerId")));
        // A path under files/ shows the uploaded picture, not the seeded good.jpg, became the
        // cover.
        assertTrue(String.valueOf(added.get("file")).startsWith("files/"));
        Providers.row(list, R.id.service_item_goods_name, "龟粮").findViewById(R.id.delete_goods).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Newest first: the new good above 石龟苗, with 龟粮 gone.
        assertEquals(Arrays.asList("龟苗套装", "石龟苗"), Providers.column(list, R.id.service_item_goods_name));
        assertTrue(TestServer.store().byId("providerGoods", feed.get("id")) == null);
    }

    /** New opening hours for a provider that is not of the first type: saved as shown, type kept. */
    @Test
    public void changeTheOpeningHours() {
        Providers.locate(23.0, 113.1);
        Map<String, Object> me = Providers.login("Li");
        Map<String, Object> p = Providers.provider(me.get("id"), "龟药房", 3, 23.0, 113.1);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        IntentTools.startProviderMasterDetail(main);
        ProviderMasterDetailActivity master = Providers.next(main, ProviderMasterDetailActivity.class);
        // The name appearing means the page has loaded the provider's details.
        TestServer.await(() -> Providers.text(master.getWindow().getDecorView(), R.id.provider_tv).equals("龟药房"));
        master.findViewById(R.id.change_message).performClick();
        ProviderChangeActivity change = Providers.next(master, ProviderChangeActivity.class);
        // The hours popup is built asynchronously; clicking the time field before it exists would
        // find no popup to show.
        TestServer.await(() -> Providers.field(change, "popupWindow") != null);
        change.findViewById(R.id.provider_time).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.wanchen).performClick();
        // Choosing the wanchen option fills the field with 07:00到17:00 at once, before anything is
        // saved.
        assertEquals("07:00到17:00", Providers.text(change.getWindow().getDecorView(), R.id.provider_time_tv));
        change.findViewById(R.id.confirm_change).performClick();
        TestServer.await(change::isFinishing);
        assertEquals("07:00到17:00", p.get("workTime"));
        // Type 3 survives the save; the change screen does not reset it to the first type.
        assertEquals("3", String.valueOf(p.get("type")));
    }
}
