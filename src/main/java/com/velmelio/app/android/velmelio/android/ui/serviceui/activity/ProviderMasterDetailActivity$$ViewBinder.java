/*
 * Connects each of the seventeen view fields of ProviderMasterDetailActivity to its view in the
 * layout, and releases them again. bind looks up every id in source through the ButterKnife
 * finder, casts the view to the field's declared type and stores it on target. unbind sets the
 * same seventeen fields back to null. bind has to run before the activity reads any of these
 * fields, which is why ProviderMasterDetailActivity calls ButterKnife.bind(this) first in
 * initView.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * T is bounded to ProviderMasterDetailActivity so the code can assign that activity's
 * package-private view fields directly.
 */
public class ProviderMasterDetailActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMasterDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is only needed until its cast result is
    // stored on target.
    View view;
    // findRequiredView fails, quoting the description string, when the id is missing from source,
    // so a layout without any of these ids stops binding at that point instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.provider_tv, "field 'providerTv'");
    // castView casts to the field's type, here TextView; a layout view of another type fails here
    // with the same description.
    target.providerTv = finder.castView(view, R.id.provider_tv, "field 'providerTv'");
    view = finder.findRequiredView(source, R.id.address_city, "field 'addressCity'");
    target.addressCity = finder.castView(view, R.id.address_city, "field 'addressCity'");
    view = finder.findRequiredView(source, R.id.logo_image, "field 'logoImage'");
    target.logoImage = finder.castView(view, R.id.logo_image, "field 'logoImage'");
    view = finder.findRequiredView(source, R.id.provider_name, "field 'providerName'");
    target.providerName = finder.castView(view, R.id.provider_name, "field 'providerName'");
    view = finder.findRequiredView(source, R.id.image_count, "field 'imageCount'");
    target.imageCount = finder.castView(view, R.id.image_count, "field 'imageCount'");
    view = finder.findRequiredView(source, R.id.change_message, "field 'changeMessage'");
    target.changeMessage = finder.castView(view, R.id.change_message, "field 'changeMessage'");
    view = finder.findRequiredView(source, R.id.address_iv, "field 'addressIv'");
    target.addressIv = finder.castView(view, R.id.address_iv, "field 'addressIv'");
    view = finder.findRequiredView(source, R.id.location_tv, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.location_tv, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.open_time, "field 'openTime'");
    target.openTime = finder.castView(view, R.id.open_time, "field 'openTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.go_shop, "field 'goShop'");
    target.goShop = finder.castView(view, R.id.go_shop, "field 'goShop'");
    view = finder.findRequiredView(source, R.id.add_goods, "field 'addGoods'");
    target.addGoods = finder.castView(view, R.id.add_goods, "field 'addGoods'");
    view = finder.findRequiredView(source, R.id.my_goods_recyler_view, "field 'myGoodsRecylerView'");
    target.myGoodsRecylerView = finder.castView(view, R.id.my_goods_recyler_view, "field 'myGoodsRecylerView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.gq_header_shopping_more, "field 'gqHeaderShoppingMore'");
    target.gqHeaderShoppingMore = finder.castView(view, R.id.gq_header_shopping_more, "field 'gqHeaderShoppingMore'");
    view = finder.findRequiredView(source, R.id.header_more, "field 'headerMore'");
    target.headerMore = finder.castView(view, R.id.header_more, "field 'headerMore'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
  }

  /**
   * Clears exactly the fields set in bind, so after unbind the target holds no reference to the
   * views; reading a field after this gives null.
   */
  @Override
  public void unbind(T target) {
    target.providerTv = null;
    target.addressCity = null;
    target.logoImage = null;
    target.providerName = null;
    target.imageCount = null;
    target.changeMessage = null;
    target.addressIv = null;
    target.locationTv = null;
    target.openTime = null;
    target.endTime = null;
    target.goShop = null;
    target.addGoods = null;
    target.myGoodsRecylerView = null;
    target.back = null;
    target.gqHeaderShoppingMore = null;
    target.headerMore = null;
    target.header = null;
  }
}
