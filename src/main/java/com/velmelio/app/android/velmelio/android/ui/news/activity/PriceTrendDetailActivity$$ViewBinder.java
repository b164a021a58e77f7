/*
 * Binds eight required views of a PriceTrendDetailActivity target by id. Typed fields get a cast
 * view, and the two underline fields declared as plain View get the found view directly. unbind
 * nulls all eight.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class PriceTrendDetailActivity$$ViewBinder<T extends PriceTrendDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.trend_top_tv1, "field 'trendTopTv1'");
        target.trendTopTv1 = finder.castView(view, R.id.trend_top_tv1, "field 'trendTopTv1'");
        view = finder.findRequiredView(source, R.id.trend_top_v1, "field 'trendTopV1'");
        target.trendTopV1 = view;
        view = finder.findRequiredView(source, R.id.trend_top_tv2, "field 'trendTopTv2'");
        target.trendTopTv2 = finder.castView(view, R.id.trend_top_tv2, "field 'trendTopTv2'");
        view = finder.findRequiredView(source, R.id.trend_top_v2, "field 'trendTopV2'");
        target.trendTopV2 = view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.trend_share, "field 'trendShare'");
        target.trendShare = finder.castView(view, R.id.trend_share, "field 'trendShare'");
        view = finder.findRequiredView(source, R.id.announce, "field 'announce'");
        target.announce = finder.castView(view, R.id.announce, "field 'announce'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.trendTopTv1 = null;
        target.trendTopV1 = null;
        target.trendTopTv2 = null;
        target.trendTopV2 = null;
        target.viewpager = null;
        target.trendShare = null;
        target.announce = null;
    }
}
