/*
 * Commits the buy-now order of ProductDetailsActivityV2 when the confirmation dialog's button is
 * tapped.
 */
package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.ui.service.ProductDetailsActivityV2;

/** "确定" of "是否购买?": commits the buy-now order. */
public class DialogNegativeListener implements DialogInterface.OnClickListener {

    private final ProductDetailsActivityV2 activity;

    public DialogNegativeListener(ProductDetailsActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // OrderCommitCallback is an inner class of the held activity; it is built with a null
        // argument and started at once, once per tap.
        activity.new OrderCommitCallback(null).execute();
    }
}
