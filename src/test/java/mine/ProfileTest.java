/*
 * Runs the mine tab's profile, real-name, address and level screens under Robolectric against
 * TestServer. Each test seeds records, logs a user in through Mine, clicks from screen to screen
 * and polls with TestServer.await until server records and on-screen text agree. Several checks
 * read fields off the maps that TestServer.insert returned after the app has acted, so those maps
 * must be the stored records themselves. Each screen is built on its own by Mine.next, so a screen
 * started for a result hands that result back only when a test calls answer.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineCitySelectActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineSettingActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserDataActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserDataChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserDataRealNameActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserLevelActivity;
import com.velmelio.app.android.velmelio.db.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import support.TestServer;

/** My profile, real-name verification, delivery addresses, my level. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        // Before each test the server is started and its store is reset, so records inserted by
        // one test are never seen by the next.
        TestServer.start();
        TestServer.reset();
    }

    /** Hands a screen's result back to the screen that asked for it. */
    private static void answer(Activity asker, Activity answerer) {
        // Mine.next built the answerer from the very intent the asker started, so passing that
        // intent lets Robolectric match it to the asker's pending request code.
        Intent asked = answerer.getIntent();
        // The result code and data are whatever the answerer set before it finished, so call this
        // only after the answerer is finishing.
        shadowOf(asker).receiveResult(asked, shadowOf(answerer).getResultCode(), shadowOf(answerer).getResultIntent());
    }

    /** The mine tab's avatar opens my profile; a new avatar from the gallery and a new nickname are kept. */
    @Test
    public void editMyProfile() throws Exception {
        Map<String, Object> user = Mine.user("13800000011", "secret1", "Ivy");
        // cityId goes onto the stored record after insert but before login, so both the server and
        // the logged-in copy carry it; the profile is expected to show the city awaited below for
        // id 3.
        user.put("cityId", 3);
        Mine.login(user);
        // The media provider must be registered before the gallery opens, because the gallery
        // lists whatever that provider's query returns.
        Mine.picture();
        MineUserDataActivity profile = Mine.open(Mine.mineTab(), R.id.header_imageView);
        // The city name arrives from its own request, so it is polled; the nickname is checked
        // only once that request has answered.
        TestServer.await(() -> "广州".equals(Mine.text(profile.getWindow().getDecorView(), R.id.city_name)));
        assertEquals("Ivy", Mine.text(profile.getWindow().getDecorView(), R.id.name_tv));

        // The avatar click starts the gallery, and pickPicture then builds it and clicks its first
        // and only grid item.
        profile.findViewById(R.id.user_face).performClick();
        Mine.pickPicture(profile);
        // the avatar is kept, and the screen has reloaded the profile after it
        TestServer.await(() -> String.valueOf(user.get("avatar")).startsWith("files/") && ShadowToast.showedToast("修改成功"));

        // The nickname screen opens already filled in with the current name.
        MineUserDataChangeActivity nick = Mine.open(profile, R.id.user_name);
        assertEquals("Ivy", Mine.text(nick.getWindow().getDecorView(), R.id.edit_name));
        Mine.type(nick, R.id.edit_name, "Ivy Lee");
        // Saving makes the screen finish itself, and only a finishing screen has a result that
        // answer can hand back to the profile.
        nick.findViewById(R.id.statesText).performClick();
        TestServer.await(nick::isFinishing);
        answer(profile, nick);
        // The new name must show up in three places: the profile screen, the server's user record
        // and the preference the app keeps locally.
        TestServer.await(() -> "Ivy Lee".equals(Mine.text(profile.getWindow().getDecorView(), R.id.name_tv)));
        assertEquals("Ivy Lee", user.get("name"));
        assertEquals("Ivy Lee", UserPreference.getName());
    }

    /** Picks the device's picture for the photo slot and waits until it is uploaded. */
    private static void photo(Activity form, int slot) {
        // The dialog count is taken before the click so that the await waits for this slot's own
        // upload dialog. Without it, the second and third photos would pass at once, because the
        // previous slot's dialog is already dismissed.
        int shown = ShadowDialog.getShownDialogs().size();
        form.findViewById(slot).performClick();
        Mine.pickPicture(form);
        // the upload's progress dialog is shown, then dismissed when the upload has answered
        TestServer.await(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** From my profile, real-name verification: name, phone, three ID photos and the shop's return address. */
    @Test
    public void realNameVerification() throws Exception {
        Map<String, Object> user = Mine.user("13800000014", "secret1", "Lin");
        // The shop belongs to the user and carries receiverAddr "Old pond", which the form later
        // fills in and which the submit overwrites.
        Map<String, Object> shop = Mine.insert("mallShops", "userId", user.get("id"), "name", "Lin's turtles",
                "description", "Pond turtles", "faceImg", "shop/face.jpg", "logo", "shop/logo.jpg", "receiverAddr", "Old pond");
        // businessId links the logged-in user to the shop; it is set on the stored record before
        // login so both copies hold it.
        user.put("businessId", shop.get("id"));
        Mine.login(user);
        Mine.picture();
        MineUserDataActivity profile = Mine.open(Mine.mineTab(), R.id.header_imageView);
        // The status text awaited here is the profile's state before any verification has been
        // submitted.
        TestServer.await(() -> "未认证".equals(Mine.text(profile.getWindow().getDecorView(), R.id.real_name_statue)));
        MineUserDataRealNameActivity form = Mine.open(profile, R.id.real_name_layout);
        // the form's state, and the shop's return address (its own request) that the form fills in
        TestServer.await(() -> "确认提交".equals(Mine.text(form.getWindow().getDecorView(), R.id.status_tv))
                && "Old pond".equals(Mine.text(form.getWindow().getDecorView(), R.id.shop_change_address_edit)));
        Mine.type(form, R.id.edit_true_name, "Lin Mei");
        Mine.type(form, R.id.edit_true_phone, "13800000014");
        // The three ID photos are uploaded one after another, and each call returns only after its
        // own upload has answered.
        photo(form, R.id.obverse_img);
        photo(form, R.id.reverse_img);
        photo(form, R.id.user_id_img);
        // After the third upload, the hand-held ID counter reads one of one.
        assertEquals("上传手持身份证正面照片（1/1）", Mine.text(form.getWindow().getDecorView(), R.id.face_imgnumb_tv));
        MineCitySelectActivity cities = Mine.open(form, R.id.shop_change_address_change);
        RecyclerView right = (RecyclerView) cities.findViewById(R.id.right_recyler_view);
        // The city list is filled by a request, so the test polls until it holds exactly one city.
        TestServer.await(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 1);
        // Mine.rows lays the list out first; before layout, a RecyclerView has no child views, so
        // getChildAt(0) would be null.
        Mine.rows(cities.getWindow().getDecorView(), R.id.right_recyler_view).getChildAt(0).performClick();
        // The picked city is handed back to the form before the street is typed and the form is
        // submitted.
        answer(form, cities);
        Mine.type(form, R.id.shop_change_address_edit, "1 Pond Lane");
        form.findViewById(R.id.bottom).performClick();
        // The form finishes only after the submit has answered, so the server records below are
        // final by then.
        TestServer.await(form::isFinishing);
        Map<String, Object> real = TestServer.store().first("realNames", "name", "Lin Mei");
        // "2" is the pass state that a fresh submission is expected to store.
        assertEquals("2", String.valueOf(real.get("isPass")));
        assertTrue(String.valueOf(real.get("identityHold")).startsWith("files/"));
        // The shop's return address is changed on the same stored record created above.
        assertEquals("1 Pond Lane", shop.get("receiverAddr"));
        // Once the form's result reaches the profile, the profile reloads and its status moves to
        // the in-review text.
        answer(profile, form);
        TestServer.await(() -> "认证中".equals(Mine.text(profile.getWindow().getDecorView(), R.id.real_name_statue)));
    }

    /** Settings, addresses: add one with a province and city picked, make another the default, delete one. */
    @Test
    public void manageAddresses() throws Exception {
        Map<String, Object> user = Mine.user("13800000012", "secret1", "Jon");
        Mine.login(user);
        Map<String, Object> office = new HashMap<>();
        office.put("userId", user.get("id"));
        office.put("name", "Jon at work");
        office.put("isUsual", false);
        // office is rebound to the stored record that insert returns, so its isUsual field can be
        // watched later when the default changes.
        office = TestServer.insert("addresses", office);
        MineSettingActivity settings = Mine.open(Mine.mineTab(), R.id.set_layout);
        MineAddressActivity list = Mine.open(settings, R.id.user_address);
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) list.findViewById(R.id.address_recyler_view);
        // The list first holds only the office address seeded above.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        MineAddressChangeActivity add = Mine.open(list, R.id.add_address);
        Mine.type(add, R.id.nameEt, "Jon");
        Mine.type(add, R.id.phoneEt, "13800000012");
        Mine.type(add, R.id.address_edit, "1 Harbour Road");
        MineCitySelectActivity cities = Mine.open(add, R.id.city_layout);
        // The province list is a ListView even though its id says recycler.
        ListView provinces = (ListView) cities.findViewById(R.id.left_recyler_view);
        android.support.v7.widget.RecyclerView right = (android.support.v7.widget.RecyclerView) cities.findViewById(R.id.right_recyler_view);
        // the first province's cities come first
        TestServer.await(() -> provinces.getAdapter() != null && right.getAdapter() != null && right.getAdapter().getItemCount() == 1);
        // Position 2 is the third province; once it is picked, the city list holds two cities, and
        // child 1 below is the second of them, expected to be shown as the city name.
        provinces.performItemClick(null, 2, 2);
        TestServer.await(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 2);
        // measure(0, 0) passes UNSPECIFIED specs, and the layout that follows creates the row
        // views so that getChildAt works.
        right.measure(0, 0);
        right.layout(0, 0, 400, 800);
        right.getChildAt(1).performClick();
        answer(add, cities);
        assertEquals("深圳", Mine.text(add.getWindow().getDecorView(), R.id.city_name));
        add.findViewById(R.id.commit).performClick();
        TestServer.await(add::isFinishing);
        answer(list, add);
        // Handing back the add screen's result makes the list reload, and it now shows both
        // addresses.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 800);
        // The address line joins province, city and street with no separator. The new address is
        // the second row.
        assertEquals("广东深圳1 Harbour Road", Mine.text(rows.getChildAt(1), R.id.addressTv));
        Map<String, Object> home = TestServer.store().first("addresses", "name", "Jon");
        // The newly added address is stored as the default, while office was inserted with isUsual
        // false.
        assertEquals(true, home.get("isUsual"));

        // Row 0 is the office address; its default button should move the default away from the
        // home address.
        rows.getChildAt(0).findViewById(R.id.ususl_address).performClick();
        // office was reassigned above, so it is not effectively final; the lambda captures this
        // copy instead.
        Map<String, Object> work = office;
        TestServer.await(() -> Boolean.TRUE.equals(work.get("isUsual")) && Boolean.FALSE.equals(home.get("isUsual")));
        assertEquals(false, home.get("isUsual"));
        // Row 1 is the home address; deleting it must leave both the server store and the adapter
        // with only the office.
        rows.getChildAt(1).findViewById(R.id.deleteTv).performClick();
        TestServer.await(() -> TestServer.store().records("addresses").size() == 1 && rows.getAdapter().getItemCount() == 1);
        assertEquals("Jon at work", TestServer.store().records("addresses").get(0).get("name"));
    }

    /** The level label of the mine tab opens my level: title and activity score. */
    @Test
    public void myLevel() throws Exception {
        Map<String, Object> user = Mine.user("13800000013", "secret1", "Kim");
        // Score and level are set on the stored record before login, so the tab's label and the
        // level screen both read level 2 and activity score 160.
        user.put("score", 160);
        user.put("level", 2);
        Mine.login(user);
        MainTabActivity main = Mine.mineTab();
        // The tab's level label is filled in after a request answers, so it is polled before it is
        // clicked.
        TestServer.await(() -> "Lv2 龟迷".equals(Mine.text(main.getWindow().getDecorView(), R.id.lv_tv)));
        MineUserLevelActivity level = Mine.open(main, R.id.lv_tv);
        TestServer.await(() -> "Lv2 龟迷".equals(Mine.text(level.getWindow().getDecorView(), R.id.level_name)));
        assertEquals("您当前活跃度：160", Mine.text(level.getWindow().getDecorView(), R.id.huoyue_num));
    }
}
