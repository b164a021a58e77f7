/*
 * Binder for the fans and follows row holder. bind fetches each of the five required views by id,
 * casts it to its field's type and stores it. unbind sets the fields back to null so the holder
 * drops its view references.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

/**
 * Binds the five row views by ids from com.telbevio.gui.R. The user_face view must be a
 * CircleImageView in the layout, or castView throws.
 */
public class MineUserCenterGZAndFansAdapter$ViewHolder$$ViewBinder<T extends MineUserCenterGZAndFansAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws in findRequiredView with the quoted field name; fields bound before it
   * keep their values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    target.userFace = null;
    target.userName = null;
    target.userMemo = null;
    target.gmItemFocus = null;
    target.fansLl = null;
  }
}
