/*
 * Robolectric tests that drive the turtle assistant screens against TestServer. setUp gives each
 * test an emptied store and a freshly logged-in user. Each test seeds records with
 * TestServer.insert, then clicks through activities. Because answers come asynchronously, it waits
 * with TestServer.await before asserting on view texts, toasts, started activities and the stored
 * records. Some tests reach private fields or the screen's handler through Courses.field to feed
 * in data or check state without the network.
 */
package courses;

import static courses.Courses.count;
import static courses.Courses.map;
import static courses.Courses.records;
import static courses.Courses.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantBuildActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantDetailActtivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantDetailMonthActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantFileActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantTypeSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleDetailImageActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleFileReleasePhotoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleFileReleaseVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleOverPageActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtlrAssistantAllActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.BaiduWeatherBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.SGHActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.GalleryActivity;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import support.TestServer;

/** The assistant's overview, a new archive, the archives, daily care, the timeline. */
@RunWith(RobolectricTestRunner.class)
public class TurtleTest {
    /**
     * The logged-in user's record from setUp; its "id" becomes the owner of every archive created
     * by archive().
     */
    private Map<String, Object> me;
    /**
     * Formatted once per test instance in the default time zone, so seeded advice and the expected
     * action dates match the day the app writes.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() {
        // The server is started before reset and login, so login writes the user into the store
        // that was just emptied.
        TestServer.start();
        TestServer.reset();
        me = Courses.login("Tang", 0, 0);
    }

    private Map<String, Object> archive(String name) {
        // Inserts a turtleFiles record for variety 1 with guiCount 3 and culture "2", then returns
        // the stored map. dailyCare relies on this map showing later server edits: it expects the
        // name "老黄" after the change screen saves.
        return TestServer.insert("turtleFiles", map("userId", me.get("id"), "varietyId", 1, "name", name, "files", "files/course.png",
                "guiCount", 3, "norms", "1", "culture", "2", "createTime", 1700000000));
    }

    /** The community tab's turtle entry. */
    private MainTabActivity guimiTurtle() {
        // setup() runs the whole create/start/resume cycle, so the tab views exist before they are
        // clicked.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_guimi).performClick();
        // Idling the main looper lets the community tab finish switching, so the turtle entry can
        // be found and clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.yanggui_layout).performClick();
        // Which activity starts depends on the store. With no archive, createArchive expects the
        // variety choice; with archives, listAndDelete expects the archive list.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return main;
    }

    private static void pick(Activity screen, int viewId, int row) {
        // Clicking the field opens a popup with a WheelView. The row is set directly, then wanchen
        // confirms it. For example, row 2 of the place wheel shows "室外池塘" and stores culture "2".
        screen.findViewById(viewId).performClick();
        View pop = Courses.popup();
        ((WheelView) pop.findViewById(R.id.wheelView)).setSeletion(row);
        pop.findViewById(R.id.wanchen).performClick();
    }

    /** The overview shows the day's reminder; without an archive it leads to the variety choice. */
    @Test
    public void overview() {
        TurtleOverPageActivity over = Robolectric.buildActivity(TurtleOverPageActivity.class).setup().get();
        // Waits for the asynchronously loaded reminder text before tapping onward.
        TestServer.await(() -> text(over, R.id.wenxingtishi).startsWith("天气转凉"));
        over.findViewById(R.id.go_turtle).performClick();
        // No archive was inserted for this user, so go_turtle must lead to the variety choice.
        TestServer.await(() -> shadowOf(over).peekNextStartedActivity() != null);
        assertEquals(TurtleAssistantTypeSelectActivity.class.getName(), shadowOf(over).getNextStartedActivity().getComponent().getClassName());
    }

