/*
 * Robolectric tests of the Find tab's daily check-in, the online-service chat and the
 * shake-for-prize screens. Each test runs against a TestServer store that setUp resets before
 * logging in a fresh user. Tests act on the real views, then read the store's records or the shown
 * dialogs, toasts and lists to check the outcome. Results that depend on the server are waited for
 * through TestServer.await conditions, while local reactions are asserted right after the tap. The
 * shake helper builds BoxShakeActivity step by step, so an accelerometer exists before the
 * activity starts and a single strong reading can then be delivered.
 */
package tcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.BoxShakeActivity;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.chat.ChatActivity;
import com.telbevio.gui.ui.chat.ChatMainActivity;
import com.telbevio.gui.ui.chat.ChatMainFragment;
import com.telbevio.gui.ui.people.MsgActivity;
import com.telbevio.gui.ui.pub.ImagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class FindTest {

    private MainActivity main;
    private View find;
    /**
     * User map returned by T.login; its id is used as the owner or recipient of records inserted
     * later in the tests.
     */
    private Map<String, Object> me;

    @Before
    public void setUp() {
        // Resetting comes first, so records left by another test cannot change counts such as the
        // chat list's three rows.
        TestServer.reset();
        me = T.login(T.user("13800000031", "阿龟"));
        main = T.main().get();
        find = T.tab(main, 3).getView();
    }

    /** Check in once a day; the server's tips show in a dialog, a second try is refused. */
    @Test
    public void dailyCheckIn() {
        // ProgressDialog is itself an AlertDialog subclass, so the wait after this tap excludes
        // it; only the tips dialog then meets the condition.
        T.click(find, R.id.lin_find_4);
        // the tips come in a dialog of their own, after the loading one
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        TextView tips = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("签到成功，积分+5，当前积分5", tips.getText().toString());
        // The same entry is tapped again on the same day, and this time the refusal arrives as a
        // toast rather than a dialog.
        T.click(find, R.id.lin_find_4);
        TestServer.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Write to the online service (text and a picture), see the answer, find the conversation; view and save the picture. */
    @Test
    public void chatWithTheOnlineService() throws Exception {
        T.click(find, R.id.lin_find_6);
        ChatMainActivity chat = T.next(main, ChatMainActivity.class);
        View root = chat.getWindow().getDecorView();
        assertEquals("在线客服", T.text(root, R.id.tv_action_bar_title));
        T.type(chat, R.id.et_content, "请问杂志几号寄出？");
        T.click(root, R.id.btn_send);
        // The later waits read this same list again, so its size is expected to grow as each
        // message reaches the store.
        List<Map<String, Object>> sent = TestServer.store().records("tPrivateMessages");
        TestServer.await(() -> sent.size() == 1);
        // The first message goes to user id 3, and the answer inserted below comes from that same
        // id.
        assertEquals(3L, ((Number) sent.get(0).get("toUserId")).longValue());

        T.click(root, R.id.btn_add);
        // Tapping add starts a picker for a result; the test answers that request directly instead
        // of running the picker.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("chat", ".jpg");
        // Three arbitrary bytes are enough, since the test only needs an existing file whose path
        // can be sent.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The result carries a JSON array of paths under jsonStr, here with a single entry.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("jsonStr", "[\"" + photo.getPath() + "\"]"));
        TestServer.await(() -> sent.size() == 2);
        // The second stored message, the picture sent above, has messageType 3.
        assertEquals(3L, ((Number) sent.get(1).get("messageType")).longValue());

        Map<String, Object> answer = new HashMap<>();
        answer.put("fromUserId", 3);
        answer.put("toUserId", me.get("id"));
        answer.put("messageType", 1);
        answer.put("content", "本月5号寄出");
        answer.put("createTime", System.currentTimeMillis());
        TestServer.insert("tPrivateMessages", answer);
        ChatMainFragment messages = (ChatMainFragment) chat.getSupportFragmentManager().findFragmentById(R.id.content);
        // The refresh is started directly on the fragment with a null argument, so the inserted
        // answer is fetched without a pull gesture.
        messages.onRefreshStarted(null);
        ListView list = (ListView) chat.findViewById(android.R.id.list);
        // Three rows are expected: the text, the picture, then the answer. This is why the answer
        // is read at position 2 and the picture is clicked at position 1.
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        // The row is built straight from the adapter, so the check does not depend on the ListView
        // having laid out its children.
        assertEquals("本月5号寄出", T.text(list.getAdapter().getView(2, null, list), R.id.tv_content));

        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        ImagesActivity images = T.next(chat, ImagesActivity.class);
        T.click(images.getWindow().getDecorView(), R.id.btn_action);
        // Only the toast's opening text is fixed by this check; whatever follows it is not
        // compared.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));

        Map<String, Object> notice = new HashMap<>();
        notice.put("userId", me.get("id"));
        // A personal notice of messageType 5 for this user is the entry used to reach the
        // conversation list.
        notice.put("messageType", 5);
        TestServer.insert("tMsgPersonal", notice);
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // The personal list sits in the pager's second child; the first child holds the global
        // notices.
        ListView personal = (ListView) ((ViewGroup) msg.findViewById(R.id.pager)).getChildAt(1).findViewById(android.R.id.list);
        TestServer.await(() -> personal.getCount() == 1);
        personal.getOnItemClickListener().onItemClick(personal, null, 0, 0);
        ChatActivity sessions = T.next(msg, ChatActivity.class);
        ListView rows = (ListView) sessions.findViewById(android.R.id.list);
        // The adapter can still be null while the sessions load, so it is checked before its
        // count.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("在线客服", T.text(rows.getAdapter().getView(0, null, rows), R.id.tv_title));
    }

    /**
     * Opens the shake screen from the Find tab, performs one shake, and returns the activity after
     * two seconds of main-looper time. The MediaPlayer shadow is given a 1000 ms duration with no
     * preparation delay for any source, so sounds the screen plays can be prepared. The
     * accelerometer is added to the shadow SensorManager after create but before start and resume,
     * so a lookup made in those later steps finds it. The reading of 20 on x, with 9.8 on z, is
     * far above gravity alone and is sent once.
     */
    private BoxShakeActivity shake() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        T.click(find, R.id.lin_find_5);
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<BoxShakeActivity> c = Robolectric.buildActivity(BoxShakeActivity.class, open).create();
        SensorManager sensors = (SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        BoxShakeActivity box = c.start().postCreate(null).resume().visible().get();
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 0, 9.8f}).build());
        // Idling the main looper for two seconds runs the tasks the shake posted with delays up to
        // that long before the helper returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return box;
    }

    /** A shake wins the prize in stock; the popup shows it and the score grows. */
    @Test
    public void shakeForARedPacket() {
        BoxShakeActivity box = shake();
        // The popup is reached through a static accessor and may still be null before the server
        // answers, hence both checks.
        TestServer.await(() -> BoxShakeActivity.getPopupWindow(box) != null && BoxShakeActivity.getPopupWindow(box).isShowing());
        View popup = BoxShakeActivity.getPopupWindow(box).getContentView();
        assertEquals("10积分红包", T.text(popup, R.id.tv_intro));
        // The assertion reads the same me map as setUp, so the prize's 10 points must show up in
        // it.
        assertEquals(10L, ((Number) me.get("userScore")).longValue());
        T.click(popup, R.id.btn_redbag);
        // Pressing the popup's button must close it.
        assertTrue(!BoxShakeActivity.getPopupWindow(box).isShowing());
    }

    /** With the day's three chances used, the server's code 1141 shows its message. */
    @Test
    public void noChancesLeft() {
        // Today's date in yyyy-MM-dd form matches the day key of each inserted shake, so all three
        // count against the current day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Exactly three earlier shakes are stored for this user and day before the shake.
        for (int i = 0; i < 3; i++) {
            Map<String, Object> used = new HashMap<>();
            used.put("userId", me.get("id"));
            used.put("day", today);
            TestServer.insert("tShakes", used);
        }
        BoxShakeActivity box = shake();
        // The refusal is shown in the chance text view, not in a popup or toast.
        TestServer.await(() -> T.text(box.getWindow().getDecorView(), R.id.tv_chance).equals("今天的机会已经用完了，明天再来吧"));
    }
}
