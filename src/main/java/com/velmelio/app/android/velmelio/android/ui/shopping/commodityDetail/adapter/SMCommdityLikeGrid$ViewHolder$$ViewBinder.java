/*
 * Binds the image, name and price views of one goods grid cell to an SMCommdityLikeGrid.ViewHolder
 * by resource id, casting each view to its field's type. unbind sets all three fields back to
 * null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMCommdityLikeGrid$ViewHolder$$ViewBinder<T extends SMCommdityLikeGrid.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
    target.smGoodsGirdIm = finder.castView(view, R.id.sm_goods_gird_im, "field 'smGoodsGirdIm'");
    view = finder.findRequiredView(source, R.id.sm_goodse_gird_tv, "field 'smGoodseGirdTv'");
    target.smGoodseGirdTv = finder.castView(view, R.id.sm_goodse_gird_tv, "field 'smGoodseGirdTv'");
    view = finder.findRequiredView(source, R.id.sm_goods_gird_price, "field 'smGoodsGirdPrice'");
    target.smGoodsGirdPrice = finder.castView(view, R.id.sm_goods_gird_price, "field 'smGoodsGirdPrice'");
  }

  /**
   * After unbind the holder no longer refers to the cell's views, and its fields read null.
   */
  @Override public void unbind(T target) {
    target.smGoodsGirdIm = null;
    target.smGoodseGirdTv = null;
    target.smGoodsGirdPrice = null;
  }
}
