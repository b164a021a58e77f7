/*
 * Fills the back button, the two ListViews and the confirm TextView of SMShopMsgSGSelTypeActivity
 * from its layout when ButterKnife binds it, and nulls them on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopMsgSGSelTypeActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSGSelTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id must be present in the layout and its view must match the field's type. The quoted
    // field text names the field in the error raised otherwise.
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.left_recyler_view, "field 'leftRecylerView'");
    target.leftRecylerView = (ListView) finder.castView(view, R.id.left_recyler_view, "field 'leftRecylerView'");
    view = (View) finder.findRequiredView(source, R.id.right_recyler_view, "field 'rightRecylerView'");
    target.rightRecylerView = (ListView) finder.castView(view, R.id.right_recyler_view, "field 'rightRecylerView'");
    view = (View) finder.findRequiredView(source, R.id.type_confirm, "field 'typeConfirm'");
    target.typeConfirm = (TextView) finder.castView(view, R.id.type_confirm, "field 'typeConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.leftRecylerView = null;
    target.rightRecylerView = null;
    target.typeConfirm = null;
  }
}
