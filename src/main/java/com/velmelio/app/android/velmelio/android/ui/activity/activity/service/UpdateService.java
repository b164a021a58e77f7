/*
 * Runs on the IntentService worker thread. It takes the "url" extra, derives a file name from the
 * last path segment and streams the response into the app's external downloads directory. On any
 * failure it deletes the partial file.
 */
package com.velmelio.app.android.velmelio.android.ui.activity.activity.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import com.base.platform.utils.android.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads the new version of the app from the extra "url" into the app's download folder. */
public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || url.length() == 0) {
            return;
        }
        // Drops the query and fragment, then everything up to the last slash: a path ending in
        // /a/app.apk?v=2 gives "app.apk". A URL ending in "/" gives an empty name, which falls
        // back to update.apk.
        String name = url.replaceAll("[?#].*", "").replaceAll(".*/", "");
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name.length() > 0 ? name : "update.apk");
        try {
            InputStream in = new URL(url).openStream();
            OutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (Exception e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            Logger.d("UpdateService: downloaded " + file);
        } catch (Exception e) {
            Logger.e("UpdateService: " + e);
            // Removes whatever was written so no broken file stays behind.
            file.delete();
        }
    }
}
