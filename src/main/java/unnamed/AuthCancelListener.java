/*
 * Closes the fragment's stored dialog field, not the DialogInterface passed in.
 */
package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.ui.people.MineFragment;

/** "取消" of the verification terms: closes the dialog. */
public class AuthCancelListener implements DialogInterface.OnClickListener {

    private final MineFragment fragment;

    public AuthCancelListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // fragment.dialog must hold the terms dialog before this listener can fire.
        fragment.dialog.dismiss();
    }
}
