/*
 * Connects a GMTieZiSelectCircleAdapter.ViewHolder to its row. bind finds the circle_select_face
 * rounded image, circle_select_name text, circle_select_iv check icon and circle_select container
 * by id and stores them in the holder. unbind nulls all four so the holder no longer refers to the
 * row views.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GMTieZiSelectCircleAdapter$ViewHolder$$ViewBinder<T extends GMTieZiSelectCircleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_select_face, "field 'circleSelectFace'");
    // castView casts the found view to the field's declared type, here RoundedImageView.
    // findRequiredView fails with the quoted description if the id is absent.
    target.circleSelectFace = finder.castView(view, R.id.circle_select_face, "field 'circleSelectFace'");
    view = finder.findRequiredView(source, R.id.circle_select_name, "field 'circleSelectName'");
    target.circleSelectName = finder.castView(view, R.id.circle_select_name, "field 'circleSelectName'");
    view = finder.findRequiredView(source, R.id.circle_select_iv, "field 'circleSelectIv'");
    target.circleSelectIv = finder.castView(view, R.id.circle_select_iv, "field 'circleSelectIv'");
    view = finder.findRequiredView(source, R.id.circle_select, "field 'circleSelect'");
    target.circleSelect = finder.castView(view, R.id.circle_select, "field 'circleSelect'");
  }

  @Override
  public void unbind(T target) {
    target.circleSelectFace = null;
    target.circleSelectName = null;
    target.circleSelectIv = null;
    target.circleSelect = null;
  }
}
