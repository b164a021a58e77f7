/*
 * Commits the buy-now order when the purchase confirmation dialog's button is tapped.
 */
package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.ui.service.ProductDetailsActivity;

/** "确定" of "是否购买?": commits the buy-now order. */
public class ConfirmPurchaseListener implements DialogInterface.OnClickListener {

    private final ProductDetailsActivity activity;

    public ConfirmPurchaseListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // OrderCommit2Task is an inner class of ProductDetailsActivity, so it is built on the held
        // activity; each tap creates and starts a new task.
        activity.new OrderCommit2Task().execute();
    }
}
