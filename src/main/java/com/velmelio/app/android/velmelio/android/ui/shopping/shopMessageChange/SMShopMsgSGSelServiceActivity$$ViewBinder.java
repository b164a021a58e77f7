/*
 * Fills the three view fields of SMShopMsgSGSelServiceActivity from its layout when ButterKnife
 * binds that activity, and nulls them again on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopMsgSGSelServiceActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSGSelServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up by id as a required view and then cast to the field's type. The
    // quoted field text only names the field in the error raised when the view is absent or of
    // another type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = (TextView) finder.castView(view, R.id.confirm, "field 'confirm'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.confirm = null;
    target.recyclerView = null;
  }
}
