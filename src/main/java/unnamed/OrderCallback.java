package unnamed;

import com.telbevio.gui.ui.people.MineFragment;
import com.telbevio.gui.ui.people.OrderActivity;

/** After the login gate of the Mine tab's order button: my orders. */
public class OrderCallback implements Runnable {

    private final MineFragment fragment;

    public OrderCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startActivity(OrderActivity.newIntent(fragment.activity, false));
    }
}
