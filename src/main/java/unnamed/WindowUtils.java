package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** The splash screen's window: full screen, no status bar. */
public class WindowUtils {

    public static void applyFlags(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
