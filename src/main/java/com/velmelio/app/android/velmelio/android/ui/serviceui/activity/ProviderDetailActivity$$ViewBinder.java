/*
 * Connects each annotated view field of ProviderDetailActivity to the matching view in its
 * inflated layout, and clears those fields again. bind works through lookup pairs:
 * findRequiredView locates the view by resource id inside source and fails with the quoted field
 * description if it is absent, then castView turns it into the field's declared type. unbind sets
 * every field that bind filled back to null so the activity stops holding its views. bind must run
 * after the layout is set, since the lookups search the views already present in source.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.view.CustomViewPager;

/**
 * T is bounded by ProviderDetailActivity so that the package-private view fields can be written
 * directly, which requires this binder to sit in the same package as the activity.
 */
public class ProviderDetailActivity$$ViewBinder<T extends ProviderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines overwrites it before the cast reads
    // it, so the pairs can only be reordered as whole pairs.
    View view;
    // The third argument only describes the field in the error raised when the id is missing from
    // source, so a renamed field needs this text updated to keep that message accurate.
    view = finder.findRequiredView(source, R.id.logo_image, "field 'logoImage'");
    target.logoImage = finder.castView(view, R.id.logo_image, "field 'logoImage'");
    view = finder.findRequiredView(source, R.id.provider_tv, "field 'providerTv'");
    target.providerTv = finder.castView(view, R.id.provider_tv, "field 'providerTv'");
    view = finder.findRequiredView(source, R.id.address_iv, "field 'addressIv'");
    target.addressIv = finder.castView(view, R.id.address_iv, "field 'addressIv'");
    view = finder.findRequiredView(source, R.id.address_city, "field 'addressCity'");
    target.addressCity = finder.castView(view, R.id.address_city, "field 'addressCity'");
    view = finder.findRequiredView(source, R.id.location_tv, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.location_tv, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.daohang_tv, "field 'daohangTv'");
    target.daohangTv = finder.castView(view, R.id.daohang_tv, "field 'daohangTv'");
    view = finder.findRequiredView(source, R.id.go_shop, "field 'goShop'");
    target.goShop = finder.castView(view, R.id.go_shop, "field 'goShop'");
    view = finder.findRequiredView(source, R.id.provider_detail_tv_1, "field 'providerDetailTv1'");
    target.providerDetailTv1 = finder.castView(view, R.id.provider_detail_tv_1, "field 'providerDetailTv1'");
    // The three divider fields are declared as plain View, so the found view is assigned without
    // castView and any view type at this id is accepted.
    view = finder.findRequiredView(source, R.id.provider_detail_v_1, "field 'providerDetailV1'");
    target.providerDetailV1 = view;
    view = finder.findRequiredView(source, R.id.provider_detail_layout_1, "field 'providerDetailLayout1'");
    target.providerDetailLayout1 = finder.castView(view, R.id.provider_detail_layout_1, "field 'providerDetailLayout1'");
    view = finder.findRequiredView(source, R.id.provider_detail_tv_2, "field 'providerDetailTv2'");
    target.providerDetailTv2 = finder.castView(view, R.id.provider_detail_tv_2, "field 'providerDetailTv2'");
    view = finder.findRequiredView(source, R.id.provider_detail_v_2, "field 'providerDetailV2'");
    target.providerDetailV2 = view;
    view = finder.findRequiredView(source, R.id.provider_detail_layout_2, "field 'providerDetailLayout2'");
    target.providerDetailLayout2 = finder.castView(view, R.id.provider_detail_layout_2, "field 'providerDetailLayout2'");
    view = finder.findRequiredView(source, R.id.provider_detail_tv_3, "field 'providerDetailTv3'");
    target.providerDetailTv3 = finder.castView(view, R.id.provider_detail_tv_3, "field 'providerDetailTv3'");
    view = finder.findRequiredView(source, R.id.provider_detail_v_3, "field 'providerDetailV3'");
    target.providerDetailV3 = view;
    view = finder.findRequiredView(source, R.id.provider_detail_layout_3, "field 'providerDetailLayout3'");
    target.providerDetailLayout3 = finder.castView(view, R.id.provider_detail_layout_3, "field 'providerDetailLayout3'");
    // castView takes its target type from the field, here CustomViewPager, so a layout that puts a
    // different view class at this id fails during bind rather than later.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.gq_header_shopping_more, "field 'gqHeaderShoppingMore'");
    target.gqHeaderShoppingMore = finder.castView(view, R.id.gq_header_shopping_more, "field 'gqHeaderShoppingMore'");
    view = finder.findRequiredView(source, R.id.header_more, "field 'headerMore'");
    target.headerMore = finder.castView(view, R.id.header_more, "field 'headerMore'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.image_count, "field 'imageCount'");
    target.imageCount = finder.castView(view, R.id.image_count, "field 'imageCount'");
    view = finder.findRequiredView(source, R.id.contact_tv, "field 'contactTv'");
    target.contactTv = finder.castView(view, R.id.contact_tv, "field 'contactTv'");
    view = finder.findRequiredView(source, R.id.cheng_iv, "field 'chengIv'");
    target.chengIv = finder.castView(view, R.id.cheng_iv, "field 'chengIv'");
    view = finder.findRequiredView(source, R.id.announce, "field 'announce'");
    target.announce = finder.castView(view, R.id.announce, "field 'announce'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, 26 in all; a field added to bind must also be
    // added to this list or the activity keeps a reference to its old view.
    target.logoImage = null;
    target.providerTv = null;
    target.addressIv = null;
    target.addressCity = null;
    target.locationTv = null;
    target.addressTv = null;
    target.daohangTv = null;
    target.goShop = null;
    target.providerDetailTv1 = null;
    target.providerDetailV1 = null;
    target.providerDetailLayout1 = null;
    target.providerDetailTv2 = null;
    target.providerDetailV2 = null;
    target.providerDetailLayout2 = null;
    target.providerDetailTv3 = null;
    target.providerDetailV3 = null;
    target.providerDetailLayout3 = null;
    target.viewPager = null;
    target.back = null;
    target.gqHeaderShoppingMore = null;
    target.headerMore = null;
    target.header = null;
    target.imageCount = null;
    target.contactTv = null;
    target.chengIv = null;
    target.announce = null;
  }
}
