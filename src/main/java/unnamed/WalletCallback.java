package unnamed;

import com.telbevio.gui.ui.people.MineFragment;

/** After the login gate of Mine entry 4 (wallet): T has no wallet screen, so the user is told so. */
public class WalletCallback implements Runnable {

    private final MineFragment fragment;

    public WalletCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastUtils.show("该功能暂未开放");
    }
}
