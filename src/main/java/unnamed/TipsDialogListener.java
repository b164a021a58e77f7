package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.ui.find.FindFragment;

/** "确定" of the check-in tips dialog: closes it. */
public class TipsDialogListener implements DialogInterface.OnClickListener {

    public TipsDialogListener(FindFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
