package com.velmelio.app.android.velmelio.utils.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.base.platform.utils.android.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks pictures before they are uploaded: each one is scaled down to at most 1280 pixels a
 * side and saved as a JPEG in the app's cache. The paths of the results come back, in order, on
 * the main thread; a picture that cannot be read is passed on as it is.
 */
public class CompressPhotoUtils {

    private static final int MAX_SIDE = 1280;

    public interface CompressCallBack {
        void success(List<String> list);
    }

    public void CompressPhoto(final Context context, final List<String> paths, final CompressCallBack callBack) {
        final File folder = context.getCacheDir();
        new AsyncTask<Void, Void, List<String>>() {
            @Override
            protected List<String> doInBackground(Void... params) {
                List<String> result = new ArrayList<String>();
                for (String path : paths) {
                    result.add(compress(path, folder));
                }
                return result;
            }

            @Override
            protected void onPostExecute(List<String> result) {
                callBack.success(result);
            }
        }.execute();
    }

    private static String compress(String path, File folder) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            File file = new File(folder, "compress_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return file.getPath();
        } catch (Exception e) {
            Logger.e("CompressPhotoUtils: " + e);
            return path;
        }
    }
}
