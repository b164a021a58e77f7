/*
 * Binds each view field of the selectable supply row holder to its view by resource id, and clears
 * them again. bind and unbind cover the same nine fields, including the choice icon and its
 * container.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MySupplyChangeTopAdapter$ViewHolder$$ViewBinder<T extends MySupplyChangeTopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with the quoted description if the id is absent from
   * source. castView fails if the view does not fit the field's type, so a layout mismatch
   * surfaces at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_iv, "field 'chooseIv'");
    target.chooseIv = finder.castView(view, R.id.choose_iv, "field 'chooseIv'");
    view = finder.findRequiredView(source, R.id.choose_ll, "field 'chooseLl'");
    target.chooseLl = finder.castView(view, R.id.choose_ll, "field 'chooseLl'");
    view = finder.findRequiredView(source, R.id.gongqiu_image, "field 'gongqiuImage'");
    target.gongqiuImage = finder.castView(view, R.id.gongqiu_image, "field 'gongqiuImage'");
    view = finder.findRequiredView(source, R.id.is_video, "field 'isVideo'");
    target.isVideo = finder.castView(view, R.id.is_video, "field 'isVideo'");
    view = finder.findRequiredView(source, R.id.gongqiu_title, "field 'gongqiuTitle'");
    target.gongqiuTitle = finder.castView(view, R.id.gongqiu_title, "field 'gongqiuTitle'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.gongqiu_view, "field 'gongqiuView'");
    target.gongqiuView = finder.castView(view, R.id.gongqiu_view, "field 'gongqiuView'");
    view = finder.findRequiredView(source, R.id.address_and_view, "field 'addressAndView'");
    target.addressAndView = finder.castView(view, R.id.address_and_view, "field 'addressAndView'");
    view = finder.findRequiredView(source, R.id.gongqiu_center, "field 'gongqiuCenter'");
    target.gongqiuCenter = finder.castView(view, R.id.gongqiu_center, "field 'gongqiuCenter'");
  }

  /**
   * Clears exactly the nine fields bind set, releasing the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.chooseIv = null;
    target.chooseLl = null;
    target.gongqiuImage = null;
    target.isVideo = null;
    target.gongqiuTitle = null;
    target.address = null;
    target.gongqiuView = null;
    target.addressAndView = null;
    target.gongqiuCenter = null;
  }
}
