/*
 * Looks up the three views of a first-level menu row for FirstMenuAdapter.ViewHolder, and clears
 * them on unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class FirstMenuAdapter$ViewHolder$$ViewBinder<T extends FirstMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_manage_pop_left_iv, "field 'shopManagePopLeftIv'");
    // The marker field is typed as a plain View, so it is assigned without castView and any widget
    // class under that id is accepted.
    target.shopManagePopLeftIv = view;
    view = finder.findRequiredView(source, R.id.left_item_name, "field 'leftItemName'");
    target.leftItemName = finder.castView(view, R.id.left_item_name, "field 'leftItemName'");
    view = finder.findRequiredView(source, R.id.left_item, "field 'leftItem'");
    target.leftItem = finder.castView(view, R.id.left_item, "field 'leftItem'");
  }

  @Override public void unbind(T target) {
    target.shopManagePopLeftIv = null;
    target.leftItemName = null;
    target.leftItem = null;
  }
}
