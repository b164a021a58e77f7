/*
 * Connects each view field of LuckDrawDrawActivity to its view in the inflated layout, and clears
 * the same fields again. bind looks up each id through the finder and casts the found view to the
 * field's declared type. unbind nulls all 14 fields, so the activity holds no views after
 * teardown; any field added to one method has to be added to the other.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

/**
 * The generic bound lets bind and unbind write the package-visible fields of LuckDrawDrawActivity,
 * or of a subclass of it, directly.
 */
public class LuckDrawDrawActivity$$ViewBinder<T extends LuckDrawDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title is looked up through com.base.view.R, while every other id comes from
    // com.telbevio.gui.R. This matches the @Bind annotation on the title field in the activity.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description string is passed along so that a failed lookup names the field it was meant
    // for.
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, com.telbevio.gui.R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, com.telbevio.gui.R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.goods_numb, "field 'goodsNumb'");
    target.goodsNumb = finder.castView(view, com.telbevio.gui.R.id.goods_numb, "field 'goodsNumb'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_confirm_true_address_iv, "field 'shopConfirmTrueAddressIv'");
    target.shopConfirmTrueAddressIv = finder.castView(view, com.telbevio.gui.R.id.shop_confirm_true_address_iv, "field 'shopConfirmTrueAddressIv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_confirm_name, "field 'shopConfirmName'");
    target.shopConfirmName = finder.castView(view, com.telbevio.gui.R.id.shop_confirm_name, "field 'shopConfirmName'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_confirm_phone, "field 'shopConfirmPhone'");
    target.shopConfirmPhone = finder.castView(view, com.telbevio.gui.R.id.shop_confirm_phone, "field 'shopConfirmPhone'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_confirm_address_tv, "field 'shopConfirmAddressTv'");
    target.shopConfirmAddressTv = finder.castView(view, com.telbevio.gui.R.id.shop_confirm_address_tv, "field 'shopConfirmAddressTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_confirm_true_address, "field 'shopConfirmTrueAddress'");
    target.shopConfirmTrueAddress = finder.castView(view, com.telbevio.gui.R.id.shop_confirm_true_address, "field 'shopConfirmTrueAddress'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_confirm_true_address_more, "field 'shopConfirmTrueAddressMore'");
    target.shopConfirmTrueAddressMore = finder.castView(view, com.telbevio.gui.R.id.shop_confirm_true_address_more, "field 'shopConfirmTrueAddressMore'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_confirm_have_address, "field 'shopConfirmHaveAddress'");
    target.shopConfirmHaveAddress = finder.castView(view, com.telbevio.gui.R.id.shop_confirm_have_address, "field 'shopConfirmHaveAddress'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.bottom_sure, "field 'bottomSure'");
    target.bottomSure = finder.castView(view, com.telbevio.gui.R.id.bottom_sure, "field 'bottomSure'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, com.telbevio.gui.R.id.bottom_layout, "field 'bottomLayout'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.cancelTextView = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsNumb = null;
    target.shopConfirmTrueAddressIv = null;
    target.shopConfirmName = null;
    target.shopConfirmPhone = null;
    target.shopConfirmAddressTv = null;
    target.shopConfirmTrueAddress = null;
    target.shopConfirmTrueAddressMore = null;
    target.shopConfirmHaveAddress = null;
    target.bottomSure = null;
    target.bottomLayout = null;
  }
}
