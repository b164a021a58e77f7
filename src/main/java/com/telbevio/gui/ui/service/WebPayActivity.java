/*
 * Renders an HTML payment page passed as a string in the "requestStr" extra, under a fixed title.
 * An empty extra closes the screen with an error toast; otherwise the WebView gets JavaScript and
 * a WebPayClient and loads the markup. Back moves through the WebView history before leaving.
 */
package com.telbevio.gui.ui.service;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ToastUtils;
import unnamed.WebPayClient;

public class WebPayActivity extends BaseActivity {
    private WebView       webView;

    @Override
    public void onBackPressed() {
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

    @SuppressWarnings("deprecation")
    private void initActivity() {
        String requestStr = getIntent().getStringExtra("requestStr");
        // Null or empty order data shows a toast and finishes.
        if (TextUtils.isEmpty(requestStr)) {
            ToastUtils.show("订单信息错误");
            finish();
        } else {
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText("支付宝网页支付");

            webView = ((WebView) findViewById(R.id.wv_pay));
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setHorizontalScrollBarEnabled(false);// 水平不显示
            webView.setHorizontalScrollbarOverlay(true);
            webView.setWebViewClient(new WebPayClient(this));
            WebSettings settings = webView.getSettings();
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(false);
            // The extra is HTML content rather than a URL, so it is loaded as data with a null
            // base URL and UTF-8 encoding.
            webView.loadDataWithBaseURL(null, requestStr, "text/html", "utf-8", null);
        }
    }
}
