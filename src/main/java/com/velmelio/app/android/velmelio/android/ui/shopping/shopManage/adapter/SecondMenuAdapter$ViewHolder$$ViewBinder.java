/*
 * Finds a SecondMenuAdapter row's marker image, name text and outer LinearLayout by id and stores
 * them in rightItemIv, rightItemName and rightItem; unbind sets the three fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SecondMenuAdapter$ViewHolder$$ViewBinder<T extends SecondMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with an error that names the field, and castView casts to the
    // field's type, so the row layout must keep these ids and view classes.
    view = finder.findRequiredView(source, R.id.right_item_iv, "field 'rightItemIv'");
    target.rightItemIv = finder.castView(view, R.id.right_item_iv, "field 'rightItemIv'");
    view = finder.findRequiredView(source, R.id.right_item_name, "field 'rightItemName'");
    target.rightItemName = finder.castView(view, R.id.right_item_name, "field 'rightItemName'");
    view = finder.findRequiredView(source, R.id.right_item, "field 'rightItem'");
    target.rightItem = finder.castView(view, R.id.right_item, "field 'rightItem'");
  }

  @Override
  public void unbind(T target) {
    target.rightItemIv = null;
    target.rightItemName = null;
    target.rightItem = null;
  }
}
