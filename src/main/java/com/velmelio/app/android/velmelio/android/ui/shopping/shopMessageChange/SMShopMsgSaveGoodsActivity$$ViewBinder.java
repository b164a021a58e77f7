/*
 * Binds the views of the goods edit screen into the fields of an SMShopMsgSaveGoodsActivity and
 * clears them again. bind looks up each id in source, casts the view to the target field's
 * declared type and assigns it; unbind sets the same fields back to null. bind must run after the
 * layout is in place, because every lookup is required: an id missing from source makes
 * findRequiredView fail, and the quoted field text names the field in that error.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;

/**
 * T is bounded by the activity, so the binder also serves its subclasses; the activity starts
 * binding with ButterKnife.bind(this) after setContentView.
 */
public class SMShopMsgSaveGoodsActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every field is set the same way: find the view under its id, then cast it to the field's type
   * with the same id and label. The label is used only to name the field in lookup or cast errors.
   * The pairs do not depend on one another, so their order carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.imageCount, "field 'imageCount'");
    target.imageCount = finder.castView(view, R.id.imageCount, "field 'imageCount'");
    view = finder.findRequiredView(source, R.id.save_goods_title, "field 'saveGoodsTitle'");
    target.saveGoodsTitle = finder.castView(view, R.id.save_goods_title, "field 'saveGoodsTitle'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.save_goods_type_tv, "field 'saveGoodsTypeTv'");
    target.saveGoodsTypeTv = finder.castView(view, R.id.save_goods_type_tv, "field 'saveGoodsTypeTv'");
    view = finder.findRequiredView(source, R.id.save_goods_type, "field 'saveGoodsType'");
    target.saveGoodsType = finder.castView(view, R.id.save_goods_type, "field 'saveGoodsType'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.specifications_count, "field 'specificationsCount'");
    target.specificationsCount = finder.castView(view, R.id.specifications_count, "field 'specificationsCount'");
    view = finder.findRequiredView(source, R.id.save_goods_specifications, "field 'saveGoodsSpecifications'");
    target.saveGoodsSpecifications = finder.castView(view, R.id.save_goods_specifications, "field 'saveGoodsSpecifications'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.ship_count, "field 'shipCount'");
    target.shipCount = finder.castView(view, R.id.ship_count, "field 'shipCount'");
    view = finder.findRequiredView(source, R.id.save_goods_ship, "field 'saveGoodsShip'");
    target.saveGoodsShip = finder.castView(view, R.id.save_goods_ship, "field 'saveGoodsShip'");
    view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.service_count, "field 'serviceCount'");
    target.serviceCount = finder.castView(view, R.id.service_count, "field 'serviceCount'");
    view = finder.findRequiredView(source, R.id.save_goods_service, "field 'saveGoodsService'");
    target.saveGoodsService = finder.castView(view, R.id.save_goods_service, "field 'saveGoodsService'");
    view = finder.findRequiredView(source, R.id.image0, "field 'image0'");
    target.image0 = finder.castView(view, R.id.image0, "field 'image0'");
    view = finder.findRequiredView(source, R.id.save_goods_memo_title_tv, "field 'saveGoodsMemoTitleTv'");
    target.saveGoodsMemoTitleTv = finder.castView(view, R.id.save_goods_memo_title_tv, "field 'saveGoodsMemoTitleTv'");
    view = finder.findRequiredView(source, R.id.save_goods_memo_title, "field 'saveGoodsMemoTitle'");
    target.saveGoodsMemoTitle = finder.castView(view, R.id.save_goods_memo_title, "field 'saveGoodsMemoTitle'");
    // This is the only id taken from the com.base.view R class rather than the app's R. The layout
    // must contain a view with that library id, or binding fails here.
    view = finder.findRequiredView(source, com.base.view.R.id.image, "field 'image'");
    target.image = finder.castView(view, com.base.view.R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.save_goods_detail_tv, "field 'saveGoodsDetailTv'");
    target.saveGoodsDetailTv = finder.castView(view, R.id.save_goods_detail_tv, "field 'saveGoodsDetailTv'");
    view = finder.findRequiredView(source, R.id.save_goods_detail, "field 'saveGoodsDetail'");
    target.saveGoodsDetail = finder.castView(view, R.id.save_goods_detail, "field 'saveGoodsDetail'");
    view = finder.findRequiredView(source, R.id.mGridViewTwo, "field 'mGridViewTwo'");
    target.mGridViewTwo = finder.castView(view, R.id.mGridViewTwo, "field 'mGridViewTwo'");
    view = finder.findRequiredView(source, R.id.imageCountTwo, "field 'imageCountTwo'");
    target.imageCountTwo = finder.castView(view, R.id.imageCountTwo, "field 'imageCountTwo'");
    view = finder.findRequiredView(source, R.id.save_goods_confirm, "field 'saveGoodsConfirm'");
    target.saveGoodsConfirm = finder.castView(view, R.id.save_goods_confirm, "field 'saveGoodsConfirm'");
    view = finder.findRequiredView(source, R.id.save_goods_buy_restrictions, "field 'saveGoodsBuyRestrictions'");
    target.saveGoodsBuyRestrictions = finder.castView(view, R.id.save_goods_buy_restrictions, "field 'saveGoodsBuyRestrictions'");
  }

  /**
   * Nulls exactly the 27 fields that bind assigns, so the activity no longer holds its views once
   * it is unbound. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.headerTitle = null;
    target.mGridView = null;
    target.imageCount = null;
    target.saveGoodsTitle = null;
    target.image1 = null;
    target.saveGoodsTypeTv = null;
    target.saveGoodsType = null;
    target.image2 = null;
    target.specificationsCount = null;
    target.saveGoodsSpecifications = null;
    target.image3 = null;
    target.shipCount = null;
    target.saveGoodsShip = null;
    target.image4 = null;
    target.serviceCount = null;
    target.saveGoodsService = null;
    target.image0 = null;
    target.saveGoodsMemoTitleTv = null;
    target.saveGoodsMemoTitle = null;
    target.image = null;
    target.saveGoodsDetailTv = null;
    target.saveGoodsDetail = null;
    target.mGridViewTwo = null;
    target.imageCountTwo = null;
    target.saveGoodsConfirm = null;
    target.saveGoodsBuyRestrictions = null;
  }
}
