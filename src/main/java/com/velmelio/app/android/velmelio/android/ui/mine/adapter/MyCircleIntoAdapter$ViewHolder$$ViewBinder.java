/*
 * Connects a circle row's views to the fields of MyCircleIntoAdapter.ViewHolder through
 * ButterKnife: bind looks up each of six ids in the source view, casts it to the field's type and
 * assigns it, and unbind clears the same six fields.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyCircleIntoAdapter$ViewHolder$$ViewBinder<T extends MyCircleIntoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted field
    // name goes into that error, so every id bound here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.circle_image, "field 'circleImage'");
    target.circleImage = finder.castView(view, R.id.circle_image, "field 'circleImage'");
    view = finder.findRequiredView(source, R.id.circle_name, "field 'circleName'");
    target.circleName = finder.castView(view, R.id.circle_name, "field 'circleName'");
    view = finder.findRequiredView(source, R.id.circle_tiezi_numb, "field 'circleTieziNumb'");
    target.circleTieziNumb = finder.castView(view, R.id.circle_tiezi_numb, "field 'circleTieziNumb'");
    view = finder.findRequiredView(source, R.id.circle_man_numb, "field 'circleManNumb'");
    target.circleManNumb = finder.castView(view, R.id.circle_man_numb, "field 'circleManNumb'");
    view = finder.findRequiredView(source, R.id.gm_item_focus, "field 'gmItemFocus'");
    target.gmItemFocus = finder.castView(view, R.id.gm_item_focus, "field 'gmItemFocus'");
    view = finder.findRequiredView(source, R.id.circle_layout, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.circle_layout, "field 'circleLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field that bind set drops the holder's references to its views.
    target.circleImage = null;
    target.circleName = null;
    target.circleTieziNumb = null;
    target.circleManNumb = null;
    target.gmItemFocus = null;
    target.circleLayout = null;
  }
}
