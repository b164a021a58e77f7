/*
 * Fetches a picture through the shared HTTP client, decodes it into a Bitmap on the client's
 * worker thread, and then posts it to the main thread for the caller.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a picture as a Bitmap off the main thread and hands it to the callback on the main thread. */
public class DownloadManager {

    /**
     * One shared instance, created when the class loads.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, final AdDownloadCallback callback) {
        // enqueue returns at once, and both callbacks below run on an OkHttp worker thread, not on
        // the main thread.
        ApiTask.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, and the caller's callback is never called.
                Logger.error(e, "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    // The body is closed even when decoding throws.
                    response.body().close();
                }
                // A body that does not decode gives null, and then the callback is not called. The
                // post moves the call onto the main thread so the callback can touch views.
                if (bitmap != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDownloaded(bitmap);
                    }
                });
            }
        });
    }
}
