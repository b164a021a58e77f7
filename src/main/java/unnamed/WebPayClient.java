package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telbevio.gui.ui.service.WebPayActivity;

/**
 * The Alipay web-pay page: its links open in place; when it returns with a successful trade
 * (trade_status=TRADE_SUCCESS in the return URL) the pay screen closes with RESULT_OK.
 */
public class WebPayClient extends WebViewClient {

    private final WebPayActivity activity;

    public WebPayClient(WebPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("trade_status=TRADE_SUCCESS")) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return true;
        }
        view.loadUrl(url);
        return true;
    }
}
