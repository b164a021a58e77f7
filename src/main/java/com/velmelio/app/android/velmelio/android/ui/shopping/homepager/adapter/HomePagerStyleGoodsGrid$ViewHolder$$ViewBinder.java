/*
 * Binds four views of a HomePagerStyleGoodsGrid.ViewHolder: the goods image, the name, the current
 * price and the original-price text. bind resolves each id in source as a required view and casts
 * it into the matching holder field. unbind sets all four fields back to null, so the holder no
 * longer references the views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class HomePagerStyleGoodsGrid$ViewHolder$$ViewBinder<T extends HomePagerStyleGoodsGrid.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is required. If any is missing from the inflated layout, bind throws, and the
        // quoted field name identifies which one.
        view = finder.findRequiredView(source, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
        target.smGoodsGirdIm = finder.castView(view, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
        view = finder.findRequiredView(source, R.id.sm_goodse_gird_tv, "field 'smGoodseGirdTv'");
        target.smGoodseGirdTv = finder.castView(view, R.id.sm_goodse_gird_tv, "field 'smGoodseGirdTv'");
        view = finder.findRequiredView(source, R.id.sm_goods_gird_price, "field 'smGoodsGirdPrice'");
        target.smGoodsGirdPrice = finder.castView(view, R.id.sm_goods_gird_price, "field 'smGoodsGirdPrice'");
        view = finder.findRequiredView(source, R.id.sm_goods_gird_count, "field 'smGoodsGirdCount'");
        target.smGoodsGirdCount = finder.castView(view, R.id.sm_goods_gird_count, "field 'smGoodsGirdCount'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's references to the views.
        target.smGoodsGirdIm = null;
        target.smGoodseGirdTv = null;
        target.smGoodsGirdPrice = null;
        target.smGoodsGirdCount = null;
    }
}
