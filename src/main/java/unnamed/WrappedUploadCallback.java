package unnamed;

import com.telbevio.gui.ui.Verification.VerificationActivity;

import java.util.List;

/**
 * The verification photos' upload chain: each uploaded URL is kept for its photo (hand-held
 * front, front, back, in turn), the next photo is uploaded, and after the third `next` goes on.
 */
public class WrappedUploadCallback implements UploadCallback {

    private final VerificationActivity activity;
    private final UploadCallback next;

    public WrappedUploadCallback(VerificationActivity activity, UploadCallback next) {
        this.activity = activity;
        this.next = next;
        activity.pickIndex = 0;
    }

    @Override
    public void onResult(List<String> urls) {
        activity.setPhotoPathForIndex(urls.get(0));
        activity.pickIndex++;
        if (activity.pickIndex == 1) activity.uploadPhotos(activity.frontUris, this);
        else if (activity.pickIndex == 2) activity.uploadPhotos(activity.behindUris, this);
        else next.onResult(null);
    }
}
