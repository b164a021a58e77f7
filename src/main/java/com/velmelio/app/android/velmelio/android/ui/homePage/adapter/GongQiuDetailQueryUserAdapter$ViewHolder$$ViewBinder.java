/*
 * Fills the avatar holder's userFace image view from the row view by the user_face id, throwing if
 * it is absent; unbind sets it back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GongQiuDetailQueryUserAdapter$ViewHolder$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuDetailQueryUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
  }

  @Override
  public void unbind(T target) {
    target.userFace = null;
  }
}
