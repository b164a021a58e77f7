/*
 * Connects the four fields of an ALiveTopAdapter row holder to views found by id in the row
 * layout, casting each one to the field's declared type. A missing or mismatched view raises an
 * error naming the field from the description string. unbind sets all four fields back to null so
 * the holder drops its view references.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class ALiveTopAdapter$ViewHolder$$ViewBinder<T extends ALiveTopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    // userFace is cast to CircleImageView, the type the holder declares for it.
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.top_numb, "field 'topNumb'");
    target.topNumb = finder.castView(view, R.id.top_numb, "field 'topNumb'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.count_data, "field 'countData'");
    target.countData = finder.castView(view, R.id.count_data, "field 'countData'");
  }

  @Override public void unbind(T target) {
    target.userFace = null;
    target.topNumb = null;
    target.userName = null;
    target.countData = null;
  }
}
