/*
 * Robolectric tests of the main screen's add sheet. Each step opens the sheet from the add tab,
 * taps an item in the latest dialog and checks which activity class was started. Before login, the
 * supply item leads to login while the trend item opens directly. After logging in through the
 * test server, the picture items go through the gallery, which reads the single image served by a
 * fake media provider. A second test recreates the activity with the sheet open.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import cn.finalteam.rxgalleryfinal.GalleryActivity;
import support.TestServer;

/** The "+" sheet of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private MainTabActivity main;

    @Before
    public void setUp() {
        // The fake server is shared, so it is reset to keep one test's users from logging in the
        // next.
        TestServer.reset();
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /** Opens the sheet, taps the item; answers the screen started. */
    private Intent pick(int item) {
        main.findViewById(R.id.core_tab_add).performClick();
        // Idling the main looper runs the posted work, so the dialog exists and any start is
        // recorded before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, so each pick reads only its own
        // start.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        String name = intent.getComponent().getClassName();
        // Keeps the simple class name, so a.b.MineLoginActivity becomes MineLoginActivity and
        // assertions ignore packages.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Picks the device's one picture in the gallery the item opened; answers the screen then started. */
    private Intent withPicture(int item) {
        // The gallery is built from the intent the item started, so it receives that item's
        // extras.
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, pick(item)).setup().get();
        // The child indexes (grid second, confirm button inside the first child) depend on the
        // gallery library's layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void sheetOpensEachTarget() {
        // Before login, only the supply item is redirected to login, while the trend item opens
        // its screen.
        assertEquals("MineLoginActivity", screen(pick(R.id.gongqiu_popup)));
        assertEquals("PriceTrendTypeActivity", screen(pick(R.id.trend_popup)));

        StartTest.login(TestServer.insert("users", StartTest.rec("name", "Poster")));
        assertEquals("ProviderMemoActivity", screen(pick(R.id.provider_popup)));
        // The provider is registered under the media authority only now, so gallery queries find
        // the one picture.
        ShadowContentResolver.registerProviderInternal("media", new Pictures());
        Intent supply = withPicture(R.id.gongqiu_popup);
        assertEquals("GuiXuReleasePhotoGongQiuActivity", screen(supply));
        // The supply screen receives type 2 and a data list holding exactly the single picked
        // picture.
        assertEquals(2, supply.getIntExtra("type", 0));
        assertEquals(1, supply.getParcelableArrayListExtra("data").size());
        assertEquals("GMTieZiReleasePhotoActivity", screen(withPicture(R.id.tiezi_popup)));
        assertEquals("PutQuestionsActivity", screen(withPicture(R.id.hosipit_popup)));
    }

    /** The sheet open while the screen turns comes back, and its items still open their screens. */
    @Test
    public void sheetAfterARotation() {
        ActivityController<MainTabActivity> screen = Robolectric.buildActivity(MainTabActivity.class).setup();
        screen.get().findViewById(R.id.core_tab_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a rotation does. main must point at the
        // new instance because starts are recorded there.
        main = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the sheet restored on the new instance.
        ShadowDialog.getLatestDialog().findViewById(R.id.trend_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PriceTrendTypeActivity", screen(shadowOf(main).getNextStartedActivity()));
    }

    /** The device's pictures: one. */
    static class Pictures extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query, whatever its uri or selection, answers one row with only the DATA path
         * column.
         */
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/turtle.jpg"});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes are ignored, since the gallery only reads.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
