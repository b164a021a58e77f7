/*
 * Sends the verification request with the name, ID number and the first URL of each of the
 * activity's three photo lists. Progress shows while the call runs. On success the user gets a
 * toast and the activity closes.
 */
package unnamed;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.UserVerifyRequest;
import com.telbevio.gui.entity.response.UserVerifyResponse;
import com.telbevio.gui.ui.Verification.VerificationActivity;

/** Submits the verification (request 116): name, ID number and the three photos' URLs; done, the form closes. */
public class VerificationSubmitTask extends ApiTask<UserVerifyResponse> {

    private final VerificationActivity activity;

    public VerificationSubmitTask(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected BaseRequest createRequest() {
        // The fields are read only when the request is built. Each photo list must already hold an
        // uploaded URL, or get(0) throws IndexOutOfBoundsException.
        return new UserVerifyRequest(activity.name, activity.idNumber, activity.handFrontPaths.get(0),
                activity.frontPaths.get(0), activity.behindPaths.get(0));
    }

    @Override
    public void onStart() {
        activity.showProgress("正在提交认证... ...");
    }

    @Override
    public void onFinish() {
        activity.hideProgress();
    }

    @Override
    public void onSuccess(UserVerifyResponse response) {
        ToastUtils.show("认证申请已提交，请等待审核");
        activity.finish();
    }
}
