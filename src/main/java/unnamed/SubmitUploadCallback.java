package unnamed;

import com.telbevio.gui.ui.Verification.VerificationActivity;

import java.util.List;

/** All three verification photos are uploaded: the verification is submitted. */
public class SubmitUploadCallback implements UploadCallback {

    private final VerificationActivity activity;

    public SubmitUploadCallback(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<String> urls) {
        activity.submitVerification();
    }
}
