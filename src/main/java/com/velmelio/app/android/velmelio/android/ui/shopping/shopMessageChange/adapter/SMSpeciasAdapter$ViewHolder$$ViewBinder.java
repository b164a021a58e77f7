/*
 * Copies six views from a specification row's layout into the matching fields of an
 * SMSpeciasAdapter.ViewHolder, and clears those fields again on unbind. ButterKnife calls bind
 * with a Finder that looks up each id in the source view and then casts the result to the field's
 * type. A layout that lacks an id, or holds a different view type under it, therefore fails during
 * bind, and the quoted field name appears in the error. bind and unbind touch the same six fields.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMSpeciasAdapter$ViewHolder$$ViewBinder<T extends SMSpeciasAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.shop_manage_image, "field 'shopManageImage'");
    target.shopManageImage = (ImageView) finder.castView(view, R.id.shop_manage_image, "field 'shopManageImage'");
    view = finder.findRequiredView(source, R.id.shop_manage_title, "field 'shopManageTitle'");
    target.shopManageTitle = (TextView) finder.castView(view, R.id.shop_manage_title, "field 'shopManageTitle'");
    view = finder.findRequiredView(source, R.id.shop_manage_now_price, "field 'shopManageNowPrice'");
    target.shopManageNowPrice = (TextView) finder.castView(view, R.id.shop_manage_now_price, "field 'shopManageNowPrice'");
    view = finder.findRequiredView(source, R.id.shop_manage_old_price, "field 'shopManageOldPrice'");
    target.shopManageOldPrice = (TextView) finder.castView(view, R.id.shop_manage_old_price, "field 'shopManageOldPrice'");
    view = finder.findRequiredView(source, R.id.shop_manage_have_counts, "field 'shopManageHaveCounts'");
    target.shopManageHaveCounts = (TextView) finder.castView(view, R.id.shop_manage_have_counts, "field 'shopManageHaveCounts'");
    view = finder.findRequiredView(source, R.id.shop_manage_item, "field 'shopManageItem'");
    target.shopManageItem = (LinearLayout) finder.castView(view, R.id.shop_manage_item, "field 'shopManageItem'");
  }

  /**
   * Drops every reference set in bind, so the holder stops keeping the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.shopManageImage = null;
    target.shopManageTitle = null;
    target.shopManageNowPrice = null;
    target.shopManageOldPrice = null;
    target.shopManageHaveCounts = null;
    target.shopManageItem = null;
  }
}
