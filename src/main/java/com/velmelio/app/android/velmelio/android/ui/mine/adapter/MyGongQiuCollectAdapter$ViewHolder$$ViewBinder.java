/*
 * Connects the collected-supply row's views to MyGongQiuCollectAdapter.ViewHolder through
 * ButterKnife: bind finds each of six ids in the source view, casts it to the field type and
 * assigns it, and unbind sets those fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MyGongQiuCollectAdapter$ViewHolder$$ViewBinder<T extends MyGongQiuCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error naming the quoted field, so the row
    // layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.gongqiu_image, "field 'gongqiuImage'");
    target.gongqiuImage = finder.castView(view, R.id.gongqiu_image, "field 'gongqiuImage'");
    view = finder.findRequiredView(source, R.id.is_video, "field 'isVideo'");
    target.isVideo = finder.castView(view, R.id.is_video, "field 'isVideo'");
    view = finder.findRequiredView(source, R.id.gongqiu_title, "field 'gongqiuTitle'");
    target.gongqiuTitle = finder.castView(view, R.id.gongqiu_title, "field 'gongqiuTitle'");
    view = finder.findRequiredView(source, R.id.hp_type, "field 'hpType'");
    target.hpType = finder.castView(view, R.id.hp_type, "field 'hpType'");
    view = finder.findRequiredView(source, R.id.gongqiu_center, "field 'gongqiuCenter'");
    target.gongqiuCenter = finder.castView(view, R.id.gongqiu_center, "field 'gongqiuCenter'");
    view = finder.findRequiredView(source, R.id.hot_supply_see_more, "field 'hotSupplySeeMore'");
    target.hotSupplySeeMore = finder.castView(view, R.id.hot_supply_see_more, "field 'hotSupplySeeMore'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder release its views after unbinding.
    target.gongqiuImage = null;
    target.isVideo = null;
    target.gongqiuTitle = null;
    target.hpType = null;
    target.gongqiuCenter = null;
    target.hotSupplySeeMore = null;
  }
}
