/*
 * Fills the eleven view fields of a BusinessGoodsManageAdapter.ViewHolder from a goods-management
 * row, and clears them again on unbind. bind runs when the holder's constructor calls
 * ButterKnife.bind, so the adapter can rely on every field being set. unbind nulls the same
 * fields.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class BusinessGoodsManageAdapter$ViewHolder$$ViewBinder<T extends BusinessGoodsManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first requires the id to exist under source and fails with a message naming the
   * field if it does not. It then casts the view to the field's type. So a layout that drops an id
   * or swaps a widget class fails here, not later when the adapter first touches the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_manage_image, "field 'shopManageImage'");
    target.shopManageImage = finder.castView(view, R.id.shop_manage_image, "field 'shopManageImage'");
    view = finder.findRequiredView(source, R.id.shop_manage_title, "field 'shopManageTitle'");
    target.shopManageTitle = finder.castView(view, R.id.shop_manage_title, "field 'shopManageTitle'");
    view = finder.findRequiredView(source, R.id.shop_manage_now_price, "field 'shopManageNowPrice'");
    target.shopManageNowPrice = finder.castView(view, R.id.shop_manage_now_price, "field 'shopManageNowPrice'");
    view = finder.findRequiredView(source, R.id.shop_manage_old_price, "field 'shopManageOldPrice'");
    target.shopManageOldPrice = finder.castView(view, R.id.shop_manage_old_price, "field 'shopManageOldPrice'");
    view = finder.findRequiredView(source, R.id.shop_manage_pay_counts, "field 'shopManagePayCounts'");
    target.shopManagePayCounts = finder.castView(view, R.id.shop_manage_pay_counts, "field 'shopManagePayCounts'");
    view = finder.findRequiredView(source, R.id.shop_manage_have_counts, "field 'shopManageHaveCounts'");
    target.shopManageHaveCounts = finder.castView(view, R.id.shop_manage_have_counts, "field 'shopManageHaveCounts'");
    view = finder.findRequiredView(source, R.id.shop_manage_item, "field 'shopManageItem'");
    target.shopManageItem = finder.castView(view, R.id.shop_manage_item, "field 'shopManageItem'");
    view = finder.findRequiredView(source, R.id.shop_manage_delete, "field 'shopManageDelete'");
    target.shopManageDelete = finder.castView(view, R.id.shop_manage_delete, "field 'shopManageDelete'");
    view = finder.findRequiredView(source, R.id.shop_manage_change, "field 'shopManageChange'");
    target.shopManageChange = finder.castView(view, R.id.shop_manage_change, "field 'shopManageChange'");
    view = finder.findRequiredView(source, R.id.shop_manage_top_or_down, "field 'shopManageTopOrDown'");
    target.shopManageTopOrDown = finder.castView(view, R.id.shop_manage_top_or_down, "field 'shopManageTopOrDown'");
    // This id comes from com.base.view.R rather than the app's R, so the lookup depends on that
    // module's resources and the row layout must use that exact id.
    view = finder.findRequiredView(source, com.base.view.R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, com.base.view.R.id.bottom, "field 'bottom'");
  }

  /**
   * Clears the same eleven fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.shopManageImage = null;
    target.shopManageTitle = null;
    target.shopManageNowPrice = null;
    target.shopManageOldPrice = null;
    target.shopManagePayCounts = null;
    target.shopManageHaveCounts = null;
    target.shopManageItem = null;
    target.shopManageDelete = null;
    target.shopManageChange = null;
    target.shopManageTopOrDown = null;
    target.bottom = null;
  }
}
