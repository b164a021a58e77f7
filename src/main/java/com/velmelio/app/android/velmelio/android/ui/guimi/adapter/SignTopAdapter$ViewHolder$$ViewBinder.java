/*
 * Connects a SignTopAdapter.ViewHolder to its rank row. bind finds the user_face circle image and
 * the top_numb, user_name and count_data text views by id and stores them in the holder, and
 * unbind nulls the four fields.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class SignTopAdapter$ViewHolder$$ViewBinder<T extends SignTopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    // Each lookup fails with the quoted field description if the layout lacks the id. castView
    // then casts to the field's type, here CircleImageView.
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.top_numb, "field 'topNumb'");
    target.topNumb = finder.castView(view, R.id.top_numb, "field 'topNumb'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.count_data, "field 'countData'");
    target.countData = finder.castView(view, R.id.count_data, "field 'countData'");
  }

  @Override
  public void unbind(T target) {
    target.userFace = null;
    target.topNumb = null;
    target.userName = null;
    target.countData = null;
  }
}
