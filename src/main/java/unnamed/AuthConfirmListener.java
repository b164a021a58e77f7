/*
 * Closes the fragment's stored dialog, then hands control to the given callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.ui.people.MineFragment;

/** "同意" of the verification terms: closes the dialog and goes on. */
public class AuthConfirmListener implements DialogInterface.OnClickListener {

    private final MineFragment fragment;
    private final UploadCallback callback;

    public AuthConfirmListener(MineFragment fragment, UploadCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dialog.dismiss();
        // null is passed because no upload took place; AuthCallback, for one, ignores the list.
        callback.onResult(null);
    }
}
