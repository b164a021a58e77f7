/*
 * Binds the four row views of GongQiuQueryBrowerUserAdapter.ViewHolder by id and clears them
 * again. bind looks each id up in the source, casts the view to the field's type and stores it,
 * and unbind nulls the same fields.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GongQiuQueryBrowerUserAdapter$ViewHolder$$ViewBinder<T extends GongQiuQueryBrowerUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, and castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.chat_iv, "field 'chatIv'");
    target.chatIv = finder.castView(view, R.id.chat_iv, "field 'chatIv'");
    view = finder.findRequiredView(source, R.id.phone_iv, "field 'phoneIv'");
    target.phoneIv = finder.castView(view, R.id.phone_iv, "field 'phoneIv'");
  }

  @Override public void unbind(T target) {
    target.userFace = null;
    target.userName = null;
    target.chatIv = null;
    target.phoneIv = null;
  }
}
