package unnamed;

import com.telbevio.gui.ui.service.ProductDetailsActivity;

/** After the login gate of "buy": asks whether to buy. */
public class PurchaseCallback implements Runnable {

    private final ProductDetailsActivity activity;

    public PurchaseCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProductDetailsActivity.showConfirmDialog(activity);
    }
}
