/*
 * Wires the three views of the MineGoShopActivity layout to its fields and clears them again: bind
 * looks up each required view by id and casts it to the field's type, and unbind sets the same
 * fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineGoShopActivity$$ViewBinder<T extends MineGoShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the label ButterKnife uses when it reports a missing view or one of
    // the wrong type.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.go_sm_shop, "field 'goSmShop'");
    target.goSmShop = (LinearLayout) finder.castView(view, R.id.go_sm_shop, "field 'goSmShop'");
    view = (View) finder.findRequiredView(source, R.id.go_service_shop, "field 'goServiceShop'");
    target.goServiceShop = (LinearLayout) finder.castView(view, R.id.go_service_shop, "field 'goServiceShop'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.goSmShop = null;
    target.goServiceShop = null;
  }
}