    /** The entry when the server does not answer: the loading dialog goes away, the screen stays usable. */
    @Test
    public void overviewServerFails() {
        // The screen is built while the URL still points at the live server. Only the request
        // caused by the tap goes to the "down/" path.
        TurtleOverPageActivity over = Robolectric.buildActivity(TurtleOverPageActivity.class).setup().get();
        System.setProperty("server.url", TestServer.start().getUrl() + "down/");
        try {
            over.findViewById(R.id.go_turtle).performClick();
            TestServer.await(() -> !((Dialog) Courses.field(over, "runDialog")).isShowing());
        } finally {
            // Restored in finally so that later requests in other tests reach the working server
            // even if the await above throws.
            System.setProperty("server.url", TestServer.start().getUrl());
        }
    }

    /** The weather's places, as the weather service answers them. */
    private static java.util.List<BaiduWeatherBean.ResultsBean> weather(String results) {
        // Wraps the given JSON array under "results" and parses it with Gson. For example, "[]"
        // gives an empty list of places.
        return new com.google.gson.Gson().fromJson("{\"results\":" + results + "}", BaiduWeatherBean.class).getResults();
    }

    /** Weather without a place or without a day leaves the overview's weather as it is. */
    @Test
    public void overviewWeatherWithoutDays() {
        TurtleOverPageActivity over = Robolectric.buildActivity(TurtleOverPageActivity.class).setup().get();
        // The activity's private handler is used directly, so weather results are delivered as
        // what=1 messages without any network request.
        Handler weatherLoaded = (Handler) Courses.field(over, "handler");
        // Two messages: first no place at all, then a place whose weather_data is empty. Neither
        // may change the weather text.
        weatherLoaded.obtainMessage(1, weather("[]")).sendToTarget();
        weatherLoaded.obtainMessage(1, weather("[{\"weather_data\":[]}]")).sendToTarget();
        // Idling runs both queued messages before the assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(over, R.id.weather_tv));
    }

