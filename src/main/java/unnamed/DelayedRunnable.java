package unnamed;

import android.content.Intent;

import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.pub.WelcomeActivity;

/** The end of the splash: opens the main screen and closes the splash. */
public class DelayedRunnable implements Runnable {

    private final WelcomeActivity activity;

    public DelayedRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        activity.startActivity(new Intent(WelcomeActivity.getActivity(activity), MainActivity.class));
        activity.finish();
    }
}
