/*
 * Connects the activity's view fields to the views in its layout, and later clears them. bind
 * looks up each id with findRequiredView, which fails with the given field description when the
 * view is absent, then castView converts the view to the declared type of the field it is assigned
 * to. unbind sets the same twenty fields to null. The ids and field names here must stay in step
 * with the @Bind annotations on LuckDrawExchangeActivity, because bind writes those
 * package-private fields directly.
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
 * The type parameter is bounded by LuckDrawExchangeActivity, so the binder can fill that activity
 * or any subclass, since all the fields it writes are declared there.
 */
public class LuckDrawExchangeActivity$$ViewBinder<T extends LuckDrawExchangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in source and assigned to target one field at a time, in declaration
   * order. A missing required id stops binding at that point, so fields later in the list stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title resolves through com.base.view.R, imported here as R, while every other id is
    // qualified with com.telbevio.gui.R. The activity's annotations use the same split, and the two
    // must agree.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // castView takes its target type from the field being assigned, so cancelTextView must be an
    // ImageView in the layout. A widget of another type fails here rather than later in the
    // activity.
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, com.telbevio.gui.R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, com.telbevio.gui.R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.goods_numb, "field 'goodsNumb'");
    target.goodsNumb = finder.castView(view, com.telbevio.gui.R.id.goods_numb, "field 'goodsNumb'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_iv_minus, "field 'shopIvMinus'");
    target.shopIvMinus = finder.castView(view, com.telbevio.gui.R.id.shop_iv_minus, "field 'shopIvMinus'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_tv_numb, "field 'shopTvNumb'");
    target.shopTvNumb = finder.castView(view, com.telbevio.gui.R.id.shop_tv_numb, "field 'shopTvNumb'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_iv_plus, "field 'shopIvPlus'");
    target.shopIvPlus = finder.castView(view, com.telbevio.gui.R.id.shop_iv_plus, "field 'shopIvPlus'");
    // The address section uses five ids: the icon, the name, phone and address texts, the
    // LinearLayout row, the "more" arrow and the RelativeLayout container. Renaming any one of
    // them in the layout breaks binding for the whole screen.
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
    // The price and confirm views for the two bottom bars are bound unconditionally, although the
    // activity shows at most one bar at a time. Both bars must therefore exist in the layout.
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.price_all, "field 'priceAll'");
    target.priceAll = finder.castView(view, com.telbevio.gui.R.id.price_all, "field 'priceAll'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.bottom_sure, "field 'bottomSure'");
    target.bottomSure = finder.castView(view, com.telbevio.gui.R.id.bottom_sure, "field 'bottomSure'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, com.telbevio.gui.R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.consume_sure, "field 'consumeSure'");
    target.consumeSure = finder.castView(view, com.telbevio.gui.R.id.consume_sure, "field 'consumeSure'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.consume_layout, "field 'consumeLayout'");
    target.consumeLayout = finder.castView(view, com.telbevio.gui.R.id.consume_layout, "field 'consumeLayout'");
  }

  /**
   * unbind mirrors bind field for field. Once it has run, any code in the activity that touches
   * these fields would hit null, so view work must stop before unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.cancelTextView = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsNumb = null;
    target.shopIvMinus = null;
    target.shopTvNumb = null;
    target.shopIvPlus = null;
    target.shopConfirmTrueAddressIv = null;
    target.shopConfirmName = null;
    target.shopConfirmPhone = null;
    target.shopConfirmAddressTv = null;
    target.shopConfirmTrueAddress = null;
    target.shopConfirmTrueAddressMore = null;
    target.shopConfirmHaveAddress = null;
    target.priceAll = null;
    target.bottomSure = null;
    target.bottomLayout = null;
    target.consumeSure = null;
    target.consumeLayout = null;
  }
}
