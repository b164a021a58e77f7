/*
 * Drives the hospital screens against the in-process TestServer: asking a question with photos or
 * a video, following one's own questions and a doctor's answer, opening an official case from a
 * message, and a doctor working through a waiting question. Questions are created through the ask
 * screens, and the data type is picked in a wheel pop-up by pickType. Answers, finishing and
 * favouring are then checked both on screen and in the store's inquiry records. The doctor's role
 * is held by the app's User class for the run, so tearDown clears it after each test, and
 * doctorQueue must load it before the hospital screen decides whether to show the doctor entry.
 */
package courses;

import static courses.Courses.count;
import static courses.Courses.map;
import static courses.Courses.records;
import static courses.Courses.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.CaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.DoctorDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.OfficialCaseDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.PutQuestionsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.QuestionDataTypeSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.ReceivePatientCaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.SGHActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.SGHMyActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.SGHPutVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter.SMMineMsgDetailOfficealAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelTwoBean;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.GalleryActivity;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import support.TestServer;

/** Asking the hospital, following my questions, an official case, the doctor's queue. */
@RunWith(RobolectricTestRunner.class)
public class HospitalTest {
    /**
     * The home tab activity the test starts from; openCase builds its stand-alone message list
     * against it.
     */
    private MainTabActivity main;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
    }

    /** The doctor's role is kept for the run (User); later tests start without it. */
    @After
    public void tearDown() {
        // Without this, the doctor role set in doctorQueue would also apply to any test that runs
        // after it.
        User.clear();
    }

    /** Picks the data type with this wheel row (0 is "全部") in the pop-up, and confirms. */
    private static void pickType(PutQuestionsActivity ask, int row) {
        ask.findViewById(R.id.data_type_select).performClick();
        View pop = Courses.popup();
        ((WheelView) pop.findViewById(R.id.wheelView)).setSeletion(row);
        pop.findViewById(R.id.wanchen).performClick();
    }

    /** The home tab's hospital entry with a photo; the text and the data type are required. */
    @Test
    public void askWithPhotos() {
        Courses.login("Lin", 0, 0);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_home_inquiry).performClick();
        // The entry first opens the gallery; the call below stands for the gallery's result,
        // handing one picture to the ask screen.
        assertEquals(GalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        IntentTools.startInquiryRelease(main, Collections.singletonList(new MediaBean(Courses.picture("shell.png").getPath())), 1);
        PutQuestionsActivity ask = Courses.next(main, PutQuestionsActivity.class);
        ask.findViewById(R.id.pushTextView).performClick();
        // Sending with no text is refused with a toast before anything else is checked.
        assertEquals("请描述龟龟的症状", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.question_edit)).setText("龟壳发白有腐烂");
        // The data type pop-up is built only after its types arrive from the server, so pickType
        // must not run before this.
        TestServer.await(() -> Courses.field(Courses.field(ask, "dataTypePop"), "popupWindow") != null);
        ask.findViewById(R.id.pushTextView).performClick();
        assertEquals("请选择病例类型", ShadowToast.getTextOfLatestToast());
        // The one inquiry already in the reset store is still the only one, so neither refused
        // send reached the server.
        assertEquals(1, records("inquiries").size());
        pickType(ask, 1);
        assertEquals("腐皮", text(ask, R.id.data_type));
        ask.findViewById(R.id.pushTextView).performClick();
        // A successful send both adds the second inquiry and closes the ask screen, which starts
        // the user's question list.
        TestServer.await(() -> records("inquiries").size() == 2 && ask.isFinishing());
        Map<String, Object> question = records("inquiries").get(1);
        assertEquals("龟壳发白有腐烂", question.get("title"));
        assertTrue(String.valueOf(question.get("files")).contains("shell.png"));
        SGHMyActivity my = Courses.next(ask, SGHMyActivity.class);
        RecyclerView list = (RecyclerView) my.findViewById(R.id.recycler_view);
        TestServer.await(() -> count(list) == 1);
        // A new question with no doctor shows the "待接诊" status.
        assertTrue(Courses.texts(Courses.row(list, "龟壳发白有腐烂")).contains("待接诊"));
    }

    /** Asking with a picked video from the hospital's ask sheet, then my questions and a doctor's answer. */
    @Test
    public void askWithVideoAndFollow() {
        Map<String, Object> me = Courses.login("Gao", 0, 0);
        // A user type of 3 makes Xu a doctor, who answers the older question with status 2 and
        // data type 3 below.
        Map<String, Object> doctor = TestServer.insert("users", map("name", "Xu", "userType", 3));
        Map<String, Object> old = TestServer.insert("inquiries", map("userId", me.get("id"), "title", "龟不吃食", "type", 1, "status", 2,
                "doctorId", doctor.get("id"), "dataType", 3, "views", 0, "createTime", 1700000000));
        TestServer.insert("inquiryAnswers", map("inquiryId", old.get("id"), "userId", doctor.get("id"), "content", "提高水温"));
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        IntentTools.startSGH(main);
        SGHActivity sgh = Courses.next(main, SGHActivity.class);
        // Gao is no doctor, so the doctor entry stays hidden.
        assertEquals(View.GONE, sgh.findViewById(R.id.sgh_doctor).getVisibility());
        sgh.findViewById(R.id.sgh_ask).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.select_put_video).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(sgh).getNextStartedActivity().getComponent().getClassName());
        // This stands for the gallery returning the chosen video path to the hospital screen.
        IntentTools.startSelectVideoInquiryRelease(sgh, Courses.picture("clip.mp4").getPath(), 0);
        SGHPutVideoActivity ask = Courses.next(sgh, SGHPutVideoActivity.class);
        ((EditText) ask.findViewById(R.id.question_edit)).setText("眼睛肿了");
        TestServer.await(() -> Courses.field(Courses.field(ask, "dataTypePop"), "popupWindow") != null);
        pickType(ask, 2);
        ask.findViewById(R.id.pushTextView).performClick();
        // Three inquiries: the reset store's one, the older question inserted above, and the new
        // one.
        TestServer.await(() -> records("inquiries").size() == 3);
        assertTrue(String.valueOf(records("inquiries").get(2).get("video")).endsWith(".mp4"));
        // The type picked on wheel row 2 is stored as the string "2".
        assertEquals("2", records("inquiries").get(2).get("dataType"));

        sgh.findViewById(R.id.sgh_my).performClick();
        SGHMyActivity my = Courses.next(sgh, SGHMyActivity.class);
        RecyclerView list = (RecyclerView) my.findViewById(R.id.recycler_view);
        // Only Gao's two questions are listed, not the one from the reset store.
        TestServer.await(() -> count(list) == 2);
        View row = Courses.row(list, "龟不吃食");
        assertTrue(Courses.texts(row).contains("X医生已接诊"));
        row.performClick();
        CaseDetailsActivity detail = Courses.next(my, CaseDetailsActivity.class);
        TestServer.await(() -> Courses.texts(detail.findViewById(R.id.case_answers)).contains("Xu医生：提高水温"));
        // Status 2 with the doctor's name shows as "Xu医生解答中", and data type 3 shows as "肺炎", the
        // same type a doctor picks in doctorQueue.
        assertEquals("Xu医生解答中", text(detail, R.id.case_status));
        assertEquals("病例类型：肺炎", text(detail, R.id.case_type));
    }

    /** An official case from an official message is for VIPs only; a VIP favours it. */
    @Test
    public void officialCase() {
        Courses.login("He", 0, 0);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        OfficialCaseDetailActivity plain = openCase();
        // The fav field is awaited so that the case's request has returned before visibility is
        // checked; a non-VIP sees the VIP notice instead of the web view.
        TestServer.await(() -> (int) Courses.field(plain, "fav") == 0);
        assertEquals(View.VISIBLE, plain.findViewById(R.id.not_vip_layout).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.webView).getVisibility());

        // Logging Ma in overwrites the kept login, so the second case screen is opened as a VIP.
        Courses.login("Ma", 1, 0);
        OfficialCaseDetailActivity vip = openCase();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.webView).getVisibility());
        TestServer.await(() -> (int) Courses.field(vip, "fav") == 0);
        assertEquals("收藏案例", text(vip, R.id.user_collect_tv));
        vip.findViewById(R.id.user_collect_tv).performClick();
        TestServer.await(() -> text(vip, R.id.user_collect_tv).equals("取消收藏"));
        // The favourite points at case "1", the id carried in the message's content.
        assertEquals("1", String.valueOf(records("inquiryFavs").get(0).get("inquiryId")));
    }

    /** The official message of case 1 in the message centre's list, tapped. */
    private OfficialCaseDetailActivity openCase() {
        // The message bean is made by a Gson round trip from a map, and its content is itself a
        // JSON string: type 3, id "1".
        ModelTwoBean.DataBean message = new Gson().fromJson(new Gson().toJson(map("sendTime", 1700000000,
                "content", new Gson().toJson(map("type", 3, "id", "1", "title", "经典案例", "message", "草龟腐皮")))), ModelTwoBean.DataBean.class);
        // A stand-alone list with the message centre's adapter stands in for the message screen;
        // it is laid out so that row 0 exists to be tapped.
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(new SMMineMsgDetailOfficealAdapter(main, Collections.singletonList(message)));
        Courses.laidOut(list).getChildAt(0).findViewById(R.id.announcement).performClick();
        // The tap starts the case screen only after a request, so it is awaited; peek leaves the
        // Intent in place for Courses.next.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Courses.next(main, OfficialCaseDetailActivity.class);
    }

    /** A doctor answers a waiting question, finishes it under a data type, and reads the comments. */
    @Test
    public void doctorQueue() {
        Map<String, Object> patient = TestServer.insert("users", map("name", "Pan", "avatar", "p.png"));
        Map<String, Object> q = TestServer.insert("inquiries", map("userId", patient.get("id"), "title", "龟鼻子冒泡", "type", 1,
                "status", 0, "views", 0, "inquiryPrice", 0, "createTime", 1700000000));
        // The doctor logs in after the patient's question exists, with user type 3.
        Map<String, Object> doctor = Courses.login("Dr Yu", 0, 3);
        TestServer.insert("inquiryComments", map("doctorId", doctor.get("id"), "inquiryId", q.get("id"), "userId", patient.get("id"),
                "content", "医生很耐心", "createTime", 1700000000));
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Loads the logged-in user's status into the app, so the hospital screen shows its doctor
        // entry.
        JsonUitl.userStatus(main);
        IntentTools.startSGH(main);
        SGHActivity sgh = Courses.next(main, SGHActivity.class);
        sgh.findViewById(R.id.sgh_doctor).performClick();
        DoctorDetailsActivity page = Courses.next(sgh, DoctorDetailsActivity.class);
        TestServer.await(() -> text(page, R.id.doctor_name).equals("Dr Yu"));
        RecyclerView asks = (RecyclerView) page.findViewById(R.id.fragment_RecyclerView);
        TestServer.await(() -> count(asks) == 1);
        Courses.row(asks, "龟鼻子冒泡").performClick();
        ReceivePatientCaseDetailsActivity receive = Courses.next(page, ReceivePatientCaseDetailsActivity.class);
        // The doctor's answer bar appears only once the question has loaded for a doctor.
        TestServer.await(() -> receive.findViewById(R.id.doctor_bar).getVisibility() == View.VISIBLE);
        ((EditText) receive.findViewById(R.id.answer_edit)).setText("可能是肺炎，先隔离");
        receive.findViewById(R.id.answer_send).performClick();
        TestServer.await(() -> Courses.texts(receive.findViewById(R.id.case_answers)).contains("Dr Yu医生：可能是肺炎，先隔离"));
        // Answering moves the question from status 0 to 2.
        assertEquals(2, ((Number) q.get("status")).intValue());

        receive.findViewById(R.id.case_finish).performClick();
        QuestionDataTypeSelectActivity types = Courses.next(receive, QuestionDataTypeSelectActivity.class);
        RecyclerView typeList = (RecyclerView) types.findViewById(R.id.recycler_view);
        // The type list holds three data types; "肺炎" is data type "3".
        TestServer.await(() -> count(typeList) == 3);
        Courses.row(typeList, "肺炎").performClick();
        TestServer.await(types::isFinishing);
        // Finishing under a type sets status 3 and stores that type as a string.
        assertEquals(3, ((Number) q.get("status")).intValue());
        assertEquals("3", q.get("dataType"));

        page.findViewById(R.id.doctor_tab_finish).performClick();
        // Idling the main looper lets the tab switch finish; the list is then looked up again
        // rather than reused, because the visible list changes with the tab.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView finished = (RecyclerView) page.findViewById(R.id.fragment_RecyclerView);
        TestServer.await(() -> count(finished) == 1);
        page.findViewById(R.id.doctor_tab_comment).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView comments = (RecyclerView) page.findViewById(R.id.fragment_RecyclerView);
        TestServer.await(() -> count(comments) == 1);
        // The comment row shows the title of the question it was left on.
        assertTrue(Courses.texts(Courses.row(comments, "医生很耐心")).contains("龟鼻子冒泡"));
    }
}
