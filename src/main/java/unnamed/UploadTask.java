package unnamed;

import android.net.Uri;
import android.os.AsyncTask;

import java.util.List;

/**
 * Uploads files off the main thread (ApiTask.upload), then hands their URLs to onUploaded on the
 * main thread, or tells the user that the upload failed.
 */
public abstract class UploadTask extends AsyncTask<Void, Void, List<String>> {

    private final List<Uri> files;

    protected UploadTask(List<Uri> files) {
        this.files = files;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        try {
            return ApiTask.upload(files);
        } catch (Exception e) {
            Logger.error(e, "");
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<String> urls) {
        if (urls == null) {
            ToastUtils.show("上传失败，请稍后再试");
            onFailed();
        } else {
            onUploaded(urls);
        }
    }

    public void execute() {
        super.execute();
    }

    protected abstract void onUploaded(List<String> urls);

    protected void onFailed() {
    }
}
