package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.ui.news.MineNewsActivity;

/** The "确定" button of the publish-category dialog closes it. */
public class CategoryConfirmListener implements DialogInterface.OnClickListener {
    private final MineNewsActivity host;

    public CategoryConfirmListener(MineNewsActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.categoryDialog.dismiss();
    }
}
