/*
 * Wires the views of the password-setting screen into the fields of a
 * MineMyWalletPasswordSetActivity. bind looks up each view by id in the given source, casts it to
 * the field's declared type and stores it on the target. unbind sets the same seven fields back to
 * null, so bind must run before any of those fields is read.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.utils.android.ItemPasswordLayout;

public class MineMyWalletPasswordSetActivity$$ViewBinder<T extends MineMyWalletPasswordSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, and the quoted field name goes into that error.
   * castView also names the field when the view has another type, for example if password_layout
   * is not an ItemPasswordLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.titleName, "field 'titleName'");
    view = (View) finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = (ImageView) finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = (View) finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.passwordLayout = (ItemPasswordLayout) finder.castView(view, R.id.password_layout, "field 'passwordLayout'");
    view = (View) finder.findRequiredView(source, R.id.password_layout_gridview, "field 'passwordLayoutGridview'");
    target.passwordLayoutGridview = (GridView) finder.castView(view, R.id.password_layout_gridview, "field 'passwordLayoutGridview'");
    view = (View) finder.findRequiredView(source, R.id.one_password, "field 'onePassword'");
    target.onePassword = (LinearLayout) finder.castView(view, R.id.one_password, "field 'onePassword'");
    view = (View) finder.findRequiredView(source, R.id.two_password_layout, "field 'twoPasswordLayout'");
    target.twoPasswordLayout = (ItemPasswordLayout) finder.castView(view, R.id.two_password_layout, "field 'twoPasswordLayout'");
    view = (View) finder.findRequiredView(source, R.id.two_password, "field 'twoPassword'");
    target.twoPassword = (LinearLayout) finder.castView(view, R.id.two_password, "field 'twoPassword'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds these view references.
   */
  @Override public void unbind(T target) {
    target.titleName = null;
    target.cancelTextView = null;
    target.passwordLayout = null;
    target.passwordLayoutGridview = null;
    target.onePassword = null;
    target.twoPasswordLayout = null;
    target.twoPassword = null;
  }
}
