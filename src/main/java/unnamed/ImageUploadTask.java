/*
 * Uploads a publishing form's pictures off the main thread, then publishes the post. The
 * constructor copies the picture list without the add cell. onPreExecute shows the host's loading
 * state and doInBackground uploads through ApiTask.upload. onPostExecute hides the loading state
 * again, then either shows an error toast or hands the URLs to the publish callback. Each public
 * constructor builds that callback to start its host's PublishTask.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.post.PostAddActivity;
import com.telbevio.gui.ui.supply.SupplyDemandAddActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Uploads the picked pictures of a publishing form (all but the "add" cell, Uri.EMPTY), then
 * publishes the post with the URLs the server gave them.
 */
public class ImageUploadTask extends AsyncTask<Void, Void, List<String>> {
    private final BaseActivity host;
    private final List<Uri> uris;
    private final Consumer<List<String>> publish;

    ImageUploadTask(BaseActivity host, List<Uri> uris, Consumer<List<String>> publish) {
        this.host = host;
        // Copying lets the form's own list keep its add cell. remove(Object) drops only the first
        // Uri.EMPTY.
        this.uris = new ArrayList<>(uris);
        this.uris.remove(Uri.EMPTY);
        this.publish = publish;
    }

    public ImageUploadTask(final PostAddActivity host, Activity activity, List<Uri> uris, final CharSequence title, final CharSequence content) {
        this(host, uris, urls -> host.new PublishTask(title.toString(), content.toString(), urls).execute());
    }

    public ImageUploadTask(final SupplyDemandAddActivity host, Activity activity, List<Uri> uris, final CharSequence title,
                           final CharSequence content, final CharSequence name, final CharSequence phone) {
        this(host, uris, urls -> host.new PublishTask(host.categoryId, host.cityId, host.type, title.toString(), content.toString(),
                name.toString(), phone.toString(), urls, null).execute());
    }

    @Override
    protected void onPreExecute() {
        host.showLoading();
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        try {
            return ApiTask.upload(uris);
        } catch (IOException e) {
            Logger.error(e, "");
            // A null result tells onPostExecute that the upload failed.
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<String> urls) {
        host.hideProgress();
        if (urls == null) {
            ToastUtils.show("图片上传失败，请稍后再试");
        } else {
            publish.accept(urls);
        }
    }
}
