package unnamed;

import android.content.Context;

import java.io.File;

/** Where the app keeps its files: the splash-ad pictures and other downloads. */
public class StorageUtils {

    public static File getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        return dir;
    }

    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        dir.mkdirs();
        return dir.getPath();
    }
}
