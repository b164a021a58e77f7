package unnamed;

import com.telbevio.gui.ui.people.MineFragment;
import com.telbevio.gui.ui.people.MinePostActivity;

/** After the login gate of Mine entry 3: my posts. */
public class ProfileCallback implements Runnable {

    private final MineFragment fragment;

    public ProfileCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startActivity(MinePostActivity.newIntent(fragment.activity));
    }
}
