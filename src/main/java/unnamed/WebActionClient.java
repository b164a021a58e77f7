package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telbevio.gui.ui.service.WebActionActivity;

/** The app's web screen: links open in place, a tel: link opens the dialler. */
public class WebActionClient extends WebViewClient {

    private final WebActionActivity activity;

    public WebActionClient(WebActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            view.loadUrl(url);
        }
        return true;
    }
}
