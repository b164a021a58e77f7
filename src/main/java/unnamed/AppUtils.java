package unnamed;

import android.app.Activity;

/** The settings' "check for update" entry: the version check, telling the user when this version is the newest. */
public class AppUtils {

    public static void showDialog(Activity activity, boolean tellLatest) {
        AppBootstrap.setup(activity, tellLatest);
        AppBootstrap.start();
    }
}
