/*
 * Shows one variety's data on two pages of a ViewPager, under two header tabs whose color and
 * underline follow the selected page. initView reads the variety id from the intent and requests
 * its detail. onData stores the reply for sharing and builds the pager, giving both fragments the
 * same argument bundle. Tab clicks move the pager, and page changes restyle the tabs. The share
 * button does nothing until the detail has arrived.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareUtils;
import com.velmelio.app.android.velmelio.android.ui.news.fragment.TrendFragmentTrendDetail;
import com.velmelio.app.android.velmelio.android.ui.news.fragment.TrendFragmentTrendPrice;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendVarietyDetailBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PriceTrendDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.trend_top_tv1)
    TextView trendTopTv1;
    @Bind(R.id.trend_top_v1)
    View trendTopV1;
    @Bind(R.id.trend_top_tv2)
    TextView trendTopTv2;
    @Bind(R.id.trend_top_v2)
    View trendTopV2;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.trend_share)
    ImageView trendShare;
    @Bind(R.id.announce)
    ImageView announce;

    /**
     * Both fragments exist from construction, but their arguments are only set once data arrives.
     * Fragment.setArguments must run before a fragment is added, which trendViewPager does before
     * setting the adapter.
     */
    private TrendFragmentTrendDetail trendFragmentTrendDetail = new TrendFragmentTrendDetail();
    private TrendFragmentTrendPrice trendFragmentTrendPrice = new TrendFragmentTrendPrice();

    /**
     * Index 0 is the detail fragment and index 1 is the price fragment. The tab clicks and
     * onPageSelected both rely on this order.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The id is kept in a field because the share link in onClick uses it again.
        id = getIntent().getStringExtra("varietyId");
        OtherController.getInstance().trendVarietyDetail(this, id);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        trendShare.setOnClickListener(this);
        trendTopTv1.setOnClickListener(this);
        trendTopTv2.setOnClickListener(this);

        // The first tab starts highlighted to match the pager's opening page 0, since
        // onPageSelected does not fire for the starting page.
        trendTopTv1.setTextColor(getResources().getColor(R.color.main_color));
        trendTopV1.setVisibility(View.VISIBLE);
        trendTopTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
        trendTopV2.setVisibility(View.GONE);
    }

    private void trendViewPager(TrendVarietyDetailBean.DataBean data) {

        Bundle bundle = new Bundle();
        // A single Bundle holding the data under "variety" is given to both fragments.
        bundle.putSerializable("variety",data);
        trendFragmentTrendDetail.setArguments(bundle);
        fragments.add(trendFragmentTrendDetail);
        trendFragmentTrendPrice.setArguments(bundle);
        fragments.add(trendFragmentTrendPrice);

        // The adapter reads from the fragments list, so after one successful load it reports 2
        // pages.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 highlights the first tab, and any other position highlights the
                // second. With two pages, that other position is only page 1.
                if (position == 0) {
                    trendTopTv1.setTextColor(getResources().getColor(R.color.main_color));
                    trendTopV1.setVisibility(View.VISIBLE);
                    trendTopTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                    trendTopV2.setVisibility(View.GONE);
                } else {
                    trendTopTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                    trendTopV1.setVisibility(View.GONE);
                    trendTopTv2.setTextColor(getResources().getColor(R.color.main_color));
                    trendTopV2.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.trend_activity_type_detail;
    }

    TrendVarietyDetailBean.DataBean trendData;

    private String id;

    @Override
    public void onData(Serializable result, int flag, boolean isSuccess, Object error, Map<String, Object> map) {
        // Only replies for trendVarietyDetail are handled, and the result is cast to
        // TrendVarietyDetailBean.
        if (flag == HttpConfig.trendVarietyDetail.getType()) {
            TrendVarietyDetailBean trendVarietyDetailBean = (TrendVarietyDetailBean) result;
            // On any status other than 1, trendData stays null, so the pager gets no adapter and
            // sharing stays inert.
            if (trendVarietyDetailBean.getStatus() == 1) {
                trendData = trendVarietyDetailBean.getData();
                trendViewPager(trendData);
            } else {
                Toast.makeText(this, trendVarietyDetailBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private ShareUtils shareUtils;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.trend_share:
                // nothing to share until the variety detail has loaded
                if (trendData == null) {
                    break;
                }
                // The share text, the title and the link all come from the loaded variety's name
                // and path plus the intent id. A new ShareUtils is created on each tap.
                shareUtils = new ShareUtils(this, trendData.getVarietyName() + "最权威的均价参考，最新，最火爆的价格走势图，随市场波动的涨跌幅度，快点击查看》》", id, trendData.getPath(), trendData.getVarietyName() + "最新的价格行情", 13);
                shareUtils.ShareShopPopUpDialog();
                break;
            case R.id.trend_top_tv1:
                // Moving the pager makes onPageSelected restyle the tabs, so the click handlers do
                // not set the colors themselves.
                viewpager.setCurrentItem(0);
                break;
            case R.id.trend_top_tv2:
                viewpager.setCurrentItem(1);
                break;
        }
    }
}
