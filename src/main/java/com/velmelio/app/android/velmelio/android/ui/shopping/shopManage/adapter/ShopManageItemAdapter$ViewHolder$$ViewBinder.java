/*
 * Finds a ShopManageItemAdapter row's icon, title and clickable LinearLayout by id and assigns
 * them to manageImg, manageTv and manageLayout; unbind clears all three fields.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ShopManageItemAdapter$ViewHolder$$ViewBinder<T extends ShopManageItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks one of these ids, binding fails with an error naming the field;
    // castView casts each found view to its field's type.
    view = finder.findRequiredView(source, R.id.manage_img, "field 'manageImg'");
    target.manageImg = finder.castView(view, R.id.manage_img, "field 'manageImg'");
    view = finder.findRequiredView(source, R.id.manage_tv, "field 'manageTv'");
    target.manageTv = finder.castView(view, R.id.manage_tv, "field 'manageTv'");
    view = finder.findRequiredView(source, R.id.manage_layout, "field 'manageLayout'");
    target.manageLayout = finder.castView(view, R.id.manage_layout, "field 'manageLayout'");
  }

  @Override
  public void unbind(T target) {
    target.manageImg = null;
    target.manageTv = null;
    target.manageLayout = null;
  }
}
