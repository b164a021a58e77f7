package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telbevio.gui.ui.base.BaseActivity;

/** The "掌上支付" result: paid (resultStatus 9000) closes the pay screen with RESULT_OK, else the user is told it failed. */
public class PayHandler extends Handler {

    private final BaseActivity activity;

    public PayHandler(BaseActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.hideProgress();
        String result = msg.obj == null ? "" : msg.obj.toString();
        if (result.contains("resultStatus={9000}")) {
            ToastUtils.show("支付成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtils.show("支付失败");
        }
    }
}
