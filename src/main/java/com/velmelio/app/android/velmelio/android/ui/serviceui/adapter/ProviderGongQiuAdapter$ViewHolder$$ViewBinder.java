/*
 * Looks up the nine views of one ProviderGongQiuAdapter row by id, stores each in the matching
 * ViewHolder field, and clears them all on unbind. ButterKnife.bind in the holder's constructor
 * uses this class. The text passed with each id names the field for the error ButterKnife raises
 * when a required view is absent or has the wrong type.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderGongQiuAdapter$ViewHolder$$ViewBinder<T extends ProviderGongQiuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so the row layout must contain all nine. castView converts each view to
   * the type of its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gongqiu_image, "field 'gongqiuImage'");
    target.gongqiuImage = finder.castView(view, R.id.gongqiu_image, "field 'gongqiuImage'");
    view = finder.findRequiredView(source, R.id.is_video, "field 'isVideo'");
    target.isVideo = finder.castView(view, R.id.is_video, "field 'isVideo'");
    view = finder.findRequiredView(source, R.id.gongqiu_title, "field 'gongqiuTitle'");
    target.gongqiuTitle = finder.castView(view, R.id.gongqiu_title, "field 'gongqiuTitle'");
    view = finder.findRequiredView(source, R.id.hp_type, "field 'hpType'");
    target.hpType = finder.castView(view, R.id.hp_type, "field 'hpType'");
    view = finder.findRequiredView(source, R.id.hp_name, "field 'hpName'");
    target.hpName = finder.castView(view, R.id.hp_name, "field 'hpName'");
    view = finder.findRequiredView(source, R.id.gongqiu_address, "field 'gongqiuAddress'");
    target.gongqiuAddress = finder.castView(view, R.id.gongqiu_address, "field 'gongqiuAddress'");
    view = finder.findRequiredView(source, R.id.address_and_view, "field 'addressAndView'");
    target.addressAndView = finder.castView(view, R.id.address_and_view, "field 'addressAndView'");
    view = finder.findRequiredView(source, R.id.gongqiu_center, "field 'gongqiuCenter'");
    target.gongqiuCenter = finder.castView(view, R.id.gongqiu_center, "field 'gongqiuCenter'");
    view = finder.findRequiredView(source, R.id.hot_supply_see_more, "field 'hotSupplySeeMore'");
    target.hotSupplySeeMore = finder.castView(view, R.id.hot_supply_see_more, "field 'hotSupplySeeMore'");
  }

  /**
   * Nulls all nine references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.gongqiuImage = null;
    target.isVideo = null;
    target.gongqiuTitle = null;
    target.hpType = null;
    target.hpName = null;
    target.gongqiuAddress = null;
    target.addressAndView = null;
    target.gongqiuCenter = null;
    target.hotSupplySeeMore = null;
  }
}
