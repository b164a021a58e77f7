package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.pub.WelcomeActivity;

/** A downloaded splash ad: shown at once and saved for the next start. */
public class AdDownloadCallback {

    private final WelcomeActivity activity;

    public AdDownloadCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onDownloaded(Bitmap bitmap) {
        WelcomeActivity.getViewFinder(activity).findImageView(R.id.img_ad).setVisibility(View.VISIBLE);
        WelcomeActivity.getViewFinder(activity).findImageView(R.id.img_ad).setImageBitmap(bitmap);
        WelcomeActivity.saveAdImageFor(activity, bitmap);
    }
}
