/*
 * Binds the turtle type row holder's image, name and background view by id, and nulls them on
 * unbind. A missing required view throws during bind.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class TAArchivesTypeAdapter$ViewHolder$$ViewBinder<T extends TAArchivesTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_face, "field 'typeFace'");
    target.typeFace = (CircleImageView) finder.castView(view, R.id.type_face, "field 'typeFace'");
    view = finder.findRequiredView(source, R.id.type_name, "field 'typeName'");
    target.typeName = (TextView) finder.castView(view, R.id.type_name, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.type_background_img, "field 'typeBackgroundImg'");
    // The field is declared as a plain View, so the found view is assigned directly with no cast.
    target.typeBackgroundImg = view;
  }

  /**
   * Mirrors bind field for field; a holder field added later must be cleared here too.
   */
  @Override public void unbind(T target) {
    target.typeFace = null;
    target.typeName = null;
    target.typeBackgroundImg = null;
  }
}
