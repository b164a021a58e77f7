/*
 * Attaches the activity's view fields to the views of its inflated layout, and detaches them
 * again. bind looks up each id through the ButterKnife finder, which requires the view to exist.
 * It then casts the view to the type of the field that receives it. unbind sets the same seventeen
 * fields back to null so the activity no longer holds the views. bind must run after the layout is
 * set, which the activity does by calling ButterKnife.bind right after setContentView.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;

public class OfficalUploadEvidenceActivity$$ViewBinder<T extends OfficalUploadEvidenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls finds the view by id and assigns it
    // with a cast to the field's type, so a layout view of the wrong class fails here at bind time
    // instead of at first use.
    View view;
    // The quoted field name is only descriptive text for the finder's error when the lookup or
    // cast fails, so it should match the field being assigned.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.top_publish, "field 'topPublish'");
    target.topPublish = finder.castView(view, R.id.top_publish, "field 'topPublish'");
    view = finder.findRequiredView(source, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    target.shopManageBusinessShopHeader = finder.castView(view, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.off_text, "field 'offText'");
    target.offText = finder.castView(view, R.id.off_text, "field 'offText'");
    view = finder.findRequiredView(source, R.id.off_more, "field 'offMore'");
    target.offMore = finder.castView(view, R.id.off_more, "field 'offMore'");
    view = finder.findRequiredView(source, R.id.cs_because, "field 'csBecause'");
    target.csBecause = finder.castView(view, R.id.cs_because, "field 'csBecause'");
    view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.numb, "field 'numb'");
    target.numb = finder.castView(view, R.id.numb, "field 'numb'");
    view = finder.findRequiredView(source, R.id.tuihuo, "field 'tuihuo'");
    target.tuihuo = finder.castView(view, R.id.tuihuo, "field 'tuihuo'");
    view = finder.findRequiredView(source, R.id.shop_confirm_edit, "field 'shopConfirmEdit'");
    target.shopConfirmEdit = finder.castView(view, R.id.shop_confirm_edit, "field 'shopConfirmEdit'");
    view = finder.findRequiredView(source, R.id.shop_confirm_text_counts, "field 'shopConfirmTextCounts'");
    target.shopConfirmTextCounts = finder.castView(view, R.id.shop_confirm_text_counts, "field 'shopConfirmTextCounts'");
    view = finder.findRequiredView(source, R.id.shop_confirm_input, "field 'shopConfirmInput'");
    target.shopConfirmInput = finder.castView(view, R.id.shop_confirm_input, "field 'shopConfirmInput'");
    // The cast target is taken from the field's declared type, so the view with this id must be a
    // NoScrollGridView in the layout.
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.imageCount, "field 'imageCount'");
    target.imageCount = finder.castView(view, R.id.imageCount, "field 'imageCount'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind, in the same order; after this the fields stay null
    // until bind runs again.
    target.back = null;
    target.topPublish = null;
    target.shopManageBusinessShopHeader = null;
    target.image3 = null;
    target.tv3 = null;
    target.offText = null;
    target.offMore = null;
    target.csBecause = null;
    target.image4 = null;
    target.tv4 = null;
    target.numb = null;
    target.tuihuo = null;
    target.shopConfirmEdit = null;
    target.shopConfirmTextCounts = null;
    target.shopConfirmInput = null;
    target.mGridView = null;
    target.imageCount = null;
  }
}
