package unnamed;

import android.graphics.Bitmap;

import com.telbevio.gui.receivce.AdService;

import java.io.FileOutputStream;

/** Writes the splash-ad picture that AdService loaded (null when it failed) to its file as JPEG, then stops the service. */
public class ImageLoadListener {

    private final AdService service;

    public ImageLoadListener(AdService service) {
        this.service = service;
    }

    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(AdService.getImageFile(service));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (Exception e) {
                Logger.error(e, "");
            }
        }
        service.stopSelf();
    }
}
