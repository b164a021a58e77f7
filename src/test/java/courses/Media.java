/*
 * Registers itself under the MediaStore authority so that any query to that authority gets a
 * one-row cursor whose DATA column holds the path last given to holds. Tests must call holds
 * before the screen under test reads the media store.
 */
package courses;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The device's MediaStore as the picker reads it: one picture. */
public class Media extends ContentProvider {
    /**
     * Static, so the value is shared by every instance Robolectric creates and the latest holds
     * call wins. It is null until holds runs.
     */
    private static String path;

    /** The device holds this one picture. */
    static void holds(String picture) {
        path = picture;
        // The path is stored before registering, and query reads it at call time, so the row
        // reflects this call.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The uri, projection, selection, arguments and sort order are ignored, so every query
        // answers with the same single picture.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        cursor.addRow(new Object[]{path});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
