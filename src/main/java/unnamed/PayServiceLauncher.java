package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

/**
 * "掌上支付": hands the server's order string to the Alipay client off the main thread; its result
 * string ("resultStatus={9000};..." when paid) comes back to the handler as message `what`.
 */
public class PayServiceLauncher {

    public boolean launch(final String orderInfo, final Handler handler, final int what, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    result = new PayTask(activity).pay(orderInfo, true);
                } catch (Throwable e) {
                    Logger.error(e, "");
                    result = null;
                }
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }).start();
        return true;
    }
}
