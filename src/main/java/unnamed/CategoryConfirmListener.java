package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** "确定" of the publish-category dialog (my news, my posts): closes it. */
public class CategoryConfirmListener implements DialogInterface.OnClickListener {

    public CategoryConfirmListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
