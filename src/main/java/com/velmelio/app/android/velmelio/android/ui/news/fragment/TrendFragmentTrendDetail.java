/*
 * Shows one variety's detail: its image, its name, the time of its latest price and a price trend
 * chart loaded as a web page. The variety arrives as the serializable "variety" argument.
 * onCreateView binds the views, shows a loading dialog, fills the header and calls init to load
 * the page. The page's WebViewClient dismisses the dialog when loading finishes. Tapping the price
 * block opens the want screen for a logged-in user and the login screen otherwise. onData does
 * nothing, because the chart data comes through the web view.
 */
package com.velmelio.app.android.velmelio.android.ui.news.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendVarietyDetailBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

public class TrendFragmentTrendDetail extends BaseFragment {
    @Bind(R.id.type_face)
    RoundedImageView typeFace;
    @Bind(R.id.type_name)
    TextView typeName;
    View view;
    @Bind(R.id.init_price)
    LinearLayout initPrice;
    @Bind(R.id.webView)
    WebView webView;
    private Dialog runDialog;
    @Bind(R.id.trend_time)
    TextView trendTime;
    private TrendVarietyDetailBean.DataBean variety;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.trend_fragment_detail_trend, container, false);
        ButterKnife.bind(this, view);
        // onPageFinished or onDestroyView dismisses this dialog. If no variety is passed, no page is loaded
        // and the dialog stays up.
        runDialog = DialogFacory.getInstance().createRunDialog(getContext(), "正在加载。。。", 1);
        if (runDialog != null) {
            runDialog.show();
        }
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        variety = (TrendVarietyDetailBean.DataBean) getArguments().getSerializable("variety");
        if (variety != null) {
            GlideImage.glideInto(getContext(), variety.getPath(), typeFace, 10);
            typeName.setText(variety.getVarietyName());
            // init starts the page load before the time is parsed on the next lines. If parsing
            // throws, the page is already loading, but the time text and the click listener are
            // never set.
            init(variety.getId());
            // getNewPriceTime is a string parsed as an int, so non-numeric text throws
            // NumberFormatException. The formatted time is followed by the "最新报价" label.
            String time = CreateTimeUtil.time(Integer.parseInt(variety.getNewPriceTime()), 1);
            trendTime.setText(time + "最新报价");
            initPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Login is checked at each tap rather than once at setup, so a user who logs
                    // in later gets the want screen without the view being rebuilt.
                    if (StaticControll.isLogin()) {
                        IntentTools.startTrendMyWant(getActivity(),variety.getVarietyId(), variety.getVarietyName(),variety.getMemo());
                    } else {
                        IntentTools.startLogin(getActivity());
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onData(Serializable result, int tag, boolean isSuccess, Object data, Map<String, Object> caches) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog when the view goes away before the page finishes, so the dialog is
        // not left showing over the activity.
        if (runDialog != null && runDialog.isShowing()) {
            runDialog.dismiss();
        }
        // Unbinding after super nulls the view fields. onPageFinished touches only runDialog, so
        // it stays harmless after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Builds the trend page URL from Api.baseUrl with classId set to the given id and status=1.
     * For example, id "42" gives ".../sg_priceTrend.html?classId=42&status=1". Nothing is loaded
     * if the web view is not bound.
     */
    private void init(String id) {
        if (webView != null) {
            webView.loadUrl(Api.baseUrl +"/views/admin/goodsDetail/sg_priceTrend.html?classId=" + id + "&status=1");
            WebSettings webSettings = webView.getSettings();
            webView.requestFocusFromTouch();
            webSettings.setJavaScriptEnabled(true); // 设置支持javascript
            // A wide viewport together with overview mode lets the page use its own viewport width
            // and zoom out to fit the web view.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // This also fires for pages reached through links. The isShowing check makes
                    // repeated calls harmless once the dialog has been dismissed.
                    super.onPageFinished(view, url);
                    if (runDialog != null && runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                }
            });
        }
    }
}
