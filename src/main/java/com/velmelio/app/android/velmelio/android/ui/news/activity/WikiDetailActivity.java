/*
 * Shows a wiki entry identified by the intent's id and name. A WebView loads the entry page by id.
 * The wikiEntryitem reply fills the image banner and provides share data, and the findNewsKeywords
 * reply fills a related-news list. Both requests are sent only when a name is present. Both
 * replies arrive in onData, which keeps the entry in dataB for the share and banner-click
 * handlers. The loading dialog closes when the page finishes or when the activity is destroyed.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareUtils;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.NewsHpNewsAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.WikiItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WikiDetailActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.wikiBannerView)
    BannerView wikiBannerView;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.about_recycler_view)
    RecyclerView aboutRecyclerView;
    @Bind(R.id.about_ll)
    LinearLayout aboutLl;

    private Dialog runDialog;
    private String name;
    private String id;

    private NewsHpNewsAdapter newsHpNewsAdapter;
    /**
     * Entry details from a successful wikiEntryitem reply that carries data; null until then.
     */
    WikiItemBean.DataBean dataB;
    private ShareUtils shareUtils;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // This dialog is dismissed by the page load finishing, not by the two data replies.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在加载。。。", 1);
        if (runDialog != null) {
            runDialog.show();
        }
        // Without a name, neither request is sent, so dataB stays null and no banner or related
        // news appear. The page itself is still loaded by id.
        if (name != null) {
            title.setText(name);
            OtherController.getInstance().wikiEntryitem(this, name);
            OtherController.getInstance().findNewsKeywords(this,name,null,null);
        }
        init(id);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entry details not loaded yet
                if (dataB == null) {
                    return;
                }
                // Shares using the entry's title, cover and name together with the intent's id.
                shareUtils = new ShareUtils(WikiDetailActivity.this,dataB.getTitle(),id,dataB.getCover(),dataB.getName(),14);
                shareUtils.ShareShopPopUpDialog();
            }
        });
        wikiBannerView.setBannerOnClickListener(new BannerView.BannerOnClickListener() {
            @Override
            public void onClick(int position) {
                // Rebuilds the image URLs exactly as onData does, so position indexes the same
                // list the banner shows. For example, imgs "a.jpg,b.jpg" gives two URLs, each
                // prefixed with Api.imageServer.
                String[] split1 = dataB.getImgs().split(",");
                ArrayList<String> list = new ArrayList<>();
                for (String item : split1) {
                    list.add(Api.imageServer + item);
                }
                IntentTools.StartImageDetails(WikiDetailActivity.this, list, position);
            }
        });

        // The layout manager is set here. The adapter is attached later in onData, when the
        // related-news reply arrives.
        aboutRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.wiki_activity_detail;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog does not outlive the window if the page never
        // finished loading.
        if (runDialog != null && runDialog.isShowing()) runDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onData(Serializable serializable, int targetType, boolean isJsd, final Object params, final Map<String, Object> otherInfo) {
        // Two separate if checks, each matching one request's target type. Each reply is cast to
        // its own bean type.
        if (targetType == HttpConfig.wikiEntryitem.getType()) {
            WikiItemBean wikiItemBean = (WikiItemBean) serializable;
            if (wikiItemBean.getStatus() == 1) {
                if (wikiItemBean.getData() != null) {
                    dataB = wikiItemBean.getData();
                    WikiItemBean.DataBean data = wikiItemBean.getData();
                    // imgs is a comma-separated list of image paths. Each path is prefixed with
                    // Api.imageServer to form the banner URLs.
                    String[] split = data.getImgs().split(",");
                    ArrayList<String> list = new ArrayList<>();
                    for (String item : split) {
                        list.add(Api.imageServer + item);
                    }
                    wikiBannerView.init(list, R.mipmap.defaultimg, true, R.mipmap.page_indicator_focused,
                            R.mipmap.page_indicator_unfocused, true);
                }
            } else {
                Toast.makeText(WikiDetailActivity.this, wikiItemBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (targetType == HttpConfig.findNewsKeywords.getType()) {
            NewsColumnListBean newsColumnListBean = (NewsColumnListBean) serializable;
            if (newsColumnListBean.getStatus() == 1) {
                List<NewsColumnListBean.DataBean> newsList = newsColumnListBean.getData();
                // An empty list hides the related-news section. A non-success status leaves that
                // section's visibility unchanged.
                if (newsList.size() > 0) {
                    aboutLl.setVisibility(View.VISIBLE);
                    newsHpNewsAdapter = new NewsHpNewsAdapter(WikiDetailActivity.this, newsList);
                    aboutRecyclerView.setAdapter(newsHpNewsAdapter);
                }else{
                    aboutLl.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Loads the entry page at Api.baseUrl + "/api/entry/showinfo.do?id=" + s with JavaScript
     * enabled. Does nothing if the WebView was not bound.
     */
    private void init(String s) {
        if (webView != null) {
            webView.loadUrl(Api.baseUrl + "/api/entry/showinfo.do?id=" + s);
            WebSettings webSettings = webView.getSettings();
            webView.requestFocusFromTouch();
            webSettings.setJavaScriptEnabled(true);//设定支持javascript
            // Together with overview mode, the page is laid out to a wide viewport and zoomed out
            // to fit the screen width.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads every clicked link inside this WebView instead of handing it to
                    // another app. Returning true tells WebView the navigation was handled.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the loading dialog once a page finishes, independently of the two
                    // data requests.
                    if (runDialog != null && runDialog.isShowing()) runDialog.dismiss();
                }
            });
        }
    }

}
