/*
 * Reacts to the image-save broadcast: it closes the waiting dialog and reports the outcome in a
 * toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.telbevio.gui.ui.pub.ImagesActivity;

/** A saved picture: says where it went (and adds it to the gallery), or that saving failed. */
public class ImageDownloadReceiver extends BroadcastReceiver {

    private final ImagesActivity activity;

    public ImageDownloadReceiver(ImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog may not exist, so it is checked before it is dismissed.
        if (activity.progressDialog3 != null) activity.progressDialog3.dismiss();
        // A broadcast without the extra counts as a failure.
        if (intent.getBooleanExtra("success", false)) {
            // Scanning the file at the activity's savePath makes it show up in the gallery.
            MediaScannerConnection.scanFile(context, new String[]{activity.savePath}, null, null);
            ToastUtils.show("图片已保存到" + activity.savePath);
        } else {
            ToastUtils.show("图片保存失败");
        }
    }
}
