/*
 * Copies the activity's layout views into its fields and clears them again. bind looks up each
 * view by its resource id in source through the finder, casts it to the field's widget type and
 * stores it on target. unbind sets the same fields back to null. The description strings name each
 * field, so a missing view or a wrong type can be reported against it. bind needs the layout to be
 * in place already, which the activity ensures by calling ButterKnife.bind right after
 * setContentView.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService;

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
 * Typed to the activity so each assignment writes its package-visible fields directly; the generic
 * bound lets the same binder also serve a subclass of it.
 */
public class SMOrderApplyCustomerServiceActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.SMOrderApplyCustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the typed result of each cast is kept on target.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = (TextView) finder.castView(view, R.id.confirm, "field 'confirm'");
    // The header row is bound even though the activity may hide it later; binding does not depend
    // on visibility.
    view = finder.findRequiredView(source, R.id.order_customer_service_header, "field 'orderCustomerServiceHeader'");
    target.orderCustomerServiceHeader = (LinearLayout) finder.castView(view, R.id.order_customer_service_header, "field 'orderCustomerServiceHeader'");
    view = finder.findRequiredView(source, R.id.cs_order_image, "field 'csOrderImage'");
    target.csOrderImage = (ImageView) finder.castView(view, R.id.cs_order_image, "field 'csOrderImage'");
    view = finder.findRequiredView(source, R.id.cs_order_title, "field 'csOrderTitle'");
    target.csOrderTitle = (TextView) finder.castView(view, R.id.cs_order_title, "field 'csOrderTitle'");
    view = finder.findRequiredView(source, R.id.cs_order_now_price, "field 'csOrderNowPrice'");
    target.csOrderNowPrice = (TextView) finder.castView(view, R.id.cs_order_now_price, "field 'csOrderNowPrice'");
    view = finder.findRequiredView(source, R.id.cs_order_counts, "field 'csOrderCounts'");
    target.csOrderCounts = (TextView) finder.castView(view, R.id.cs_order_counts, "field 'csOrderCounts'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = (ImageView) finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.customer_service_yishouhuo, "field 'customerServiceYishouhuo'");
    target.customerServiceYishouhuo = (TextView) finder.castView(view, R.id.customer_service_yishouhuo, "field 'customerServiceYishouhuo'");
    view = finder.findRequiredView(source, R.id.customer_service_weishouhuo, "field 'customerServiceWeishouhuo'");
    target.customerServiceWeishouhuo = (TextView) finder.castView(view, R.id.customer_service_weishouhuo, "field 'customerServiceWeishouhuo'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = (ImageView) finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = (TextView) finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = (ImageView) finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = (TextView) finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
    target.image4 = (ImageView) finder.castView(view, R.id.image4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = (TextView) finder.castView(view, R.id.tv4, "field 'tv4'");
    // customerServiceEdit and, further down, csPrice are the two EditText fields; the activity
    // reads their current text each time it builds the submitted form.
    view = finder.findRequiredView(source, R.id.customer_service_edit, "field 'customerServiceEdit'");
    target.customerServiceEdit = (EditText) finder.castView(view, R.id.customer_service_edit, "field 'customerServiceEdit'");
    view = finder.findRequiredView(source, R.id.customer_service_counts, "field 'customerServiceCounts'");
    target.customerServiceCounts = (TextView) finder.castView(view, R.id.customer_service_counts, "field 'customerServiceCounts'");
    view = finder.findRequiredView(source, R.id.customer_service_input, "field 'customerServiceInput'");
    target.customerServiceInput = (RelativeLayout) finder.castView(view, R.id.customer_service_input, "field 'customerServiceInput'");
    // The view is cast to the custom NoScrollGridView, so the layout must declare that class for
    // this id and not a plain GridView.
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = (NoScrollGridView) finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.imageCount, "field 'imageCount'");
    target.imageCount = (TextView) finder.castView(view, R.id.imageCount, "field 'imageCount'");
    view = finder.findRequiredView(source, R.id.cs_type, "field 'csType'");
    target.csType = (RelativeLayout) finder.castView(view, R.id.cs_type, "field 'csType'");
    view = finder.findRequiredView(source, R.id.cs_because, "field 'csBecause'");
    target.csBecause = (RelativeLayout) finder.castView(view, R.id.cs_because, "field 'csBecause'");
    view = finder.findRequiredView(source, R.id.cs_price, "field 'csPrice'");
    target.csPrice = (EditText) finder.castView(view, R.id.cs_price, "field 'csPrice'");
    view = finder.findRequiredView(source, R.id.cs_text, "field 'csText'");
    target.csText = (TextView) finder.castView(view, R.id.cs_text, "field 'csText'");
    view = finder.findRequiredView(source, R.id.cb_text, "field 'cbText'");
    target.cbText = (TextView) finder.castView(view, R.id.cb_text, "field 'cbText'");
    view = finder.findRequiredView(source, R.id.yuan, "field 'yuan'");
    target.yuan = (TextView) finder.castView(view, R.id.yuan, "field 'yuan'");
    view = finder.findRequiredView(source, R.id.shopping_detail_ll, "field 'shoppingDetailLl'");
    target.shoppingDetailLl = (LinearLayout) finder.castView(view, R.id.shopping_detail_ll, "field 'shoppingDetailLl'");
    // Last required view; its text stays as the layout sets it until the activity's amount reply
    // fills it.
    view = finder.findRequiredView(source, R.id.get_amount_price, "field 'getAmountPrice'");
    target.getAmountPrice = (TextView) finder.castView(view, R.id.get_amount_price, "field 'getAmountPrice'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.confirm = null;
    target.orderCustomerServiceHeader = null;
    target.csOrderImage = null;
    target.csOrderTitle = null;
    target.csOrderNowPrice = null;
    target.csOrderCounts = null;
    target.image1 = null;
    target.customerServiceYishouhuo = null;
    target.customerServiceWeishouhuo = null;
    target.image2 = null;
    target.tv2 = null;
    target.image3 = null;
    target.tv3 = null;
    target.image4 = null;
    target.tv4 = null;
    target.customerServiceEdit = null;
    target.customerServiceCounts = null;
    target.customerServiceInput = null;
    target.mGridView = null;
    target.imageCount = null;
    target.csType = null;
    target.csBecause = null;
    target.csPrice = null;
    target.csText = null;
    target.cbText = null;
    target.yuan = null;
    target.shoppingDetailLl = null;
    target.getAmountPrice = null;
  }
}
