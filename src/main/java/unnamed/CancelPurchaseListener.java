/*
 * Dismisses the dialog whichever button index arrives in which.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** A dialog's "取消" / "再逛逛": closes it. */
public class CancelPurchaseListener implements DialogInterface.OnClickListener {

    public CancelPurchaseListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
