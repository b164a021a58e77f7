/*
 * Submits a news item from the news screen's submit menu and checks the record stored on the test
 * server. The first test puts a real PNG file behind a media store row, so the gallery picker has
 * a picture to show. It picks that picture, fills in a title and description, and expects a
 * success toast, a finished screen and one stored submission of type "2" with an uploaded file
 * path. The second test leaves the title empty and expects a toast and nothing stored.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsHpActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.GalleryActivity;
import support.TestServer;

/** Submit a news item, with pictures from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class NewsSubmitTest extends NewsTest {

    /**
     * The submit screen is reached the way a user would reach it: a toolbar button, then a popup
     * menu item, then the started activity is followed.
     */
    private NewsSubmitActivity submitScreen() {
        NewsHpActivity hp = Robolectric.buildActivity(NewsHpActivity.class).setup().get();
        hp.findViewById(R.id.tougao).performClick();
        popup().findViewById(R.id.menu_submit).performClick();
        return next(hp, NewsSubmitActivity.class);
    }

    @Test
    public void submissionWithAPictureFromTheGallery() throws Exception {
        Map<String, Object> user = login("投稿人");
        // a picture in the device's gallery
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "turtle.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The inserted row only names the picture, so its DATA path is read back and an 8×8 PNG is
        // written there for the gallery to decode.
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToNext();
            File picture = new File(row.getString(0));
            picture.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        NewsSubmitActivity submit = submitScreen();
        GridView grid = (GridView) submit.findViewById(R.id.mGridView);
        // The first grid cell opens the gallery picker.
        grid.performItemClick(null, 0, 0);
        GalleryActivity gallery = next(submit, GalleryActivity.class);
        GridView pictures = find(gallery.getWindow().getDecorView(), GridView.class);
        // The first picture is selected, and the gallery's first Button confirms the choice.
        pictures.performItemClick(null, 0, 0);
        tap(find(gallery.getWindow().getDecorView(), Button.class));
        // The counter shows chosen pictures over the limit, here 1 of 16.
        until(() -> text(submit, "1/16张") != null);

        ((EditText) submit.findViewById(R.id.edit_title)).setText("我家的龟");
        ((EditText) submit.findViewById(R.id.edit_des)).setText("刚晒完背");
        submit.findViewById(R.id.submit_tv).performClick();
        // A successful submission closes the screen.
        until(submit::isFinishing);
        assertEquals("投稿成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> saved = TestServer.store().records("newsSubmissions");
        assertEquals(1, saved.size());
        // The stored type is the String "2", not a number.
        assertEquals("2", saved.get(0).get("type"));
        assertEquals(user.get("id"), saved.get(0).get("userId"));
        // The picture's url points under files/, the stored location of the uploaded file.
        assertTrue(String.valueOf(saved.get(0).get("url")).startsWith("files/"));
    }

    @Test
    public void submissionWithoutTitleIsRefused() {
        login("投稿人");
        NewsSubmitActivity submit = submitScreen();
        ((EditText) submit.findViewById(R.id.edit_des)).setText("只有内容");
        submit.findViewById(R.id.submit_tv).performClick();
        // The missing title is caught before anything is sent, so the toast can be asserted right
        // away.
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        // Running the looper once lets any queued request arrive before the store is checked for
        // being empty.
        until(() -> true);
        assertEquals(0, TestServer.store().records("newsSubmissions").size());
    }
}
