/*
 * Connects MainReportActivity's seven view fields to views found by id in the given source, and
 * releases them again. bind pairs findRequiredView with castView for each field, so a missing id
 * throws and names the field from the quoted description, and the found view is cast to the
 * field's declared type. unbind sets the same seven fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MainReportActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.homePage.activity.MainReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'");
    target.shopManageMyShopHeader = finder.castView(view, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // image and text use ids from com.base.view.R rather than the app's R, so the report layout
    // must contain views carrying those library ids.
    view = finder.findRequiredView(source, com.base.view.R.id.image, "field 'image'");
    target.image = finder.castView(view, com.base.view.R.id.image, "field 'image'");
    view = finder.findRequiredView(source, com.base.view.R.id.text, "field 'text'");
    target.text = finder.castView(view, com.base.view.R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.pushTextView, "field 'pushTextView'");
    target.pushTextView = finder.castView(view, R.id.pushTextView, "field 'pushTextView'");
    view = finder.findRequiredView(source, R.id.type_title, "field 'typeTitle'");
    target.typeTitle = finder.castView(view, R.id.type_title, "field 'typeTitle'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.shopManageMyShopHeader = null;
    target.recyclerView = null;
    target.image = null;
    target.text = null;
    target.pushTextView = null;
    target.typeTitle = null;
  }
}
