package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Sharing through the system's share chooser: the content is set when details load, the chooser opens on the share button. */
public class ShareHelper {

    private static String title = "";
    private static String text = "";

    public static void init(Activity activity) {
        title = "";
        text = "";
    }

    public static void setContent(Activity activity, String title, String imageUrl, String content, String link) {
        ShareHelper.title = title == null ? "" : title;
        ShareHelper.text = (content == null ? "" : content) + (link == null || link.isEmpty() ? "" : "\n" + link);
    }

    public static void show(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + "\n" + text);
        activity.startActivity(Intent.createChooser(send, "分享"));
    }
}
