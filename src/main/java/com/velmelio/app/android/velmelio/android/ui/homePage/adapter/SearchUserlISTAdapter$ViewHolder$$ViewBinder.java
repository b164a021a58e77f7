/*
 * Connects the user search row holder to its views: avatar, name, signature text, follow icon and
 * row container. bind looks up all five by resource id and casts each to its field's type. unbind
 * nulls all five.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class SearchUserlISTAdapter$ViewHolder$$ViewBinder<T extends SearchUserlISTAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    target.userFace = (CircleImageView) finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_memo, "field 'userMemo'");
    target.userMemo = (TextView) finder.castView(view, R.id.user_memo, "field 'userMemo'");
    // The follow icon is bound separately from the row container because the adapter gives it its
    // own click action.
    view = finder.findRequiredView(source, R.id.gm_item_focus, "field 'gmItemFocus'");
    target.gmItemFocus = (ImageView) finder.castView(view, R.id.gm_item_focus, "field 'gmItemFocus'");
    view = finder.findRequiredView(source, R.id.fans_ll, "field 'fansLl'");
    target.fansLl = (LinearLayout) finder.castView(view, R.id.fans_ll, "field 'fansLl'");
  }

  @Override public void unbind(T target) {
    target.userFace = null;
    target.userName = null;
    target.userMemo = null;
    target.gmItemFocus = null;
    target.fansLl = null;
  }
}
