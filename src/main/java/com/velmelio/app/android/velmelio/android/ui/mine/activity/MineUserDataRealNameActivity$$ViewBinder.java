/*
 * Binds the real-name activity's views by id and clears them again. bind finds each of the
 * seventeen views in the source and casts it to the type of the matching field on the target.
 * unbind sets those same seventeen fields back to null. ButterKnife finds this class by the
 * $$ViewBinder suffix on the activity's name. A field added with @Bind in the activity therefore
 * needs a lookup here and a reset in unbind, or it is never filled or it keeps its view after
 * unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.base.view.R;

/**
 * Typed on the activity so that bind and unbind can write its package-visible view fields
 * directly, with no reflection.
 */
public class MineUserDataRealNameActivity$$ViewBinder<T extends MineUserDataRealNameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is looked up as required, so binding fails if the layout lacks any of these ids.
   * title and bottom come from com.base.view.R, and the rest from com.telbevio.gui.R.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each view is found and then cast in a separate
    // call. A layout whose view type differs from the field's declared type therefore fails at the
    // cast, not at the lookup.
    View view;
    // The string given with each id names the field, so an error from a missing view or a wrong
    // type points straight at the field to check.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, com.telbevio.gui.R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.edit_true_name, "field 'editTrueName'");
    target.editTrueName = finder.castView(view, com.telbevio.gui.R.id.edit_true_name, "field 'editTrueName'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, com.telbevio.gui.R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.edit_true_phone, "field 'editTruePhone'");
    target.editTruePhone = finder.castView(view, com.telbevio.gui.R.id.edit_true_phone, "field 'editTruePhone'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.phone_layout, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, com.telbevio.gui.R.id.phone_layout, "field 'phoneLayout'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.obverse_img, "field 'obverseImg'");
    target.obverseImg = finder.castView(view, com.telbevio.gui.R.id.obverse_img, "field 'obverseImg'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.reverse_img, "field 'reverseImg'");
    target.reverseImg = finder.castView(view, com.telbevio.gui.R.id.reverse_img, "field 'reverseImg'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.user_id_img, "field 'userIdImg'");
    target.userIdImg = finder.castView(view, com.telbevio.gui.R.id.user_id_img, "field 'userIdImg'");
    // bottom is the submit area; the activity attaches its click listener to it, and that handler
    // validates and sends the form.
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, com.telbevio.gui.R.id.status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_change_address_tv, "field 'shopChangeAddressTv'");
    target.shopChangeAddressTv = finder.castView(view, com.telbevio.gui.R.id.shop_change_address_tv, "field 'shopChangeAddressTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_change_address_change, "field 'shopChangeAddressChange'");
    target.shopChangeAddressChange = finder.castView(view, com.telbevio.gui.R.id.shop_change_address_change, "field 'shopChangeAddressChange'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.shop_change_address_edit, "field 'shopChangeAddressEdit'");
    target.shopChangeAddressEdit = finder.castView(view, com.telbevio.gui.R.id.shop_change_address_edit, "field 'shopChangeAddressEdit'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.id_imgnumb_tv, "field 'idImgnumbTv'");
    target.idImgnumbTv = finder.castView(view, com.telbevio.gui.R.id.id_imgnumb_tv, "field 'idImgnumbTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.face_imgnumb_tv, "field 'faceImgnumbTv'");
    target.faceImgnumbTv = finder.castView(view, com.telbevio.gui.R.id.face_imgnumb_tv, "field 'faceImgnumbTv'");
  }

  /**
   * Resets exactly the fields that bind filled, in the same order. Listeners the activity set on
   * the views are not touched here, so they stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.cancelTextView = null;
    target.nameTv = null;
    target.editTrueName = null;
    target.userName = null;
    target.editTruePhone = null;
    target.phoneLayout = null;
    target.obverseImg = null;
    target.reverseImg = null;
    target.userIdImg = null;
    target.bottom = null;
    target.statusTv = null;
    target.shopChangeAddressTv = null;
    target.shopChangeAddressChange = null;
    target.shopChangeAddressEdit = null;
    target.idImgnumbTv = null;
    target.faceImgnumbTv = null;
  }
}
