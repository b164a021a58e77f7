/*
 * Binds four views of a HomePagerPGGoodsListAdpater.ViewHolder: the goods image, the name, the
 * current price and the original-price text. bind finds each required id in source and casts it
 * into the matching holder field. unbind clears all four fields to null, so the holder drops its
 * view references.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class HomePagerPGGoodsListAdpater$ViewHolder$$ViewBinder<T extends HomePagerPGGoodsListAdpater.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required. A layout missing any of these ids makes bind throw, with the
        // quoted field name in the message.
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
        // The order in which fields are cleared does not matter; each one is simply released.
        target.smGoodsGirdIm = null;
        target.smGoodseGirdTv = null;
        target.smGoodsGirdPrice = null;
        target.smGoodsGirdCount = null;
    }
}
