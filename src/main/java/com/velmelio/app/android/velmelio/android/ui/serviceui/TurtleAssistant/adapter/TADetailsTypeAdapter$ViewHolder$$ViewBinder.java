/*
 * Binds the detail row holder's five fields by id and clears them on unbind. The ids come from two
 * resource classes: time and add use the imported com.base.view.R, while the rest are qualified
 * with com.telbevio.gui.R.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

public class TADetailsTypeAdapter$ViewHolder$$ViewBinder<T extends TADetailsTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Ids must match those in the holder's @Bind annotations, including which resource class each
    // one comes from. Otherwise the lookup can target a different id and fail.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.finish_text, "field 'finishText'");
    target.finishText = (TextView) finder.castView(view, com.telbevio.gui.R.id.finish_text, "field 'finishText'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.type_img, "field 'typeImg'");
    target.typeImg = (ImageView) finder.castView(view, com.telbevio.gui.R.id.type_img, "field 'typeImg'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = (TextView) finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.type_ll, "field 'typeLl'");
    target.typeLl = (RelativeLayout) finder.castView(view, com.telbevio.gui.R.id.type_ll, "field 'typeLl'");
  }

  /**
   * Sets all five fields to null, matching bind one for one.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.finishText = null;
    target.typeImg = null;
    target.add = null;
    target.typeLl = null;
  }
}
