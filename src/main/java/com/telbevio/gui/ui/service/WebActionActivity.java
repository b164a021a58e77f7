/*
 * Shows a web page whose URL comes in the "requestStr" extra, titled by the "title" extra.
 * initViews reads both: an empty URL closes the screen with a message, otherwise the WebView gets
 * JavaScript and a WebActionClient and loads the URL. Back moves through the page history before
 * leaving the screen.
 */
package com.telbevio.gui.ui.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ToastUtils;
import unnamed.WebActionClient;

public class WebActionActivity extends BaseActivity {
    private WebView       webView;
    private String        title;

    @Override
    public void onBackPressed() {
        // Steps back in the WebView history while there is any, otherwise falls back to the normal
        // back action.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_layout;
    }

    @Override
    protected void initViews() {
        initActivity();
    }

    /**
     * Packs the two extras that initActivity reads.
     */
    public static Intent createIntent(Context context, String requestStr, String title) {
        return new Intent(context, WebActionActivity.class).putExtra("requestStr", requestStr).putExtra("title", title);
    }

    @SuppressWarnings("deprecation")
    private void initActivity() {
        String url = getIntent().getStringExtra("requestStr");
        title       = getIntent().getStringExtra("title");
        // A null or empty URL shows a toast and finishes without setting up the WebView.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("信息错误");
            finish();
        } else {
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            // Falls back to a generic title when none was given.
            tvTitle.setText(TextUtils.isEmpty(title) ? "网页访问" : title);

            webView = ((WebView) findViewById(R.id.wv_pay));
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setHorizontalScrollBarEnabled(false);// 水平不显示
            webView.setHorizontalScrollbarOverlay(true);
            webView.setWebViewClient(new WebActionClient(this));
            WebSettings settings = webView.getSettings();
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(false);
            webView.loadUrl(url);
        }
    }
}
