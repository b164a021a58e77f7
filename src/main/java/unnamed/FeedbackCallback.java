/*
 * Opens the feedback screen once the login gate has passed.
 */
package unnamed;

import com.telbevio.gui.ui.people.MineFragment;
import com.telbevio.gui.ui.pub.FeedBackActivity;

/** After the login gate of Mine entry 9: feedback. */
public class FeedbackCallback implements Runnable {

    private final MineFragment fragment;

    public FeedbackCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment's activity field is used as the context for the intent.
        fragment.startActivity(FeedBackActivity.newIntent(fragment.activity));
    }
}
