package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandDeleteRequest;
import com.telbevio.gui.entity.request.SupplyDemandInformRequest;
import com.telbevio.gui.entity.request.SupplyDemandRefreshRequest;
import com.telbevio.gui.entity.response.BaseResponse;

/** The owner's and the reader's actions on a supply/demand post, each one call with the server's message as a toast. */
public class PostActionHelper {
    private static final String[] REASONS = {"虚假信息", "广告骚扰", "违法违规", "其他"};

    public static void refresh(Long id) {
        send(new SupplyDemandRefreshRequest(id));
    }

    public static void delete(Long id) {
        send(new SupplyDemandDeleteRequest(id));
    }

    /** Asks for the reason (1-based) and reports the post. */
    public static void report(Activity activity, final Long id) {
        new AlertDialog.Builder(activity).setTitle("举报").setItems(REASONS,
                (dialog, which) -> send(new SupplyDemandInformRequest(id, which + 1))).show();
    }

    static void send(final BaseRequest request) {
        new ApiTask<BaseResponse>() {
            @Override
            protected BaseRequest createRequest() {
                return request;
            }

            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtils.show(response.getErrorInfo());
            }
        }.execute();
    }
}
