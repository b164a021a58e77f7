/*
 * Binds the notice fragment's RecyclerView and SwipeRefreshLayout to its fields by id. bind fails
 * if either id is missing from the source. unbind sets both fields back to null. The fragment's
 * null checks on these fields guard against this cleared state.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMMineShopNoticeFragment$$ViewBinder<T extends SMMineShopNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_msg_recyler_view, "field 'shopMsgRecylerView'");
    target.shopMsgRecylerView = finder.castView(view, R.id.shop_msg_recyler_view, "field 'shopMsgRecylerView'");
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.shopMsgRecylerView = null;
    target.swipeRefresh = null;
  }
}