    /** Back pressed before the weather has come: the late weather is not put on the closed screen. */
    @Test
    public void overviewWeatherAfterBack() {
        ActivityController<TurtleOverPageActivity> screen = Robolectric.buildActivity(TurtleOverPageActivity.class).setup();
        TurtleOverPageActivity over = screen.get();
        // The handler is taken while the activity is alive, because the message is sent to it only
        // after the screen is destroyed.
        Handler weatherLoaded = (Handler) Courses.field(over, "handler");
        over.findViewById(R.id.back).performClick();
        screen.pause().stop().destroy();
        // This message carries a real day, so an empty weather_tv afterwards shows that the closed
        // screen ignored it.
        weatherLoaded.obtainMessage(1, weather("[{\"weather_data\":[{\"temperature\":\"30~22℃\",\"dayPictureUrl\":\"file/sun.png\"}]}]")).sendToTarget();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(over, R.id.weather_tv));
    }

    /** From the community tab (no archive yet): a variety, then photo, count, size and place; each is required. */
    @Test
    public void createArchive() {
        MainTabActivity main = guimiTurtle();
        TurtleAssistantTypeSelectActivity types = Courses.next(main, TurtleAssistantTypeSelectActivity.class);
        RecyclerView carousel = (RecyclerView) types.findViewById(R.id.archives_type_recycler_view);
        // Waits for the three varieties to load. Without a selection change, sure_select passes
        // varietyId "1".
        TestServer.await(() -> count(carousel) == 3);
        types.findViewById(R.id.sure_select).performClick();
        TurtleAssistantBuildActivity build = Courses.next(types, TurtleAssistantBuildActivity.class);
        assertEquals("1", build.getIntent().getStringExtra("varietyId"));
        // Publishing with nothing filled in must be refused first for the missing photo.
        build.findViewById(R.id.publish).performClick();
        assertEquals("龟龟靓照不能为空", ShadowToast.getTextOfLatestToast());
        // Set before opening the gallery, because the gallery reads the picture list from the
        // MediaStore provider.
        Media.holds(Courses.picture("face.png").getPath());
        build.findViewById(R.id.select_img).performClick();
        GalleryActivity gallery = Courses.next(build, GalleryActivity.class);
        // The grid is taken as the second child of the gallery's content root. Clicking position 0
        // picks the only picture the provider holds.
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        // the compressed copy's path first, then the uploaded picture's address
        TestServer.await(() -> String.valueOf(Courses.field(build, "faceImg")).startsWith("files/")
                && String.valueOf(Courses.field(build, "faceImg")).contains("face"));
        ((EditText) build.findViewById(R.id.edit_numb)).setText("3");
        ((EditText) build.findViewById(R.id.edit_name)).setText("小绿");
        // Photo, count and name are now present, so the next missing field reported is the size.
        build.findViewById(R.id.publish).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // the sizes and the places come by two requests
        TestServer.await(() -> Courses.field(Courses.field(build, "sgTurtleStandardPop"), "popupWindow") != null
                && Courses.field(Courses.field(build, "sgTurtleEnardPop"), "popupWindow") != null);
        // Row 1 for the size and row 2 for the place. The place row gives culture "2", which is
        // checked on the stored record below.
        pick(build, R.id.select_standard, 1);
        pick(build, R.id.select_en, 2);
        assertEquals("室外池塘", text(build, R.id.en_text));
        build.findViewById(R.id.publish).performClick();
        // The record being stored and the next screen starting are awaited together, since both
        // follow the same publish answer.
        TestServer.await(() -> records("turtleFiles").size() == 1 && shadowOf(build).peekNextStartedActivity() != null);
        Map<String, Object> file = records("turtleFiles").get(0);
        assertEquals("小绿", file.get("name"));
        // guiCount comes back as the string "3" typed into the EditText, not as a number.
        assertEquals("3", file.get("guiCount"));
        assertEquals("2", file.get("culture"));
        assertEquals(TurtlrAssistantAllActivity.class.getName(), shadowOf(build).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the community tab: my archives, one deleted after confirming, one opened. */
    @Test
    public void listAndDelete() {
        archive("大黄");
        archive("小黑");
        MainTabActivity main = guimiTurtle();
        TurtlrAssistantAllActivity all = Courses.next(main, TurtlrAssistantAllActivity.class);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.archives_recycler_view);
        // Two archives produce three rows.
        TestServer.await(() -> count(list) == 3);
        // "室外池塘" appears here because archive() stores culture "2" for every archive.
        assertTrue(Courses.texts(Courses.row(list, "小黑")).contains("室外池塘"));
        Courses.row(list, "小黑").findViewById(R.id.archives_delete).performClick();
        // Deleting goes through a confirmation dialog. Nothing is removed until core_dialog_yes is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.core_dialog_yes).performClick();
        // The store and the list are awaited together, so the list has dropped the deleted row
        // rather than only the server record going.
        TestServer.await(() -> records("turtleFiles").size() == 1 && count(list) == 2);
        Courses.row(list, "大黄").findViewById(R.id.archives_list).performClick();
        TurtleAssistantDetailActtivity detail = Courses.next(all, TurtleAssistantDetailActtivity.class);
        TestServer.await(() -> text(detail, R.id.turtle_name).equals("大黄"));
    }

    /** Today's care logged once a kind, the day's and the month's feeding advice, the archive edited. */
    @Test
    public void dailyCare() {
        Map<String, Object> file = archive("大黄");
        TestServer.insert("feedAdvice", map("varietyId", 1, "dateTime", today, "goodsName", "龟粮", "amount", "每天2次"));
        TestServer.insert("feedMemos", map("varietyId", 1, "dateTime", today, "memo", "水温低于20度少喂"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurtleAssistantDetailActtivity.class);
        // The stored map is turned into a TurtleItemBean by a Gson round trip, so the intent
        // carries the archive in the type the detail screen reads.
        intent.putExtra("turtle", new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(file),
                com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean.class));
        TurtleAssistantDetailActtivity detail = Courses.start(TurtleAssistantDetailActtivity.class, intent);
        RecyclerView foods = (RecyclerView) detail.findViewById(R.id.food_recyler_view);
        // Exactly one food row and today's memo must appear; both come from the variety-1 records
        // seeded for today.
        TestServer.await(() -> count(foods) == 1 && text(detail, R.id.day_food_memo).equals("水温低于20度少喂"));
        assertEquals("草龟圈", text(detail, R.id.assistant_circle_name));
        // The first tap logs the action and changes the label to "已换水".
        detail.findViewById(R.id.active_img_1).performClick();
        TestServer.await(() -> text(detail, R.id.active_text_1).equals("已换水"));
        // The second tap on the same kind must not log again. The assertion below checks one
        // record dated today.
        detail.findViewById(R.id.active_img_1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, records("turtleActions").size());
        assertEquals(today, records("turtleActions").get(0).get("dateTime"));

        detail.findViewById(R.id.month_more).performClick();
        TurtleAssistantDetailMonthActivity month = Courses.next(detail, TurtleAssistantDetailMonthActivity.class);
        RecyclerView days = (RecyclerView) month.findViewById(R.id.month_recyler_view);
        // At least 28 cells, the length of the shortest month, shows the month grid has loaded
        // whatever the current month is.
        TestServer.await(() -> count(days) >= 28);
        assertTrue(Courses.texts(Courses.laidOut(days)).contains("龟粮"));

        detail.findViewById(R.id.change_turtle).performClick();
        TurtleAssistantChangeActivity change = Courses.next(detail, TurtleAssistantChangeActivity.class);
        ((EditText) change.findViewById(R.id.edit_name)).setText("老黄");
        change.findViewById(R.id.publish).performClick();
        // The edit screen finishes only after saving, so awaiting isFinishing orders the name
        // check after the save.
        TestServer.await(change::isFinishing);
        assertEquals("老黄", file.get("name"));
    }

    /** Stepped back to February, the month view shows one cell for each of February's days. */
    @Test
    public void februaryMonth() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurtleAssistantDetailMonthActivity.class);
        // The variety is passed as the string "1".
        intent.putExtra("varietyId", "1");
        TurtleAssistantDetailMonthActivity month = Courses.start(TurtleAssistantDetailMonthActivity.class, intent);
        RecyclerView days = (RecyclerView) month.findViewById(R.id.month_recyler_view);
        TestServer.await(() -> count(days) >= 28);
        while ((int) Courses.field(month, "month") != 2) month.findViewById(R.id.prev).performClick();
        // The expected cell count comes from the screen's own year: 28, or 29 in a leap year.
        int february = new java.util.GregorianCalendar((int) Courses.field(month, "year"), java.util.Calendar.FEBRUARY, 1)
                .getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        TestServer.await(() -> count(days) == february);
    }

    /** An archive deleted meanwhile: its summary fails, and taps on the circle, a care action and the month do nothing. */
    @Test
    public void detailOfDeletedArchive() {
        Map<String, Object> file = archive("大黄");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurtleAssistantDetailActtivity.class);
        intent.putExtra("turtle", new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(file),
                com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean.class));
        // The record is removed before the screen starts, so the very first summary request
        // already fails.
        TestServer.store().remove("turtleFiles", file);
        TurtleAssistantDetailActtivity detail = Courses.start(TurtleAssistantDetailActtivity.class, intent);
        // Any toast counts as the failure having been reported; the taps below come after it.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        detail.findViewById(R.id.assistant_circle).performClick();
        detail.findViewById(R.id.active_img_1).performClick();
        detail.findViewById(R.id.month_more).performClick();
        // None of the three taps may open a screen, and the care tap must store no action.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals(0, records("turtleActions").size());
    }

    /** The timeline of an archive deleted meanwhile: its counts fail, and a tap on recording a video leaves the screen up. */
    @Test
    public void timelineOfDeletedArchive() {
        Map<String, Object> file = archive("大黄");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurtleAssistantDetailActtivity.class);
        intent.putExtra("turtle", new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(file),
                com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean.class));
        TurtleAssistantDetailActtivity detail = Courses.start(TurtleAssistantDetailActtivity.class, intent);
        // Removed after the detail screen has loaded but before the timeline opens, so only the
        // timeline's requests fail.
        TestServer.store().remove("turtleFiles", file);
        detail.findViewById(R.id.assistant_file).performClick();
        TurtleAssistantFileActivity timeline = Courses.next(detail, TurtleAssistantFileActivity.class);
        RecyclerView entries = (RecyclerView) timeline.findViewById(R.id.recycler_view);
        // The single row is the photo prompt; it shows even though the counts failed with "内容不存在".
        TestServer.await(() -> count(entries) == 1 && "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        Courses.row(entries, "赶紧给龟龟拍个靓照吧~").findViewById(R.id.content_layout).performClick();
        // The prompt row opens a dialog. Choosing video there must leave the timeline open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_put_video).performClick();
        assertEquals(false, timeline.isFinishing());
    }

    /** The archive's timeline from its detail; photos (also to the circle) and a video added. */
    @Test
    public void timeline() {
        Map<String, Object> file = archive("大黄");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TurtleAssistantDetailActtivity.class);
        intent.putExtra("turtle", new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(file),
                com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean.class));
        TurtleAssistantDetailActtivity detail = Courses.start(TurtleAssistantDetailActtivity.class, intent);
        detail.findViewById(R.id.assistant_file).performClick();
        // The timeline is built from the intent the detail screen started, and its controller is
        // kept so that newIntent can be delivered to it later.
        ActivityController<TurtleAssistantFileActivity> fileScreen = Robolectric.buildActivity(TurtleAssistantFileActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        TurtleAssistantFileActivity timeline = fileScreen.get();
        RecyclerView entries = (RecyclerView) timeline.findViewById(R.id.recycler_view);
        TestServer.await(() -> count(entries) == 1 && text(timeline, R.id.user_name).equals("大黄"));
        Courses.row(entries, "赶紧给龟龟拍个靓照吧~").findViewById(R.id.content_layout).performClick();
        // Permissions are granted before the photo choice, so the tap starts the gallery directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_put_photo).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(timeline).getNextStartedActivity().getComponent().getClassName());
        // The photo release screen is opened directly with the archive id, circle "1", circle name
        // and the shell picture, skipping the gallery's own interface.
        IntentTools.startTurtlePhotoRelease(timeline, String.valueOf(file.get("id")), "1", "草龟圈",
                Collections.singletonList(new MediaBean(Courses.picture("shell.png").getPath())));
        TurtleFileReleasePhotoActivity photo = Courses.next(timeline, TurtleFileReleasePhotoActivity.class);
        assertEquals("草龟圈", text(photo, R.id.circle_name));
        ((EditText) photo.findViewById(R.id.tiezi_edit)).setText("今天晒背");
        photo.findViewById(R.id.pushTextView).performClick();
        // Publishing stores one timeline record and closes the release screen.
        TestServer.await(() -> records("turtleRecords").size() == 1 && photo.isFinishing());
        assertEquals("1", records("turtleRecords").get(0).get("circleId"));
        // The intent the photo screen started is handed back to the still-open timeline as a new
        // intent, which makes it reload to two entries.
        fileScreen.newIntent(shadowOf(photo).getNextStartedActivity());
        TestServer.await(() -> count(entries) == 2);
        Courses.row(entries, "今天晒背").findViewById(R.id.content_layout).performClick();
        TurtleDetailImageActivity images = Courses.next(timeline, TurtleDetailImageActivity.class);
        assertEquals("今天晒背", text(images, R.id.image_detail));
        // "1/1" because the post carries a single picture.
        assertEquals("1/1", text(images, R.id.image_index));

        IntentTools.startSelectVideoTurtleRelease(timeline, Courses.picture("clip.mp4").getPath(), String.valueOf(file.get("id")), "1", "草龟圈");
        TurtleFileReleaseVideoActivity video = Courses.next(timeline, TurtleFileReleaseVideoActivity.class);
        video.findViewById(R.id.pushTextView).performClick();
        TestServer.await(() -> records("turtleRecords").size() == 2);
        // The second record is the video; its contentType is "3", and its files mention the clip's
        // path.
        assertEquals("3", records("turtleRecords").get(1).get("contentType"));
        assertTrue(String.valueOf(records("turtleRecords").get(1).get("files")).contains("clip.mp4"));
    }
}
