/*
 * Connects the views of one hot-shop list row to the fields of HPHotShopAdapter.ViewHolder and
 * disconnects them again. bind looks up each view by its resource id in the given source through
 * the ButterKnife finder and casts it to the field's declared type. unbind sets the same eight
 * fields back to null, so the holder drops its view references.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("all")
public class HPHotShopAdapter$ViewHolder$$ViewBinder<T extends HPHotShopAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent from the source, the finder fails using the
   * quoted field description, so the layout ids and the holder ids must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_image, "field 'shopImage'");
    target.shopImage = finder.castView(view, R.id.shop_image, "field 'shopImage'");
    view = finder.findRequiredView(source, R.id.hot_title, "field 'hotTitle'");
    target.hotTitle = finder.castView(view, R.id.hot_title, "field 'hotTitle'");
    view = finder.findRequiredView(source, R.id.cheng_iv, "field 'chengIv'");
    target.chengIv = finder.castView(view, R.id.cheng_iv, "field 'chengIv'");
    view = finder.findRequiredView(source, R.id.hp_memo, "field 'hpMemo'");
    target.hpMemo = finder.castView(view, R.id.hp_memo, "field 'hpMemo'");
    view = finder.findRequiredView(source, R.id.shop_address, "field 'shopAddress'");
    target.shopAddress = finder.castView(view, R.id.shop_address, "field 'shopAddress'");
    view = finder.findRequiredView(source, R.id.shop_view, "field 'shopView'");
    target.shopView = finder.castView(view, R.id.shop_view, "field 'shopView'");
    view = finder.findRequiredView(source, R.id.address_and_view, "field 'addressAndView'");
    target.addressAndView = finder.castView(view, R.id.address_and_view, "field 'addressAndView'");
    view = finder.findRequiredView(source, R.id.shop_hot, "field 'shopHot'");
    target.shopHot = finder.castView(view, R.id.shop_hot, "field 'shopHot'");
  }

  /**
   * Nulls exactly the fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.shopImage = null;
    target.hotTitle = null;
    target.chengIv = null;
    target.hpMemo = null;
    target.shopAddress = null;
    target.shopView = null;
    target.addressAndView = null;
    target.shopHot = null;
  }
}
