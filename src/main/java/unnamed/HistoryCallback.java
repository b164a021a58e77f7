package unnamed;

import com.telbevio.gui.ui.people.MineFragment;

/** After the login gate of Mine entry 7 (history): T has no history screen, so the user is told so. */
public class HistoryCallback implements Runnable {

    private final MineFragment fragment;

    public HistoryCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastUtils.show("该功能暂未开放");
    }
}
