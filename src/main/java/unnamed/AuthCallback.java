package unnamed;

import com.telbevio.gui.ui.Verification.VerificationActivity;
import com.telbevio.gui.ui.people.MineFragment;

import java.util.List;

/** The user agreed to the verification terms: opens the verification form. */
public class AuthCallback implements UploadCallback {

    private final MineFragment fragment;

    public AuthCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<String> urls) {
        fragment.startActivity(VerificationActivity.newIntent(fragment.activity));
    }
}
