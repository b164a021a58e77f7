/*
 * Wires the nineteen view fields of SMShopMessageChangeActivity to views in its layout, and later
 * clears them. bind looks up each resource id in the given source, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same nineteen fields back to null.
 * The two methods must stay in step with the activity's @Bind fields: a field added there needs
 * both a lookup here and a reset in unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Generic over T so one binder serves the activity and any subclass of it. It writes the
 * activity's package-visible fields directly, which the language allows only because this class is
 * in the same package.
 */
public class SMShopMessageChangeActivity$$ViewBinder<T extends SMShopMessageChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    view = finder.findRequiredView(source, R.id.shop_change_confirm_change, "field 'shopChangeConfirmChange'");
    target.shopChangeConfirmChange = finder.castView(view, R.id.shop_change_confirm_change, "field 'shopChangeConfirmChange'");
    view = finder.findRequiredView(source, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'");
    target.shopManageMyShopHeader = finder.castView(view, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'");
    view = finder.findRequiredView(source, R.id.shop_change_face_iv, "field 'shopChangeFaceIv'");
    target.shopChangeFaceIv = finder.castView(view, R.id.shop_change_face_iv, "field 'shopChangeFaceIv'");
    view = finder.findRequiredView(source, R.id.more_1, "field 'more1'");
    target.more1 = finder.castView(view, R.id.more_1, "field 'more1'");
    view = finder.findRequiredView(source, R.id.shop_change_face, "field 'shopChangeFace'");
    target.shopChangeFace = finder.castView(view, R.id.shop_change_face, "field 'shopChangeFace'");
    view = finder.findRequiredView(source, R.id.shop_change_cover_tv, "field 'shopChangeCoverTv'");
    target.shopChangeCoverTv = finder.castView(view, R.id.shop_change_cover_tv, "field 'shopChangeCoverTv'");
    view = finder.findRequiredView(source, R.id.more_2, "field 'more2'");
    target.more2 = finder.castView(view, R.id.more_2, "field 'more2'");
    view = finder.findRequiredView(source, R.id.shop_change_cover, "field 'shopChangeCover'");
    target.shopChangeCover = finder.castView(view, R.id.shop_change_cover, "field 'shopChangeCover'");
    view = finder.findRequiredView(source, R.id.shop_change_intro_edit_text, "field 'shopChangeIntroEditText'");
    target.shopChangeIntroEditText = finder.castView(view, R.id.shop_change_intro_edit_text, "field 'shopChangeIntroEditText'");
    view = finder.findRequiredView(source, R.id.shop_change_intro_wordNumb, "field 'shopChangeIntroWordNumb'");
    target.shopChangeIntroWordNumb = finder.castView(view, R.id.shop_change_intro_wordNumb, "field 'shopChangeIntroWordNumb'");
    view = finder.findRequiredView(source, R.id.shop_change_name_edit, "field 'shopChangeNameEdit'");
    target.shopChangeNameEdit = finder.castView(view, R.id.shop_change_name_edit, "field 'shopChangeNameEdit'");
    view = finder.findRequiredView(source, R.id.shop_change_phone_edit, "field 'shopChangePhoneEdit'");
    target.shopChangePhoneEdit = finder.castView(view, R.id.shop_change_phone_edit, "field 'shopChangePhoneEdit'");
    view = finder.findRequiredView(source, R.id.shop_change_address_tv, "field 'shopChangeAddressTv'");
    target.shopChangeAddressTv = finder.castView(view, R.id.shop_change_address_tv, "field 'shopChangeAddressTv'");
    view = finder.findRequiredView(source, R.id.shop_change_address_change, "field 'shopChangeAddressChange'");
    target.shopChangeAddressChange = finder.castView(view, R.id.shop_change_address_change, "field 'shopChangeAddressChange'");
    view = finder.findRequiredView(source, R.id.shop_change_address_edit, "field 'shopChangeAddressEdit'");
    target.shopChangeAddressEdit = finder.castView(view, R.id.shop_change_address_edit, "field 'shopChangeAddressEdit'");
    // The lookups are independent of each other, so the order here need not match the activity's
    // field order.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_change_cover_iv, "field 'shopChangeCoverIv'");
    target.shopChangeCoverIv = finder.castView(view, R.id.shop_change_cover_iv, "field 'shopChangeCoverIv'");
    view = finder.findRequiredView(source, R.id.msg_layout, "field 'msgLayout'");
    target.msgLayout = finder.castView(view, R.id.msg_layout, "field 'msgLayout'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.shopChangeConfirmChange = null;
    target.shopManageMyShopHeader = null;
    target.shopChangeFaceIv = null;
    target.more1 = null;
    target.shopChangeFace = null;
    target.shopChangeCoverTv = null;
    target.more2 = null;
    target.shopChangeCover = null;
    target.shopChangeIntroEditText = null;
    target.shopChangeIntroWordNumb = null;
    target.shopChangeNameEdit = null;
    target.shopChangePhoneEdit = null;
    target.shopChangeAddressTv = null;
    target.shopChangeAddressChange = null;
    target.shopChangeAddressEdit = null;
    target.back = null;
    target.shopChangeCoverIv = null;
    target.msgLayout = null;
    target.addressLayout = null;
  }
}
