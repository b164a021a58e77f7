/*
 * Connects each view field of SMShopManageActivity to its view in the activity's layout, and later
 * clears those fields. bind() looks up 25 views by resource id through the ButterKnife finder and
 * casts each one to the declared type of its field. unbind() sets the same 25 fields back to null.
 * bind() must run before the activity reads any of these fields, and the fields hold no views once
 * unbind() has run.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

/**
 * The bound on T lets one binder serve SMShopManageActivity and any subclass of it, because it
 * only writes fields declared on that activity.
 */
public class SMShopManageActivity$$ViewBinder<T extends SMShopManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each view is first found by id and then cast
    // in a separate step, and both calls carry the same field description so that a failure names
    // the field involved.
    View view;
    // findRequiredView never hands back null; ButterKnife raises an error that quotes the
    // description instead. Every id listed here must therefore exist in the inflated layout, and a
    // view removed from the layout needs its pair of lines removed here and its field removed from
    // the activity.
    view = finder.findRequiredView(source, R.id.background_image, "field 'backgroundImage'");
    // castView infers the target type from the field being assigned, so a field declared with the
    // wrong view class fails here at bind time rather than later in the activity.
    target.backgroundImage = finder.castView(view, R.id.background_image, "field 'backgroundImage'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.shop_manage_header, "field 'shopManageHeader'");
    target.shopManageHeader = finder.castView(view, R.id.shop_manage_header, "field 'shopManageHeader'");
    view = finder.findRequiredView(source, R.id.shop_face, "field 'shopFace'");
    target.shopFace = finder.castView(view, R.id.shop_face, "field 'shopFace'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.sale_numb, "field 'saleNumb'");
    target.saleNumb = finder.castView(view, R.id.sale_numb, "field 'saleNumb'");
    view = finder.findRequiredView(source, R.id.order_numb, "field 'orderNumb'");
    target.orderNumb = finder.castView(view, R.id.order_numb, "field 'orderNumb'");
    view = finder.findRequiredView(source, R.id.goods_numb, "field 'goodsNumb'");
    target.goodsNumb = finder.castView(view, R.id.goods_numb, "field 'goodsNumb'");
    // shop_image is bound like the others even though the activity shown never reads it; removing
    // it still means editing the field, this pair of lines and its unbind line together.
    view = finder.findRequiredView(source, R.id.shop_image, "field 'shopImage'");
    target.shopImage = finder.castView(view, R.id.shop_image, "field 'shopImage'");
    view = finder.findRequiredView(source, R.id.shopLayout, "field 'shopLayout'");
    target.shopLayout = finder.castView(view, R.id.shopLayout, "field 'shopLayout'");
    view = finder.findRequiredView(source, R.id.shop_unpay, "field 'shopUnpay'");
    target.shopUnpay = finder.castView(view, R.id.shop_unpay, "field 'shopUnpay'");
    view = finder.findRequiredView(source, R.id.shop_waiting_delivery, "field 'shopWaitingDelivery'");
    target.shopWaitingDelivery = finder.castView(view, R.id.shop_waiting_delivery, "field 'shopWaitingDelivery'");
    view = finder.findRequiredView(source, R.id.shop_sending, "field 'shopSending'");
    target.shopSending = finder.castView(view, R.id.shop_sending, "field 'shopSending'");
    view = finder.findRequiredView(source, R.id.shop_drawback, "field 'shopDrawback'");
    target.shopDrawback = finder.castView(view, R.id.shop_drawback, "field 'shopDrawback'");
    view = finder.findRequiredView(source, R.id.goods_manage, "field 'goodsManage'");
    target.goodsManage = finder.castView(view, R.id.goods_manage, "field 'goodsManage'");
    view = finder.findRequiredView(source, R.id.data_manage, "field 'dataManage'");
    target.dataManage = finder.castView(view, R.id.data_manage, "field 'dataManage'");
    view = finder.findRequiredView(source, R.id.file_manage, "field 'fileManage'");
    target.fileManage = finder.castView(view, R.id.file_manage, "field 'fileManage'");
    view = finder.findRequiredView(source, R.id.comment_manage, "field 'commentManage'");
    target.commentManage = finder.castView(view, R.id.comment_manage, "field 'commentManage'");
    view = finder.findRequiredView(source, R.id.address_manage, "field 'addressManage'");
    target.addressManage = finder.castView(view, R.id.address_manage, "field 'addressManage'");
    view = finder.findRequiredView(source, R.id.promote_manage, "field 'promoteManage'");
    target.promoteManage = finder.castView(view, R.id.promote_manage, "field 'promoteManage'");
    view = finder.findRequiredView(source, R.id.one_count, "field 'oneCount'");
    target.oneCount = finder.castView(view, R.id.one_count, "field 'oneCount'");
    view = finder.findRequiredView(source, R.id.two_count, "field 'twoCount'");
    target.twoCount = finder.castView(view, R.id.two_count, "field 'twoCount'");
    view = finder.findRequiredView(source, R.id.three_count, "field 'threeCount'");
    target.threeCount = finder.castView(view, R.id.three_count, "field 'threeCount'");
    view = finder.findRequiredView(source, R.id.four_count, "field 'fourCount'");
    target.fourCount = finder.castView(view, R.id.four_count, "field 'fourCount'");
    // The RecyclerView is bound like every other view here. The activity only gives it a layout
    // manager and adapter in listData(), which runs after ButterKnife.bind().
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Setting each field to null drops the activity's references to its views. Every field bound
    // above needs a matching line here, and the order of these lines does not matter.
    target.backgroundImage = null;
    target.back = null;
    target.shopManageHeader = null;
    target.shopFace = null;
    target.shopName = null;
    target.saleNumb = null;
    target.orderNumb = null;
    target.goodsNumb = null;
    target.shopImage = null;
    target.shopLayout = null;
    target.shopUnpay = null;
    target.shopWaitingDelivery = null;
    target.shopSending = null;
    target.shopDrawback = null;
    target.goodsManage = null;
    target.dataManage = null;
    target.fileManage = null;
    target.commentManage = null;
    target.addressManage = null;
    target.promoteManage = null;
    target.oneCount = null;
    target.twoCount = null;
    target.threeCount = null;
    target.fourCount = null;
    target.recyclerView = null;
  }
}
