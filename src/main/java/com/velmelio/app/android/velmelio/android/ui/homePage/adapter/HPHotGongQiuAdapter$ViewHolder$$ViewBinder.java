/*
 * Connects each view of a hot supply row to the matching HPHotGongQiuAdapter.ViewHolder field and
 * releases them again. bind looks up every id in the source, checks the view against the field's
 * declared type and stores it on the holder. unbind nulls exactly the fields bind set, so the
 * holder no longer points at the row's views once the row is released.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class HPHotGongQiuAdapter$ViewHolder$$ViewBinder<T extends HPHotGongQiuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message. The row layout must therefore contain every id bound here.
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
    view = finder.findRequiredView(source, R.id.isVip, "field 'isVip'");
    target.isVip = finder.castView(view, R.id.isVip, "field 'isVip'");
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
   * Nulls all ten fields set by bind. A field added to bind without being nulled here would keep
   * its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.gongqiuImage = null;
    target.isVideo = null;
    target.gongqiuTitle = null;
    target.hpType = null;
    target.hpName = null;
    target.isVip = null;
    target.gongqiuAddress = null;
    target.addressAndView = null;
    target.gongqiuCenter = null;
    target.hotSupplySeeMore = null;
  }
}
