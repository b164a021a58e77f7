/*
 * Shows the web page at StaticControll.providerWeb, with a button that opens the provider
 * application screen unless a provider record already exists, in which case it only shows a toast.
 * initView binds the views, reads whereGo, wires both buttons and sends providerMyItem; onData
 * turns that answer into haveProvider. With whereGo set to 1, the back button and the hardware
 * back key both start the main screen before closing.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

public class ProviderMemoActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.sure_init)
    TextView sureInit;
    @Bind(R.id.webView)
    WebView webView;
    /**
     * Read from the "whereGo" intent extra; only the value 1 changes behaviour, by opening the
     * main screen on leaving.
     */
    private int whereGo;
    /**
     * Stays false until the providerMyItem answer arrives, so a tap on sureInit before that opens
     * the application screen.
     */
    private boolean haveProvider = false;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A caller that passes no extra gets 0, so leaving simply closes this screen.
        whereGo = getIntent().getIntExtra("whereGo", 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (whereGo == 1) {
                    IntentTools.startMain(ProviderMemoActivity.this);
                }
                finish();

            }
        });

        sureInit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (haveProvider) {
                    Toast.makeText(ProviderMemoActivity.this, "已经入驻过了！", Toast.LENGTH_SHORT).show();
                } else {
                    IntentTools.startProviderApply(ProviderMemoActivity.this);
                    // Closes after starting the application screen, so going back from there does
                    // not return here.
                    finish();
                }
            }
        });

        ServiceController.getInstance().providerMyItem(this);
    }

    @Override
    protected void initEvent() {
        // Loads the page once, when events are wired, and no later call reloads it.
        init(StaticControll.providerWeb);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_provider_memo;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object t, Map<String, Object> param) {
        if (flag == HttpConfig.providerMyItem.getType()) {
            ProviderMyBean providerMyBean = (ProviderMyBean) result;
            if (providerMyBean.getStatus() == 1) {
                // A success status with no data counts as having no provider, the same as a failed
                // answer.
                if (providerMyBean.getData() != null) {
                    haveProvider = true;
                } else {
                    haveProvider = false;
                }
            } else {
                haveProvider = false;
            }
        }

    }

    private void init(String webUrl) {
        webView.loadUrl(webUrl);
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打，：返回true
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so finish here replaces the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (whereGo == 1) {
                IntentTools.startMain(this);
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
