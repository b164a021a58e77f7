/*
 * Connects ProviderApplyActivity's annotated view fields to the views of its inflated layout, and
 * clears them again. bind looks up each id in source, casts the view to the field's declared type
 * and stores it on target. unbind sets the same fields back to null. Each field matches one @Bind
 * annotation on the activity, and title is resolved from the com.base.view resources instead of
 * the app's own.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;

/**
 * Generic over the activity type, so a subclass of ProviderApplyActivity can be bound with the
 * same code.
 */
public class ProviderApplyActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderApplyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, which throws when the id has no view and names the field
     * from its description string. A layout missing any of these views therefore stops the bind at
     * that field, and later fields stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // title is the only id taken from com.base.view.R, so the inflated layout must contain a
        // view with that library id.
        view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.confirm_change, "field 'confirmChange'");
        target.confirmChange = finder.castView(view, R.id.confirm_change, "field 'confirmChange'");
        view = finder.findRequiredView(source, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'");
        target.shopManageMyShopHeader = finder.castView(view, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'");
        view = finder.findRequiredView(source, R.id.image_more, "field 'imageMore'");
        target.imageMore = finder.castView(view, R.id.image_more, "field 'imageMore'");
        view = finder.findRequiredView(source, R.id.apply_face_iv, "field 'applyFaceIv'");
        target.applyFaceIv = finder.castView(view, R.id.apply_face_iv, "field 'applyFaceIv'");
        view = finder.findRequiredView(source, R.id.apply_face, "field 'applyFace'");
        target.applyFace = finder.castView(view, R.id.apply_face, "field 'applyFace'");
        view = finder.findRequiredView(source, R.id.apply_name, "field 'applyName'");
        target.applyName = finder.castView(view, R.id.apply_name, "field 'applyName'");
        view = finder.findRequiredView(source, R.id.apply_username, "field 'applyUsername'");
        target.applyUsername = finder.castView(view, R.id.apply_username, "field 'applyUsername'");
        view = finder.findRequiredView(source, R.id.apply_phone, "field 'applyPhone'");
        target.applyPhone = finder.castView(view, R.id.apply_phone, "field 'applyPhone'");
        view = finder.findRequiredView(source, R.id.provider_type_tv, "field 'providerTypeTv'");
        target.providerTypeTv = finder.castView(view, R.id.provider_type_tv, "field 'providerTypeTv'");
        view = finder.findRequiredView(source, R.id.provider_type, "field 'providerType'");
        target.providerType = finder.castView(view, R.id.provider_type, "field 'providerType'");
        view = finder.findRequiredView(source, R.id.provider_time_tv, "field 'providerTimeTv'");
        target.providerTimeTv = finder.castView(view, R.id.provider_time_tv, "field 'providerTimeTv'");
        view = finder.findRequiredView(source, R.id.provider_address, "field 'providerAddress'");
        target.providerAddress = finder.castView(view, R.id.provider_address, "field 'providerAddress'");
        view = finder.findRequiredView(source, R.id.provider_address_tv, "field 'providerAddressTv'");
        target.providerAddressTv = finder.castView(view, R.id.provider_address_tv, "field 'providerAddressTv'");
        view = finder.findRequiredView(source, R.id.provider_time, "field 'providerTime'");
        target.providerTime = finder.castView(view, R.id.provider_time, "field 'providerTime'");
        view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
        target.editText = finder.castView(view, R.id.editText, "field 'editText'");
        view = finder.findRequiredView(source, R.id.wordNumb, "field 'wordNumb'");
        target.wordNumb = finder.castView(view, R.id.wordNumb, "field 'wordNumb'");
        // castView returns the field's declared type, here NoScrollGridView. A view of a different
        // class under this id fails at this step, not later.
        view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.imageCount, "field 'imageCount'");
        target.imageCount = finder.castView(view, R.id.imageCount, "field 'imageCount'");
        view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
        target.nestedScrollview = finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
    }

    /**
     * Drops every reference that bind stored, so the views can be released with the window. After
     * this call all these fields are null, and any handler that still reads them would hit a
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.confirmChange = null;
        target.shopManageMyShopHeader = null;
        target.imageMore = null;
        target.applyFaceIv = null;
        target.applyFace = null;
        target.applyName = null;
        target.applyUsername = null;
        target.applyPhone = null;
        target.providerTypeTv = null;
        target.providerType = null;
        target.providerTimeTv = null;
        target.providerAddress = null;
        target.providerAddressTv = null;
        target.providerTime = null;
        target.editText = null;
        target.wordNumb = null;
        target.mGridView = null;
        target.imageCount = null;
        target.nestedScrollview = null;
    }
}
