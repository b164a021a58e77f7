package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandCategoryListRequest;
import com.telbevio.gui.entity.request.UpdateVersionRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.SupplyDemandCategoryListResponse;

/**
 * The version check (request 108), run silently when the main screen opens and on demand from the
 * settings; with tellLatest the user hears that this version is the newest, else only a newer
 * version's message (the server's errorInfo) is shown. The supply categories (501) are cached
 * then too, for the category pages that read only the cache (Category2SupplyDemandActivity).
 */
public class AppBootstrap {

    private static Activity activity;
    private static boolean tellLatest;

    public static void setup(Activity activity, boolean tellLatest) {
        AppBootstrap.activity = activity;
        AppBootstrap.tellLatest = tellLatest;
    }

    public static void start() {
        final boolean tell = tellLatest;
        new ApiTask<BaseResponse>() {
            @Override
            protected BaseRequest createRequest() {
                return new UpdateVersionRequest();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getErrorInfo() != null && !response.getErrorInfo().isEmpty()) ToastUtils.show(response.getErrorInfo());
                else if (tell) ToastUtils.show("当前已是最新版本");
            }

            @Override
            public void onError(String code, String message) {
                if (tell) super.onError(code, message);
            }
        }.execute();
        new ApiTask<SupplyDemandCategoryListResponse>() {
            @Override
            protected BaseRequest createRequest() {
                return new SupplyDemandCategoryListRequest();
            }

            @Override
            public void onSuccess(SupplyDemandCategoryListResponse response) {
                CacheStore.put("SupplyDemandCategory", new Gson().toJson(response.getSupplyDemandCategoryLists()));
            }

            @Override
            public void onError(String code, String message) {
            }
        }.execute();
    }
}
