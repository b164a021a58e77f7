package unnamed;

import com.telbevio.gui.ui.people.MineFragment;
import com.telbevio.gui.ui.pub.SettingActivity;

/** After the login gate of Mine entry 8: the settings. */
public class SettingCallback implements Runnable {

    private final MineFragment fragment;

    public SettingCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startActivity(SettingActivity.createIntent(fragment.activity));
    }
}
