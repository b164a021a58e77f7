/*
 * Binds each view field of the supply list row holder to its view in the row by resource id, and
 * clears those fields again. bind and unbind share the same thirteen fields, so a field added to
 * one has to be added to the other.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MySupplyChangeAdapter$ViewHolder$$ViewBinder<T extends MySupplyChangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps through the reused local view. findRequiredView fails with the
   * quoted field description if the id is not in source. castView then fails if the view cannot be
   * assigned to the field's declared type. A layout mismatch therefore shows up when the holder is
   * bound, not later as a null field.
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
    view = finder.findRequiredView(source, R.id.gongqiu_view, "field 'gongqiuView'");
    target.gongqiuView = finder.castView(view, R.id.gongqiu_view, "field 'gongqiuView'");
    view = finder.findRequiredView(source, R.id.address_and_view, "field 'addressAndView'");
    target.addressAndView = finder.castView(view, R.id.address_and_view, "field 'addressAndView'");
    view = finder.findRequiredView(source, R.id.gongqiu_center, "field 'gongqiuCenter'");
    target.gongqiuCenter = finder.castView(view, R.id.gongqiu_center, "field 'gongqiuCenter'");
    view = finder.findRequiredView(source, R.id.isBuy, "field 'isBuy'");
    target.isBuy = finder.castView(view, R.id.isBuy, "field 'isBuy'");
    view = finder.findRequiredView(source, R.id.changeTui, "field 'changeTui'");
    target.changeTui = finder.castView(view, R.id.changeTui, "field 'changeTui'");
    view = finder.findRequiredView(source, R.id.changeTop, "field 'changeTop'");
    target.changeTop = finder.castView(view, R.id.changeTop, "field 'changeTop'");
    view = finder.findRequiredView(source, R.id.changeReflash, "field 'changeReflash'");
    target.changeReflash = finder.castView(view, R.id.changeReflash, "field 'changeReflash'");
    view = finder.findRequiredView(source, R.id.hot_supply_center, "field 'hotSupplyCenter'");
    target.hotSupplyCenter = finder.castView(view, R.id.hot_supply_center, "field 'hotSupplyCenter'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the holder keeps no references to the row's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.gongqiuImage = null;
    target.isVideo = null;
    target.gongqiuTitle = null;
    target.hpType = null;
    target.hpName = null;
    target.gongqiuView = null;
    target.addressAndView = null;
    target.gongqiuCenter = null;
    target.isBuy = null;
    target.changeTui = null;
    target.changeTop = null;
    target.changeReflash = null;
    target.hotSupplyCenter = null;
  }
}
