package unnamed;

import com.telbevio.gui.ui.service.ShoppingCarActivity;

/** Settling the cart, after the login gate: prices the selected lines on the server (request 604). */
public class OnSettleConfirmListener implements Runnable {

    private final ShoppingCarActivity activity;

    public OnSettleConfirmListener(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new OrderCommitCallback(null).execute();
    }
}
