package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.LaunchAdRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.receivce.AdService;
import com.telbevio.gui.ui.pub.WelcomeActivity;

/**
 * Asks for the splash ad (request 115). With an ad the splash shows it (from the cache or
 * downloaded) and AdService preloads it for the next start; without one the ad image is hidden.
 */
public class FetchAdConfigTask extends ApiTask<FetchAdConfigTask.LaunchAd> {

    /** The reply: the splash ad's picture URL, empty when there is none. */
    public static class LaunchAd extends BaseResponse {
        private String adUrl;

        public String getAdUrl() {
            return adUrl;
        }
    }

    private final WelcomeActivity activity;

    public FetchAdConfigTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected BaseRequest createRequest() {
        return new LaunchAdRequest();
    }

    @Override
    public void onSuccess(LaunchAd response) {
        if (TextUtils.isEmpty(response.getAdUrl())) {
            activity.hideAd();
            return;
        }
        activity.loadAd(response.getAdUrl());
        activity.startService(new Intent(WelcomeActivity.getActivity(activity), AdService.class)
                .putExtra("com.telbevio.adrecevice.welcome", response.getAdUrl()));
    }

    @Override
    public void onError(String code, String message) {
        activity.hideAd();
    }
}
