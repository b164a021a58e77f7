/*
 * Stages pictures for the image picker and taps them in it. onDevice writes PNG files and
 * registers Media under the MediaStore authority, so when the picker queries the MediaStore it
 * gets those paths from the shared static list. pick then finds the picker started by the last
 * click, taps grid positions and presses OK if there is one. onDevice must run before the picker
 * opens.
 */
package providers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.GalleryActivity;

/** Pictures on the device (the MediaStore the picker reads), and picking them in the picker. */
final class Pictures {
    /**
     * Static because Robolectric creates Media itself; this list is the only link between onDevice
     * and its queries.
     */
    private static final List<String> PATHS = new ArrayList<>();

    private Pictures() {
    }

    /** The device holds this many new pictures (PNG files). */
    static void onDevice(int count) throws IOException {
        // Cleared so each call replaces the pictures rather than adding to them.
        PATHS.clear();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // Adding the index gives each picture its own fill colour, so no two files are
            // identical.
            bitmap.eraseColor(0xff2e9e4f + i);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PATHS.add(file.getPath());
        }
        // Registering under MediaStore.AUTHORITY routes the picker's MediaStore queries to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** In the picker that the last click of from opened: taps these pictures (then OK when it is multiple). */
    static void pick(Activity from, int... positions) {
        GalleryActivity gallery = Providers.next(from, GalleryActivity.class);
        // The picker's layout is read by position: its root is a LinearLayout whose child 0 is the
        // top bar and child 1 the grid.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (int position : positions) {
            // Each position doubles as the item id; no view is passed.
            grid.performItemClick(null, position, position);
        }
        LinearLayout bar = (LinearLayout) root.getChildAt(0);
        // A second child in the bar is the OK button, present in multi-select mode; single select
        // returns on the tap itself.
        if (bar.getChildCount() > 1) {
            ((Button) bar.getChildAt(1)).performClick();
        }
        // Idling delivers the picker's result back to the calling screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The MediaStore: the pictures' paths, newest first. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Nothing to prepare; returning true marks the provider as ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the data column is returned; projection, selection and order are ignored, so
            // rows come in the order onDevice wrote them.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            for (String path : PATHS) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null and delete or update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
