/*
 * Connects the six fields of a CircleSecondAdapter row holder to views in the item layout. bind
 * finds each required view by id and casts it to the field's declared type, such as
 * RoundedImageView for circleImage and RelativeLayout for circleLayout. A missing or wrongly typed
 * view raises an error naming the field. unbind clears the same six fields to null so the holder
 * no longer keeps the views.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CircleSecondAdapter$ViewHolder$$ViewBinder<T extends CircleSecondAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_image, "field 'circleImage'");
    target.circleImage = finder.castView(view, R.id.circle_image, "field 'circleImage'");
    view = finder.findRequiredView(source, R.id.circle_name, "field 'circleName'");
    target.circleName = finder.castView(view, R.id.circle_name, "field 'circleName'");
    view = finder.findRequiredView(source, R.id.circle_tiezi_numb, "field 'circleTieziNumb'");
    target.circleTieziNumb = finder.castView(view, R.id.circle_tiezi_numb, "field 'circleTieziNumb'");
    view = finder.findRequiredView(source, R.id.circle_man_numb, "field 'circleManNumb'");
    target.circleManNumb = finder.castView(view, R.id.circle_man_numb, "field 'circleManNumb'");
    // gmItemFocus is the follow button; the adapter sets its icon and click handler for each row.
    view = finder.findRequiredView(source, R.id.gm_item_focus, "field 'gmItemFocus'");
    target.gmItemFocus = finder.castView(view, R.id.gm_item_focus, "field 'gmItemFocus'");
    // circleLayout is the whole-row area; tapping it opens the circle's detail page.
    view = finder.findRequiredView(source, R.id.circle_layout, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.circle_layout, "field 'circleLayout'");
  }

  @Override public void unbind(T target) {
    target.circleImage = null;
    target.circleName = null;
    target.circleTieziNumb = null;
    target.circleManNumb = null;
    target.gmItemFocus = null;
    target.circleLayout = null;
  }
}
