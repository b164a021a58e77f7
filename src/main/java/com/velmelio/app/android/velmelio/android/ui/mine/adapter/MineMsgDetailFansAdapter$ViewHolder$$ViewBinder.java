/*
 * Binds the avatar, name, signature text, follow icon and row container of a fans notification row
 * to the holder, and nulls them on unbind. Ids and types must agree with the holder's @Bind
 * annotations.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class MineMsgDetailFansAdapter$ViewHolder$$ViewBinder<T extends MineMsgDetailFansAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_memo, "field 'userMemo'");
    target.userMemo = finder.castView(view, R.id.user_memo, "field 'userMemo'");
    view = finder.findRequiredView(source, R.id.gm_item_focus, "field 'gmItemFocus'");
    target.gmItemFocus = finder.castView(view, R.id.gm_item_focus, "field 'gmItemFocus'");
    view = finder.findRequiredView(source, R.id.fans_ll, "field 'fansLl'");
    target.fansLl = finder.castView(view, R.id.fans_ll, "field 'fansLl'");
  }

  @Override
  public void unbind(T target) {
    target.userFace = null;
    target.userName = null;
    target.userMemo = null;
    target.gmItemFocus = null;
    target.fansLl = null;
  }
}
