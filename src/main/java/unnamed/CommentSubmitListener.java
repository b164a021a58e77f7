package unnamed;

import com.telbevio.gui.ui.BoxShakeActivity;
import com.telbevio.gui.ui.find.FindFragment;

/** After the login gate of the Find tab's fifth entry: opens the shake-for-a-prize screen. */
public class CommentSubmitListener implements Runnable {

    private final FindFragment fragment;

    public CommentSubmitListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startActivity(BoxShakeActivity.createIntent(FindFragment.getHostActivity(fragment)));
    }
}
