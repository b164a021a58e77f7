package mallbuyer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficalUploadEvidenceActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficialCustomerServiceActivity;

import cn.finalteam.rxgalleryfinal.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import guimi.Guimi;
import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From a product the buyer chats with its shop, with an emoji and a picture; the seller gets it unread. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
    }

    @Test
    public void buyerChatsWithShop() throws Exception {
        Mall.photo();
        SMCommodityDetailActivity detail = CommodityDetailTest.open("1");
        TestServer.await(() -> Mall.shows(detail, "龟友小店"));
        detail.findViewById(R.id.shop_commodity_talk).performClick();
        TestServer.await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        SMContactCSActivity chat = Mall.follow(detail, SMContactCSActivity.class);
        RecyclerView list = chat.findViewById(R.id.contact_chat_msg);
        // the title and the messages so far come by two requests; the list's adapter is set by the second
        TestServer.await(() -> Mall.shows(chat, "龟友小店") && Mall.shows(chat, "草龟苗") && list.getAdapter() != null);

        chat.findViewById(R.id.core_send_emoji).performClick();
        ViewPager pager = chat.findViewById(R.id.core_send_emoji_pager);
        TestServer.await(() -> pager.getChildCount() > 0);
        ((GridView) pager.getChildAt(0)).performItemClick(null, 0, 0);
        EditText edit = chat.findViewById(R.id.core_send_edit);
        edit.append("在吗");
        chat.findViewById(R.id.core_send_button).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 && Mall.shows(chat, "\uD83D\uDE00在吗"));

        Thread.sleep(1100); // the chat fetches what was sent after its last message's second
        chat.findViewById(R.id.core_send_more).performClick();
        chat.findViewById(R.id.core_send_photo).performClick();
        GalleryActivity gallery = Mall.follow(chat, GalleryActivity.class);
        TestServer.await(() -> !Mall.all(gallery.getWindow().getDecorView(), GridView.class).isEmpty());
        Mall.all(gallery.getWindow().getDecorView(), GridView.class).get(0).performItemClick(null, 0, 0);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        List<Map<String, Object>> sides = TestServer.store().records("chatInfos");
        Map<String, Object> seller = sides.get(1);
        assertEquals("2", String.valueOf(seller.get("userId")));
        assertEquals(2L, ((Number) seller.get("unRead")).longValue());
        assertTrue(String.valueOf(seller.get("content")).contains("\"type\":\"2\""));
    }

    /** The official customer service, from the mine tab: its phone, and the form for a question. */
    @Test
    public void officialServiceFromMineTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_mine).performClick();
        TestServer.await(() -> main.findViewById(R.id.custorLayout) != null);
        main.findViewById(R.id.custorLayout).performClick();
        OfficialCustomerServiceActivity service = Mall.follow(main, OfficialCustomerServiceActivity.class);
        TestServer.await(() -> Mall.shows(service, "400-800-1234"));
        service.findViewById(R.id.official_service_question).performClick();
        Mall.follow(service, OfficalUploadEvidenceActivity.class);
    }

    /** A question sent to the official service: the success pop-up closes and the form finishes, also when the user left the app meanwhile. */
    @Test
    public void officialQuestionSentWhileAway() {
        org.robolectric.android.controller.ActivityController<OfficalUploadEvidenceActivity> controller =
                Robolectric.buildActivity(OfficalUploadEvidenceActivity.class).setup();
        OfficalUploadEvidenceActivity form = controller.get();
        TestServer.await(() -> Mall.field(form, "popupWindow") != null);
        ((EditText) form.findViewById(R.id.shop_confirm_edit)).setText("龟苗不吃食");
        form.findViewById(R.id.top_publish).performClick();
        TestServer.await(() -> form.getSupportFragmentManager().findFragmentByTag("ActivityNoticeDialog") != null);
        assertEquals(1, TestServer.store().records("officialQuestions").size());
        controller.pause().saveInstanceState(new android.os.Bundle()).stop();
        TestServer.await(() -> {
            Mall.settle(500);
            return form.isFinishing();
        });
    }

    /** The buyer's chat with the seed shop (made by the server as the product page asks it); its record there. */
    private static Map<String, Object> conversation() throws Exception {
        Mall.post(Mall.BUYER, "api/message/contactBusiness.json", "businessId", "1");
        return TestServer.store().first("chatInfos", "userId", Mall.BUYER);
    }

    private static SMContactCSActivity open(Map<String, Object> conversation) {
        return screen(conversation).get();
    }

    /** The chat screen of the conversation, set up; its controller takes it through its life. */
    private static ActivityController<SMContactCSActivity> screen(Map<String, Object> conversation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SMContactCSActivity.class)
                .putExtra("userGroupInfoId", String.valueOf(conversation.get("id"))).putExtra("intoType", 1);
        return Robolectric.buildActivity(SMContactCSActivity.class, intent).setup();
    }

    /** Holds the voice button (in voice mode) from y 300 to y, for the given time; answers the recorder it used. */
    private static MediaRecorder press(SMContactCSActivity chat, float y, long millis) throws Exception {
        View voice = chat.findViewById(R.id.core_send_voice);
        if (voice.getVisibility() != View.VISIBLE) chat.findViewById(R.id.core_send_switch).performClick();
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        MediaRecorder recorder = (MediaRecorder) Mall.field(chat, "recorder");
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
        Thread.sleep(millis);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        return recorder;
    }

    private static boolean busy(SMContactCSActivity chat) {
        return ((Dialog) Mall.field(chat, "dialog")).isShowing();
    }

    /** A voice message dragged away to cancel, and one let go too soon: each time the microphone is let go. */
    @Test
    public void voiceCancelledOrTooShortReleasesMicrophone() throws Exception {
        SMContactCSActivity chat = open(conversation());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(press(chat, 50, 0)).getState());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(press(chat, 300, 0)).getState());
        TestServer.await(() -> !((Dialog) Mall.field(chat, "soundVolumeDialog")).isShowing()); // the too-short tip
    }

    /** The microphone can't be had (the recorder doesn't start): letting go says so, and no busy dialog stays. */
    @Test
    @Config(shadows = MicrophoneTaken.class)
    public void voiceThatCannotRecordIsTold() throws Exception {
        SMContactCSActivity chat = open(conversation());
        press(chat, 300, 1100);
        TestServer.await(() -> "录音失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(busy(chat));
    }

    /** The recorder of a phone whose microphone another app holds. */
    @Implements(MediaRecorder.class)
    public static class MicrophoneTaken extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            throw new IllegalStateException("start failed");
        }
    }

    /**
     * A video or voice message whose upload gets no good reply (here the recorded file is not there:
     * Robolectric's recorders write none) is told as failed, and the busy dialog closes.
     */
    @Test
    public void failedUploadsAreTold() throws Exception {
        SMContactCSActivity chat = open(conversation());
        chat.findViewById(R.id.core_send_more).performClick();
        chat.findViewById(R.id.core_send_camera).performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result", new java.io.File(chat.getCacheDir(), "none.mp4").getPath()));
        TestServer.await(() -> "视频上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(busy(chat));
        press(chat, 300, 1100);
        TestServer.await(() -> "语音上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(busy(chat));
    }

    /** The history fails to load the first time; a message sent then still shows, brought by the poll. */
    @Test
    public void sendAfterHistoryFailedToLoad() throws Exception {
        Map<String, Object> mine = conversation();
        synchronized (TestServer.store()) {
            mine.put("userId", "3"); // the server refuses the chat for now
        }
        SMContactCSActivity chat = open(mine);
        TestServer.await(() -> ShadowToast.showedToast("数据连接错误，请稍后再试。。"));
        synchronized (TestServer.store()) {
            mine.put("userId", Mall.BUYER);
        }
        ((EditText) chat.findViewById(R.id.core_send_edit)).append("在吗");
        chat.findViewById(R.id.core_send_button).performClick();
        RecyclerView list = chat.findViewById(R.id.contact_chat_msg);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && Mall.shows(chat, "在吗"));
    }

    /** A message the server refuses is told as not sent, and the busy dialog closes. */
    @Test
    public void refusedSendIsTold() throws Exception {
        Map<String, Object> mine = conversation();
        SMContactCSActivity chat = open(mine);
        RecyclerView list = chat.findViewById(R.id.contact_chat_msg);
        TestServer.await(() -> list.getAdapter() != null); // the history (none) has come
        synchronized (TestServer.store()) {
            mine.put("userId", "3"); // the server refuses the chat for now
        }
        ((EditText) chat.findViewById(R.id.core_send_edit)).append("在吗");
        chat.findViewById(R.id.core_send_button).performClick();
        TestServer.await(() -> ShadowToast.showedToast("发送失败"));
        assertFalse(busy(chat));
    }

    /**
     * The server cannot be reached as the chat opens and as a message goes: the screen stays and tells
     * the history, the send and the poll after it as failed.
     */
    @Test
    public void openedWithoutReply() throws Exception {
        Map<String, Object> mine = conversation();
        String server = Api.baseUrl;
        Api.baseUrl = "http://127.0.0.1:9"; // the server cannot be reached
        try {
            SMContactCSActivity chat = open(mine);
            TestServer.await(() -> ShadowToast.showedToast("数据连接错误，请稍后再试。。"));
            ((EditText) chat.findViewById(R.id.core_send_edit)).append("在吗");
            chat.findViewById(R.id.core_send_button).performClick();
            TestServer.await(() -> ShadowToast.showedToast("发送失败")
                    && "数据连接错误，请稍后再试。。".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(chat.isFinishing());
        } finally {
            Api.baseUrl = server;
        }
    }

    /**
     * The buyer leaves while a message is on its way. Once its reply has come, the gone screen asks for
     * new messages no more, so the seller's answer stays unread for the buyer (the server marks what
     * it hands out as read).
     */
    @Test
    public void leftWhileSending() throws Exception {
        Map<String, Object> mine = conversation();
        ActivityController<SMContactCSActivity> screen = screen(mine);
        SMContactCSActivity chat = screen.get();
        RecyclerView list = chat.findViewById(R.id.contact_chat_msg);
        TestServer.await(() -> list.getAdapter() != null); // the history (none) has come
        ((EditText) chat.findViewById(R.id.core_send_edit)).append("在吗");
        synchronized (TestServer.store()) { // the send is answered only once the screen is gone
            chat.findViewById(R.id.core_send_button).performClick();
            screen.pause().stop().destroy();
        }
        TestServer.await(() -> !busy(chat));
        Object seller = TestServer.store().first("chatInfos", "userId", "2").get("id");
        Mall.post("2", "api/message/sendMsg.json", "userGroupInfoId", String.valueOf(seller), "content", "{\"type\":\"1\",\"message\":\"在\"}");
        Mall.settle(30000); // three turns of the 10 s poll
        Guimi.settle();
        assertEquals(1L, ((Number) TestServer.store().first("chatInfos", "userId", Mall.BUYER).get("unRead")).longValue());
    }
}
