package unnamed;

import com.telbevio.gui.ui.people.MineFragment;
import com.telbevio.gui.ui.news.MineNewsActivity;

/** After the login gate of the Mine tab's action button: my published news. */
public class ActionCallback implements Runnable {

    private final MineFragment fragment;

    public ActionCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startActivity(MineNewsActivity.createIntent(fragment.activity));
    }
}
