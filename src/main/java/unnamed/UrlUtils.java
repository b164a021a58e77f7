package unnamed;

import android.net.Uri;

/** The last path segment of a URL (used as a file name). */
public class UrlUtils {

    public static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name == null ? HashUtils.md5(url) : name;
    }
}
