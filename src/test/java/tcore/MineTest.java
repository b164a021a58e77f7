/*
 * Robolectric tests of the Mine tab: favourites and their paging, personal and global messages,
 * settings with push switches and the version check, feedback, real-name verification, sharing and
 * help. setUp resets the TestServer store, logs in a fresh user and opens the tab. The open helper
 * turns a tap on one of the tab's rows into the activity that the tap starts. Test data is
 * inserted as maps built by rec, with owner or user ids taken from me, so records of other users
 * can be mixed in and shown to be excluded. Results are checked in the store's records, the list
 * adapters, dialogs and toasts.
 */
package tcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.Verification.VerificationActivity;
import com.telbevio.gui.ui.people.MineFavActivity;
import com.telbevio.gui.ui.people.MsgActivity;
import com.telbevio.gui.ui.pub.AboutUsActivity;
import com.telbevio.gui.ui.pub.FeedBackActivity;
import com.telbevio.gui.ui.pub.ImageSelectActivity;
import com.telbevio.gui.ui.pub.SettingActivity;
import com.telbevio.gui.ui.service.WebActionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private MainActivity main;
    private View mine;
    /**
     * User map from T.login; its id marks the records that belong to the logged-in user.
     */
    private Map<String, Object> me;

    @Before
    public void setUp() {
        TestServer.reset();
        me = T.login(T.user("13800000021", "阿龟"));
        main = T.main().get();
        mine = T.tab(main, 4).getView();
    }

    /**
     * Taps the given row of the Mine tab and returns the activity of the given type that T.next
     * yields from main.
     */
    private Activity open(int row, Class<? extends Activity> type) {
        T.click(mine, row);
        return T.next(main, type);
    }

    /**
     * Builds a record from alternating key and value arguments; for example, rec("a", 1, "b", 2)
     * gives {a=1, b=2}. An odd count makes kv[i + 1] run past the array, a non-String key fails
     * the cast, and a repeated key keeps its last value.
     */
    private static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The four favourite lists show what the user keeps, and nobody else's. */
    @Test
    public void favourites() {
        Map<String, Object> shop = TestServer.insert("tUsers", rec("username", "13800000022", "shopName", "龟园"));
        TestServer.insert("tUserFavs", rec("ownerId", me.get("id"), "shopId", shop.get("id")));
        // This reverse favourite belongs to the shop, not to me, so the shop list must still show
        // a single row.
        TestServer.insert("tUserFavs", rec("ownerId", shop.get("id"), "shopId", me.get("id")));
        Map<String, Object> news = TestServer.insert("tNews", rec("title", "养龟入门"));
        TestServer.insert("tNewsFavs", rec("ownerId", me.get("id"), "newsId", news.get("id")));
        Activity fav = open(R.id.ll_mine_6, MineFavActivity.class);
        ViewPager pager = (ViewPager) fav.findViewById(R.id.pager);
        // The shop list is on the pager's first child, which exists as soon as the activity is set
        // up.
        ListView shops = (ListView) pager.getChildAt(0).findViewById(android.R.id.list);
        TestServer.await(() -> shops.getCount() == 1);
        // Moving to the last page creates the remaining pages, so four children should then be
        // present.
        pager.setCurrentItem(3);
        TestServer.await(() -> pager.getChildCount() == 4);
        // ViewPager keeps its children in creation order, which need not match page order, so
        // every child is searched for the single news favourite.
        TestServer.await(() -> {
            for (int i = 0; i < 4; i++) {
                ListView l = (ListView) pager.getChildAt(i).findViewById(android.R.id.list);
                if (l.getCount() == 1 && l.getAdapter().getItem(0) instanceof com.telbevio.gui.entity.response.NewsList) return true;
            }
            return false;
        });
    }

    /** Past the first ten favourite shops the next page follows, none skipped. */
    @Test
    public void favouriteShopsNextPage() {
        // i runs from 10 to 24, giving 15 shops whose usernames all have the same length; the
        // first load shows 10 of them.
        for (int i = 10; i < 25; i++) {
            Map<String, Object> shop = TestServer.insert("tUsers", rec("username", "138000001" + i, "shopName", "龟园" + i));
            TestServer.insert("tUserFavs", rec("ownerId", me.get("id"), "shopId", shop.get("id")));
        }
        Activity fav = open(R.id.ll_mine_6, MineFavActivity.class);
        ListView shops = (ListView) ((ViewPager) fav.findViewById(R.id.pager)).getChildAt(0).findViewById(android.R.id.list);
        TestServer.await(() -> shops.getCount() == 10);
        // Selecting the tenth row, the last one loaded, reaches the end of the list and should
        // load the remaining 5, for 15 in all.
        shops.setSelection(9);
        TestServer.await(() -> shops.getCount() == 15);
    }

    /** Notices and the user's own messages; a long press deletes one. */
    @Test
    public void messages() {
        TestServer.insert("tMsgGlobal", rec("title", "系统维护", "content", "今晚维护"));
        TestServer.insert("tMsgPersonal", rec("userId", me.get("id"), "title", "新评论", "messageType", 5));
        // This message belongs to user 999, so the personal list must not show it.
        TestServer.insert("tMsgPersonal", rec("userId", 999, "title", "别人的"));
        Activity msg = open(R.id.ll_mine_11, MsgActivity.class);
        ViewPager pager = (ViewPager) msg.findViewById(R.id.pager);
        ListView global = (ListView) pager.getChildAt(0).findViewById(android.R.id.list);
        ListView personal = (ListView) pager.getChildAt(1).findViewById(android.R.id.list);
        TestServer.await(() -> global.getCount() == 1 && personal.getCount() == 1);
        assertEquals("系统维护", T.text(global.getAdapter().getView(0, null, global), R.id.tv_title));
        // The long press is fired on the listener directly for row 0, the logged-in user's only
        // personal message.
        personal.getOnItemLongClickListener().onItemLongClick(personal, null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's first item is the delete choice; after it, the personal adapter is empty.
        shadowOf(dialog).clickOnItem(0);
        assertEquals(0, personal.getAdapter().getCount());
    }

    /** The push switches load and save, the version check, about, the Mine tab's push entry, feedback. */
    @Test
    public void settingsAndFeedback() {
        // The news-comment push flag is set on the user map before the settings screen loads, so
        // the third checkbox should come up checked.
        me.put("enableNewsCommentPush", 1);
        Activity set = open(R.id.ll_mine_8, SettingActivity.class);
        CheckBox news = (CheckBox) set.findViewById(R.id.cb_tag_3);
        TestServer.await(news::isChecked);
        ((CheckBox) set.findViewById(R.id.cb_tag_1)).setChecked(true);
        // The stored flag may be an integer or a double, so its text is normalised: 1 gives "1",
        // and 1.0 gives "1.0", which becomes "1" once ".0" is removed.
        TestServer.await(() -> "1".equals(String.valueOf(me.get("enablePostCommentPush")).replace(".0", "")));
        T.click(set.getWindow().getDecorView(), R.id.tv_update);
        // The version check reports that the app is up to date through a toast.
        TestServer.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        T.click(set.getWindow().getDecorView(), R.id.tv_about);
        T.next(set, AboutUsActivity.class);
        T.click(mine, R.id.ll_mine_10);
        // This toast is checked right after the tap, with no wait.
        assertEquals("消息推送已开启", ShadowToast.getTextOfLatestToast());
        Activity feedback = open(R.id.ll_mine_9, FeedBackActivity.class);
        T.type(feedback, R.id.et_content, "希望增加夜间模式");
        T.click(feedback.getWindow().getDecorView(), R.id.btn_action);
        TestServer.await(feedback::isFinishing);
        List<Map<String, Object>> sent = TestServer.store().records("tFeedbacks");
        assertEquals("希望增加夜间模式", sent.get(0).get("content"));
        // The stored id is compared as a long with me's id, so this only holds if me keeps its id
        // as a Long; an Integer 5 never equals a Long 5.
        assertEquals(me.get("id"), ((Number) sent.get(0).get("userId")).longValue());
    }

    /** Feedback without text shows the box's hint and sends nothing. */
    @Test
    public void emptyFeedbackSendsNothing() {
        Activity feedback = open(R.id.ll_mine_9, FeedBackActivity.class);
        T.click(feedback.getWindow().getDecorView(), R.id.btn_action);
        // The refusal comes at once, before anything is sent.
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> true);
        // An empty submit must leave no feedback record in the store.
        assertTrue(TestServer.store().records("tFeedbacks").isEmpty());
    }

    /** Agree to the terms, name, 18-digit ID and three photos; the request reaches the server. */
    @Test
    public void verification() throws Exception {
        // The entry first shows a terms dialog, and its positive button is pressed to agree before
        // the form opens.
        T.click(mine, R.id.ll_mine_13);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> true);
        VerificationActivity v = T.next(main, VerificationActivity.class);
        T.type(v, R.id.et_name, "张三");
        T.type(v, R.id.et_passbook, "11010119900101123X");
        View root = v.getWindow().getDecorView();
        // Each of the three photo slots starts its own ImageSelectActivity request, which is
        // answered with a fresh temp file.
        for (int id : new int[]{R.id.img_hand_front, R.id.img_front, R.id.img_behind}) {
            T.click(root, id);
            Intent pick = shadowOf(v).getNextStartedActivityForResult().intent;
            assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());
            File photo = File.createTempFile("idcard", ".jpg");
            // Each file holds a single byte, the low byte of the slot's view id.
            Files.write(photo.toPath(), new byte[]{(byte) id});
            shadowOf(v).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("jsonStr", "[\"" + photo.getPath() + "\"]"));
        }
        T.click(root, R.id.btn_action);
        TestServer.await(v::isFinishing);
        Map<String, Object> sent = TestServer.store().records("tVerifications").get(0);
        assertEquals("11010119900101123X", sent.get("idCardNo"));
        // The back photo's URL points under /files/, which shows it was uploaded before the
        // request was stored.
        assertTrue(String.valueOf(sent.get("idCardUrlBack")).contains("/files/"));
    }

    /** A 17-digit ID is refused on the form. */
    @Test
    public void shortIdNumberIsRefused() {
        T.click(mine, R.id.ll_mine_13);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> true);
        VerificationActivity v = T.next(main, VerificationActivity.class);
        T.type(v, R.id.et_name, "张三");
        T.type(v, R.id.et_passbook, "11010119900101123");
        T.click(v.getWindow().getDecorView(), R.id.btn_action);
        // The refusal appears as the error text on the ID field, not as a toast.
        assertEquals("请输入18位身份证号", ((android.widget.EditText) v.findViewById(R.id.et_passbook)).getError().toString());
    }

    /** Share the app link; open help. */
    @Test
    public void shareAndHelp() {
        T.click(mine, R.id.ll_mine_2);
        // The share tap starts a chooser, whose Intent.EXTRA_INTENT holds the actual send intent
        // carrying the link text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.app.example/app.html"));
        WebActionActivity help = (WebActionActivity) open(R.id.ll_mine_14, WebActionActivity.class);
        // Help opens a web screen titled with the help entry's text.
        assertEquals("使用帮助", T.text(help.getWindow().getDecorView(), R.id.tv_title));
    }
}
