package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.telbevio.gui.ui.service.ShoppingCarActivity;

/** "去结账" after a product went into the cart: opens the cart. */
public class CheckoutListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public CheckoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(ShoppingCarActivity.newIntent(activity));
    }
}
