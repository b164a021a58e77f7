/*
 * Fetches a URL on the shared HTTP client and writes the body to a file. Each outcome ends in
 * exactly one ACTION_DOWNLOAD_COMPLETE broadcast, which a registered receiver picks up.
 */
package unnamed;

import android.content.Intent;

import com.telbevio.gui.App;

import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a picture from a URL to a file off the main thread, then broadcasts
 * ACTION_DOWNLOAD_COMPLETE with the extras "path" and "success".
 */
public class ImageDownloader {

    /**
     * Receivers register for this action string to learn the result.
     */
    public static final String ACTION_DOWNLOAD_COMPLETE = "com.telbevio.gui.IMAGE_DOWNLOAD_COMPLETE";

    /**
     * When overwrite is false and a file already exists at savePath, the call ends as a failure
     * and leaves the file as it was.
     */
    public static void download(String url, final String savePath, final boolean overwrite) {
        ApiTask.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Covers a non-2xx reply or a file that may not be replaced. The body is closed
                // before failure is reported.
                if (!response.isSuccessful() || (!overwrite && new java.io.File(savePath).exists())) {
                    response.body().close();
                    done(false);
                    return;
                }
                try {
                    // Creates any missing parent folders. An existing folder is fine.
                    new java.io.File(savePath).getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(savePath);
                    try {
                        // Reads the whole body into memory, then writes it in one call.
                        out.write(response.body().bytes());
                    } finally {
                        out.close();
                    }
                    done(true);
                } catch (IOException e) {
                    // A write or read error gives a failure broadcast. A partly written file may
                    // remain.
                    done(false);
                }
            }

            private void done(boolean success) {
                // Sent through the application context, so it does not depend on any activity
                // being alive.
                App.context.sendBroadcast(new Intent(ACTION_DOWNLOAD_COMPLETE).putExtra("path", savePath).putExtra("success", success));
            }
        });
    }
}
