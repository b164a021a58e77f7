/*
 * Connects the four fields of a GMCircleMsgUserAdapter row holder to views in the item layout.
 * bind finds each required view by id and casts it to the field's declared type, and a missing or
 * wrongly typed view raises an error naming the field. unbind sets the same four fields to null so
 * the holder releases the views.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class GMCircleMsgUserAdapter$ViewHolder$$ViewBinder<T extends GMCircleMsgUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.collcet, "field 'collcet'");
    // collcet is cast to ImageView, because the adapter sets its icon by resource id.
    target.collcet = finder.castView(view, R.id.collcet, "field 'collcet'");
    view = finder.findRequiredView(source, R.id.user_layout, "field 'userLayout'");
    target.userLayout = finder.castView(view, R.id.user_layout, "field 'userLayout'");
  }

  @Override public void unbind(T target) {
    target.userImage = null;
    target.userName = null;
    target.collcet = null;
    target.userLayout = null;
  }
}
