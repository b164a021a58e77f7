/*
 * Shows one server page in a WebView with JavaScript on. Its address is built from the configured
 * base URL and the "id" extra. A WebViewClient keeps link navigation inside the view, so the back
 * key walks the page history first. Once that history is empty, goBack() leaves the screen,
 * opening the main screen first when the "whereInto" extra was 1.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

/**
 * An H5 article or notice from a banner: the server's page of the article named by the "id" extra, under the "title" extra. Opened from the
 * splash (whereInto 1), back goes on to the main screen.
 */
public class ArticleWebViewActivity extends BaseActivity {
    private WebView webView;
    private int whereInto;

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_webview;
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.hp_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient makes links load inside this WebView instead of an external
        // browser. That is what gives canGoBack() a history to walk in onKeyDown.
        webView.setWebViewClient(new WebViewClient());
        ((TextView) findViewById(R.id.hp_web_title)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent. goBack() reads this value later.
        whereInto = getIntent().getIntExtra("whereInto", 0);
        webView.loadUrl(pageUrl());
    }

    /** The address of the page shown. */
    protected String pageUrl() {
        // No separator is added, so the base must end with "/". A missing "id" extra comes back as
        // null and turns into "id=null".
        return UrlRes.getInstance().getUrl() + "api/share/article.do?id=" + getIntent().getStringExtra("id");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void goBack() {
        // With whereInto 1 the main screen is started before finish(). Any other value, including
        // the default 0, only finishes.
        if (whereInto == 1) {
            IntentTools.startMain(this);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history. Returning true consumes the key, so
        // super does not also close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty because the page is loaded by the WebView itself, not through this callback.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
