/*
 * Binds the three views of the goods assessment list screen (the back control, a title text and
 * the list) into fields of SMCommodityDetailAssessActivity, and clears the same three in unbind.
 * bind has to follow setContentView, because each required lookup fails if its id is missing from
 * the layout.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMCommodityDetailAssessActivity$$ViewBinder<T extends SMCommodityDetailAssessActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        view = finder.findRequiredView(source, R.id.commodity_assess_recyler_view, "field 'commodityAssessRecylerView'");
        // The id reference is split over two lines, which Java reads as
        // R.id.commodity_assess_recyler_view.
        target.commodityAssessRecylerView = finder.castView(view, R.id
                .commodity_assess_recyler_view, "field 'commodityAssessRecylerView'");
    }

    @Override public void unbind(T target) {
        target.back = null;
        target.textView3 = null;
        target.commodityAssessRecylerView = null;
    }
}
