/*
 * Attaches the list screen's back button, add button and recycler view to the activity's fields,
 * and clears them again on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Binds the three fields by id. The add button is looked up in com.base.view.R to match its
 * annotation, and the rest in com.telbevio.gui.R.
 */
public class SMShopMsgSaveGoodsSpecificasActivity$$ViewBinder<T extends SMShopMsgSaveGoodsSpecificasActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, and
    // castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, com.base.view.R.id.add, "field 'add'");
    target.add = finder.castView(view, com.base.view.R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same three fields that bind set, releasing the views the activity holds.
    target.back = null;
    target.add = null;
    target.recyclerView = null;
  }
}
