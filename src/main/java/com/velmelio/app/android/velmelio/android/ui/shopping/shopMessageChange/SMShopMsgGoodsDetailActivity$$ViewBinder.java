/*
 * Binds the four annotated views of SMShopMsgGoodsDetailActivity. bind looks up each id in the
 * source with findRequiredView, which fails if the view is absent, and then castView converts it
 * to the field's type. unbind sets the same four fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopMsgGoodsDetailActivity$$ViewBinder<T extends SMShopMsgGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the target field, so a missing view can be traced to the field that
    // needed it.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.detail_confirm, "field 'detailConfirm'");
    target.detailConfirm = finder.castView(view, R.id.detail_confirm, "field 'detailConfirm'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views after unbinding.
    target.back = null;
    target.headerTitle = null;
    target.detailConfirm = null;
    target.recyclerView = null;
  }
}
