/*
 * Binds the seven views of the logistics-linking screen to SMBusinessRelationExpress fields. Each
 * view is looked up by resource id in the source, required to exist and cast to its field's type:
 * ImageView, LinearLayout, TextView, RelativeLayout or EditText. unbind clears all seven fields.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMBusinessRelationExpress$$ViewBinder<T extends SMBusinessRelationExpress> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, but every id must exist in the layout, or binding fails
   * and names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    target.shopManageBusinessShopHeader = finder.castView(view, R.id.shop_manage_business_shop_header, "field 'shopManageBusinessShopHeader'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.sm_change_express, "field 'smChangeExpress'");
    target.smChangeExpress = finder.castView(view, R.id.sm_change_express, "field 'smChangeExpress'");
    view = finder.findRequiredView(source, R.id.sm_edit_express_numb, "field 'smEditExpressNumb'");
    target.smEditExpressNumb = finder.castView(view, R.id.sm_edit_express_numb, "field 'smEditExpressNumb'");
    view = finder.findRequiredView(source, R.id.express_name, "field 'expressName'");
    target.expressName = finder.castView(view, R.id.express_name, "field 'expressName'");
    view = finder.findRequiredView(source, R.id.saoyisao, "field 'saoyisao'");
    target.saoyisao = finder.castView(view, R.id.saoyisao, "field 'saoyisao'");
  }

  /**
   * Clears exactly the fields set in bind, so the views are no longer referenced from the
   * activity.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.shopManageBusinessShopHeader = null;
    target.confirm = null;
    target.smChangeExpress = null;
    target.smEditExpressNumb = null;
    target.expressName = null;
    target.saoyisao = null;
  }
}
