/*
 * Adapts the generic upload task to the verification screen. The screen's progress is shown before
 * the upload and hidden after it, on both success and failure. The URLs go to the callback only on
 * success.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.telbevio.gui.ui.Verification.VerificationActivity;

import java.util.List;

/** Uploads one verification photo (with the progress shown) and hands its URL to the callback. */
public class UploadPhotosTask extends UploadTask {

    private final VerificationActivity activity;
    private final UploadCallback callback;

    public UploadPhotosTask(VerificationActivity activity, Activity context, List<Uri> files, UploadCallback callback) {
        super(files);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress("正在上传照片... ...");
    }

    @Override
    protected void onUploaded(List<String> urls) {
        activity.hideProgress();
        // Failure never reaches this method, so the callback is not told about a failed upload.
        callback.onResult(urls);
    }

    @Override
    protected void onFailed() {
        activity.hideProgress();
    }
}
