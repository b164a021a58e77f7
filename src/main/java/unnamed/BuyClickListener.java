package unnamed;

import com.telbevio.gui.ui.service.ProductDetailsActivityV2;

/** After the login gate of "buy": asks whether to buy. */
public class BuyClickListener implements Runnable {

    private final ProductDetailsActivityV2 activity;

    public BuyClickListener(ProductDetailsActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProductDetailsActivityV2.triggerBuyConfirm(activity);
    }
}
