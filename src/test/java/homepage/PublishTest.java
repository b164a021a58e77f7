/*
 * Tests the photo and video release screens as a variety list opens them through IntentTools, with
 * the seller logged in by setUp. Failed input checks show a toast and leave the store empty. A
 * good publish finishes the screen and leaves a supplies record whose fields are asserted. When
 * the day's free posts are used up, the form's dialog leads to the buy screen, which is paid with
 * PaidTest.payByWallet; its result is handed back to the form by hand before the form can publish.
 * Results from the variety picker come back the same way.
 */
package homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuySupplyActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuReleasePhotoGongQiuActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuReleaseVideoGongQiuActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSupplyDataActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import support.TestServer;

/** Publish a supply post with photos or a video, and the day's free posts it rests on. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private Map<String, Object> seller;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
        seller = Hp.user("老王", 0);
        // Login comes before any screen starts, so the release screens see the seller.
        Hp.login(seller);
    }

    /** The photo release screen as a variety's list opens it after the gallery gave one picture. */
    private GuiXuReleasePhotoGongQiuActivity release() throws Exception {
        // A real 40 by 30 PNG in the cache dir gives the release screen a readable picture.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turtle.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GuiXuTypeSupplyDataActivity list = Hp.start(GuiXuTypeSupplyDataActivity.class, new android.content.Intent()
                .putExtra("varietyId", "1").putExtra("varietyName", "黄缘闭壳龟"));
        // The list activity starts the release screen, so Hp.next reads the intent from the list's
        // shadow.
        IntentTools.startGQPhoto(list, Collections.singletonList(new MediaBean(photo.getPath())), 1, "1", "黄缘闭壳龟");
        GuiXuReleasePhotoGongQiuActivity release = Hp.next(list, GuiXuReleasePhotoGongQiuActivity.class);
        // The free-post label is filled from the server, so its text marks the screen as ready.
        TestServer.await(() -> Hp.text(release.getWindow().getDecorView(), R.id.hp_release_free).length() > 0);
        return release;
    }

    @Test
    public void publishesAPhotoPostThatTheListShows() throws Exception {
        GuiXuReleasePhotoGongQiuActivity release = release();
        // A new seller with no posts today has three free posts.
        assertEquals("今日还可免费发布3条供求", Hp.text(release.getWindow().getDecorView(), R.id.hp_release_free));
        assertEquals("黄缘闭壳龟", Hp.text(release.getWindow().getDecorView(), R.id.hp_release_variety));
        release.findViewById(R.id.pushTextView).performClick();
        assertEquals("请输入供求内容", ShadowToast.getTextOfLatestToast());
        // The empty-contents check runs before any upload, since no record appears.
        assertTrue(TestServer.store().records("supplies").isEmpty());

        ((EditText) release.findViewById(R.id.hp_release_contents)).setText("出售黄缘苗子，保活");
        ((EditText) release.findViewById(R.id.hp_release_price)).setText("88.5");
        release.findViewById(R.id.pushTextView).performClick();
        TestServer.await(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> post = TestServer.store().records("supplies").get(0);
        assertEquals("出售黄缘苗子，保活", post.get("contents"));
        // The typed 88.5 is stored in cents as the string "8850" (88.5 * 100).
        assertEquals("8850", post.get("price"));
        assertEquals(String.valueOf(seller.get("id")), String.valueOf(post.get("userId")));
        // The local photo path is replaced by the uploaded file's server path.
        assertTrue(String.valueOf(post.get("files")).startsWith("files/"));
        // A supply post is stored with isSoldPur 1, as Hp.supply also seeds type 1 posts.
        assertEquals(1, post.get("isSoldPur"));
    }

    @Test
    public void aLoneDecimalPointAsPriceIsAskedAgain() throws Exception {
        GuiXuReleasePhotoGongQiuActivity release = release();
        ((EditText) release.findViewById(R.id.hp_release_contents)).setText("出售黄缘苗子，保活");
        ((EditText) release.findViewById(R.id.hp_release_price)).setText(".");
        release.findViewById(R.id.pushTextView).performClick();
        // without a check the upload goes on and the form's price parse fails
        TestServer.await(() -> "请输入正确的价格".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) release.findViewById(R.id.hp_release_price)).setText("88");
        release.findViewById(R.id.pushTextView).performClick();
        TestServer.await(release::isFinishing);
        // With "88" the same form goes through: 88 * 100 gives "8800".
        assertEquals("8800", TestServer.store().records("supplies").get(0).get("price"));
    }

    @Test
    public void withNoFreePostLeftThePostsBoughtFromTheFormPublishIt() throws Exception {
        for (int i = 0; i < 3; i++) Hp.supply(seller, 1, "今天的第" + i + "条", "1", 100);
        Map<String, Object> account = PaidTest.wallet(seller, 1000);
        GuiXuReleasePhotoGongQiuActivity release = release();
        // Three posts today leave no free post, and the label shows it.
        assertEquals("今日还可免费发布0条供求", Hp.text(release.getWindow().getDecorView(), R.id.hp_release_free));
        ((EditText) release.findViewById(R.id.hp_release_contents)).setText("再发一条");
        release.findViewById(R.id.pushTextView).performClick();
        // With no free post left, the push shows a SelfDialog instead of publishing; its yes
        // button opens the buy screen.
        SelfDialog dialog = (SelfDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.core_dialog_yes).performClick();
        GuiXuGongQiuBuySupplyActivity buy = Hp.next(release, GuiXuGongQiuBuySupplyActivity.class);
        // Still three posts, so nothing was published on the way to the buy screen.
        assertEquals(3, TestServer.store().records("supplies").size());

        PaidTest.payByWallet(buy, 0);
        // Robolectric does not pass a finished screen's result back by itself, so the buy screen's
        // result code and intent are delivered to the form under the intent it started for result.
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent, shadowOf(buy).getResultCode(), shadowOf(buy).getResultIntent());
        // After buying the first tier, the label shows five posts available.
        TestServer.await(() -> Hp.text(release.getWindow().getDecorView(), R.id.hp_release_free).equals("今日还可免费发布5条供求"));
        release.findViewById(R.id.pushTextView).performClick();
        TestServer.await(release::isFinishing);
        // The fourth post (index 3) keeps the list's variety "1".
        assertEquals("1", TestServer.store().records("supplies").get(3).get("varietyId"));
        // The first tier took 500 of the 1000.
        assertEquals(500L, account.get("balance"));
    }

    @Test
    public void publishesAVideoPostWithAVarietyPicked() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turtle.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A few bytes are written so the video file exists and is not empty.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        GuiXuTypeSupplyDataActivity list = Hp.start(GuiXuTypeSupplyDataActivity.class, new android.content.Intent()
                .putExtra("varietyId", "1").putExtra("varietyName", "黄缘闭壳龟"));
        // This route passes no variety, so publishing is refused until one is picked.
        IntentTools.startSelectVideoGQRelease(list, video.getPath(), 1);
        GuiXuReleaseVideoGongQiuActivity release = Hp.next(list, GuiXuReleaseVideoGongQiuActivity.class);
        ((EditText) release.findViewById(R.id.hp_release_contents)).setText("鳄龟视频，活体发货");
        release.findViewById(R.id.pushTextView).performClick();
        assertEquals("请选择品种", ShadowToast.getTextOfLatestToast());

        release.findViewById(R.id.hp_release_variety).performClick();
        GuiXuTypeSelectActivity types = Hp.next(release, GuiXuTypeSelectActivity.class);
        android.widget.ListView rows = (android.widget.ListView) types.findViewById(R.id.listview);
        // The ten varieties come from the server before a row can be picked.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
        // The third row (position 2) is picked. The test takes its id and name from the result
        // intent instead of fixing them in advance.
        rows.performItemClick(null, 2, 2);
        android.content.Intent picked = shadowOf(types).getResultIntent();
        // As in the bought-posts test, the picker's result is delivered to the form by hand.
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent, shadowOf(types).getResultCode(), picked);
        assertEquals(picked.getStringExtra("type_name"), Hp.text(release.getWindow().getDecorView(), R.id.hp_release_variety));

        release.findViewById(R.id.pushTextView).performClick();
        TestServer.await(release::isFinishing);
        Map<String, Object> post = TestServer.store().records("supplies").get(0);
        // The video post is stored with contentType "3", where Hp.supply seeds photo posts with
        // "2".
        assertEquals("3", post.get("contentType"));
        assertEquals(picked.getStringExtra("type_id"), post.get("varietyId"));
        assertTrue(String.valueOf(post.get("files")).endsWith("turtle.mp4"));
    }
}
