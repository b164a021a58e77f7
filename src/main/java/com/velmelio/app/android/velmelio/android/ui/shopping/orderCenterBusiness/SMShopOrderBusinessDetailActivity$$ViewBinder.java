/*
 * Copies each view the activity's @Bind fields name into those fields, and clears them again. bind
 * looks up one view per field by its id under source, casts it to the field's type and assigns it
 * to target. unbind sets the same fields back to null. The activity reaches bind through
 * ButterKnife.bind(this) in onCreate, so the fields are usable only after that call and up to
 * unbind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Typed on T extends the activity, so bind and unbind can write the activity's package-private
 * view fields directly. The generic bound lets the same binder also serve subclasses of the
 * activity.
 */
public class SMShopOrderBusinessDetailActivity$$ViewBinder<T extends SMShopOrderBusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Called once per ButterKnife.bind; source is what the views are searched under (here the
     * activity itself), and finder hides how a view is found in that source. Fields are filled
     * strictly in declaration order, so if a lookup fails part way, earlier fields are already set
     * and later ones stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable reused for every lookup; it only carries the found view from
        // findRequiredView into the matching castView.
        View view;
        // findRequiredView searches source for the id and throws if no view has it; the quoted
        // field description goes into that error so a missing id in the layout names the field it
        // broke.
        view = finder.findRequiredView(source, R.id.imageView9, "field 'imageView9'");
        // castView converts the found View to the declared field type, inferred here from the
        // assignment (ImageView for imageView9). A view of the wrong class fails with the same
        // field description. A click on this view finishes the activity.
        target.imageView9 = finder.castView(view, R.id.imageView9, "field 'imageView9'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        // orderDetailImg and shopOrderStatus are rewritten together on every order load: the image
        // resource and the status text both depend on orderStatus, payStatus and shippingStatus.
        view = finder.findRequiredView(source, R.id.orderDetail_img, "field 'orderDetailImg'");
        target.orderDetailImg = finder.castView(view, R.id.orderDetail_img, "field 'orderDetailImg'");
        view = finder.findRequiredView(source, R.id.shop_order_status, "field 'shopOrderStatus'");
        target.shopOrderStatus = finder.castView(view, R.id.shop_order_status, "field 'shopOrderStatus'");
        // shopOrderBianhao receives the order number behind the "订单编号：" prefix once the order
        // detail arrives.
        view = finder.findRequiredView(source, R.id.shop_order_bianhao, "field 'shopOrderBianhao'");
        target.shopOrderBianhao = finder.castView(view, R.id.shop_order_bianhao, "field 'shopOrderBianhao'");
        // The lookups from here through shop_order_detail_have_address cover the delivery block;
        // user name, phone and address are TextViews that the handler fills with "收货人：" and
        // "收货地址：" prefixes, while the two layout fields are held but not changed by the activity.
        view = finder.findRequiredView(source, R.id.shop_order_detail_true_address_iv, "field 'shopOrderDetailTrueAddressIv'");
        target.shopOrderDetailTrueAddressIv = finder.castView(view, R.id.shop_order_detail_true_address_iv, "field 'shopOrderDetailTrueAddressIv'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_user_name, "field 'shopOrderDetailUserName'");
        target.shopOrderDetailUserName = finder.castView(view, R.id.shop_order_detail_user_name, "field 'shopOrderDetailUserName'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_phone, "field 'shopOrderDetailPhone'");
        target.shopOrderDetailPhone = finder.castView(view, R.id.shop_order_detail_phone, "field 'shopOrderDetailPhone'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_address, "field 'shopOrderDetailAddress'");
        target.shopOrderDetailAddress = finder.castView(view, R.id.shop_order_detail_address, "field 'shopOrderDetailAddress'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_true_address, "field 'shopOrderDetailTrueAddress'");
        target.shopOrderDetailTrueAddress = finder.castView(view, R.id.shop_order_detail_true_address, "field 'shopOrderDetailTrueAddress'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_have_address, "field 'shopOrderDetailHaveAddress'");
        target.shopOrderDetailHaveAddress = finder.castView(view, R.id.shop_order_detail_have_address, "field 'shopOrderDetailHaveAddress'");
        // The message row is a RelativeLayout that the handler hides when the user note is null or
        // empty; otherwise its TextView gets the note behind "买家留言：".
        view = finder.findRequiredView(source, R.id.shop_order_details_msg_iv, "field 'shopOrderDetailsMsgIv'");
        target.shopOrderDetailsMsgIv = finder.castView(view, R.id.shop_order_details_msg_iv, "field 'shopOrderDetailsMsgIv'");
        view = finder.findRequiredView(source, R.id.shop_order_details_msg_tv, "field 'shopOrderDetailsMsgTv'");
        target.shopOrderDetailsMsgTv = finder.castView(view, R.id.shop_order_details_msg_tv, "field 'shopOrderDetailsMsgTv'");
        view = finder.findRequiredView(source, R.id.shop_order_details_msg, "field 'shopOrderDetailsMsg'");
        target.shopOrderDetailsMsg = finder.castView(view, R.id.shop_order_details_msg, "field 'shopOrderDetailsMsg'");
        // Shop logo, name and the shop image sit in the store header; of these only
        // shopOrderDetailName is written, with the business name from the loaded order.
        view = finder.findRequiredView(source, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
        target.shopCartShopLogo = finder.castView(view, R.id.shop_cart_shop_logo, "field 'shopCartShopLogo'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_name, "field 'shopOrderDetailName'");
        target.shopOrderDetailName = finder.castView(view, R.id.shop_order_detail_name, "field 'shopOrderDetailName'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_shop, "field 'shopOrderDetailShop'");
        target.shopOrderDetailShop = finder.castView(view, R.id.shop_order_detail_shop, "field 'shopOrderDetailShop'");
        view = finder.findRequiredView(source, R.id.shop_order_business, "field 'shopOrderBusiness'");
        target.shopOrderBusiness = finder.castView(view, R.id.shop_order_business, "field 'shopOrderBusiness'");
        // The RecyclerView gets a LinearLayoutManager that refuses vertical scrolling in onCreate,
        // and a new adapter each time the order loads.
        view = finder.findRequiredView(source, R.id.shop_order_detail_recyler_view, "field 'shopOrderDetailRecylerView'");
        target.shopOrderDetailRecylerView = finder.castView(view, R.id.shop_order_detail_recyler_view, "field 'shopOrderDetailRecylerView'");
        // Both price fields receive raw amounts divided by 100.0 with a "¥" prefix, e.g. a ship
        // price of 1250 shows as ¥12.5.
        view = finder.findRequiredView(source, R.id.shop_order_detail_ship_price, "field 'shopOrderDetailShipPrice'");
        target.shopOrderDetailShipPrice = finder.castView(view, R.id.shop_order_detail_ship_price, "field 'shopOrderDetailShipPrice'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_goods_price, "field 'shopOrderDetailGoodsPrice'");
        target.shopOrderDetailGoodsPrice = finder.castView(view, R.id.shop_order_detail_goods_price, "field 'shopOrderDetailGoodsPrice'");
        // onCreate makes Youhui visible and hides Heji for the seller view; AllPrice is then
        // filled with the discount total summed over the order items.
        view = finder.findRequiredView(source, R.id.shop_order_detail_youhui, "field 'shopOrderDetailYouhui'");
        target.shopOrderDetailYouhui = finder.castView(view, R.id.shop_order_detail_youhui, "field 'shopOrderDetailYouhui'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_heji, "field 'shopOrderDetailHeji'");
        target.shopOrderDetailHeji = finder.castView(view, R.id.shop_order_detail_heji, "field 'shopOrderDetailHeji'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_all_price, "field 'shopOrderDetailAllPrice'");
        target.shopOrderDetailAllPrice = finder.castView(view, R.id.shop_order_detail_all_price, "field 'shopOrderDetailAllPrice'");
        // Counts gets the summed buy count in "共N件商品  实付款：" and Price the pay amount over 100.0.
        view = finder.findRequiredView(source, R.id.shop_order_detail_counts, "field 'shopOrderDetailCounts'");
        target.shopOrderDetailCounts = finder.castView(view, R.id.shop_order_detail_counts, "field 'shopOrderDetailCounts'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_price, "field 'shopOrderDetailPrice'");
        target.shopOrderDetailPrice = finder.castView(view, R.id.shop_order_detail_price, "field 'shopOrderDetailPrice'");
        // Each timeline entry below comes as a TextView for the formatted time plus a
        // RelativeLayout row; the handler hides the row when that timestamp is null, so text and
        // row must both bind.
        view = finder.findRequiredView(source, R.id.detail_name, "field 'detailName'");
        target.detailName = finder.castView(view, R.id.detail_name, "field 'detailName'");
        view = finder.findRequiredView(source, R.id.detail_user, "field 'detailUser'");
        target.detailUser = finder.castView(view, R.id.detail_user, "field 'detailUser'");
        view = finder.findRequiredView(source, R.id.detail_create_time, "field 'detailCreateTime'");
        target.detailCreateTime = finder.castView(view, R.id.detail_create_time, "field 'detailCreateTime'");
        view = finder.findRequiredView(source, R.id.detail_create, "field 'detailCreate'");
        target.detailCreate = finder.castView(view, R.id.detail_create, "field 'detailCreate'");
        // Pay row, filled only when the order carries a payment time.
        view = finder.findRequiredView(source, R.id.detail_pay_time, "field 'detailPayTime'");
        target.detailPayTime = finder.castView(view, R.id.detail_pay_time, "field 'detailPayTime'");
        view = finder.findRequiredView(source, R.id.detail_pay, "field 'detailPay'");
        target.detailPay = finder.castView(view, R.id.detail_pay, "field 'detailPay'");
        // Delivery row, filled only when the order carries a delivery time.
        view = finder.findRequiredView(source, R.id.detail_delivery_time, "field 'detailDeliveryTime'");
        target.detailDeliveryTime = finder.castView(view, R.id.detail_delivery_time, "field 'detailDeliveryTime'");
        view = finder.findRequiredView(source, R.id.detail_delivery, "field 'detailDelivery'");
        target.detailDelivery = finder.castView(view, R.id.detail_delivery, "field 'detailDelivery'");
        // Receiving row, filled only when the order carries a receiving time.
        view = finder.findRequiredView(source, R.id.detail_receiving_time, "field 'detailReceivingTime'");
        target.detailReceivingTime = finder.castView(view, R.id.detail_receiving_time, "field 'detailReceivingTime'");
        view = finder.findRequiredView(source, R.id.detail_receiving, "field 'detailReceiving'");
        target.detailReceiving = finder.castView(view, R.id.detail_receiving, "field 'detailReceiving'");
        // From shop_order_delete up to user_order_detail the views belong to the panel that
        // onCreate sets to GONE; the activity attaches no listeners to them, but each id must
        // still exist in the layout or bind throws.
        view = finder.findRequiredView(source, R.id.shop_order_delete, "field 'shopOrderDelete'");
        target.shopOrderDelete = finder.castView(view, R.id.shop_order_delete, "field 'shopOrderDelete'");
        view = finder.findRequiredView(source, R.id.shop_order_pay, "field 'shopOrderPay'");
        target.shopOrderPay = finder.castView(view, R.id.shop_order_pay, "field 'shopOrderPay'");
        view = finder.findRequiredView(source, R.id.shop_order_fukuan, "field 'shopOrderFukuan'");
        target.shopOrderFukuan = finder.castView(view, R.id.shop_order_fukuan, "field 'shopOrderFukuan'");
        view = finder.findRequiredView(source, R.id.shop_order_fahuo_shouhou, "field 'shopOrderFahuoShouhou'");
        target.shopOrderFahuoShouhou = finder.castView(view, R.id.shop_order_fahuo_shouhou, "field 'shopOrderFahuoShouhou'");
        view = finder.findRequiredView(source, R.id.shop_order_fahuo_lianxi, "field 'shopOrderFahuoLianxi'");
        target.shopOrderFahuoLianxi = finder.castView(view, R.id.shop_order_fahuo_lianxi, "field 'shopOrderFahuoLianxi'");
        view = finder.findRequiredView(source, R.id.shop_order_tixing_fahuo, "field 'shopOrderTixingFahuo'");
        target.shopOrderTixingFahuo = finder.castView(view, R.id.shop_order_tixing_fahuo, "field 'shopOrderTixingFahuo'");
        view = finder.findRequiredView(source, R.id.shop_order_fahuo, "field 'shopOrderFahuo'");
        target.shopOrderFahuo = finder.castView(view, R.id.shop_order_fahuo, "field 'shopOrderFahuo'");
        view = finder.findRequiredView(source, R.id.shop_order_ask_lianxi, "field 'shopOrderAskLianxi'");
        target.shopOrderAskLianxi = finder.castView(view, R.id.shop_order_ask_lianxi, "field 'shopOrderAskLianxi'");
        view = finder.findRequiredView(source, R.id.shop_order_mashang_pingjia, "field 'shopOrderMashangPingjia'");
        target.shopOrderMashangPingjia = finder.castView(view, R.id.shop_order_mashang_pingjia, "field 'shopOrderMashangPingjia'");
        view = finder.findRequiredView(source, R.id.shop_order_pingjia_shouhou, "field 'shopOrderPingjiaShouhou'");
        target.shopOrderPingjiaShouhou = finder.castView(view, R.id.shop_order_pingjia_shouhou, "field 'shopOrderPingjiaShouhou'");
        view = finder.findRequiredView(source, R.id.shop_order_pingjia, "field 'shopOrderPingjia'");
        target.shopOrderPingjia = finder.castView(view, R.id.shop_order_pingjia, "field 'shopOrderPingjia'");
        view = finder.findRequiredView(source, R.id.shop_order_wuliu, "field 'shopOrderWuliu'");
        target.shopOrderWuliu = finder.castView(view, R.id.shop_order_wuliu, "field 'shopOrderWuliu'");
        view = finder.findRequiredView(source, R.id.shop_order_wuliu_ll, "field 'shopOrderWuliuLl'");
        target.shopOrderWuliuLl = finder.castView(view, R.id.shop_order_wuliu_ll, "field 'shopOrderWuliuLl'");
        view = finder.findRequiredView(source, R.id.shop_order_sh_lianxi_tv, "field 'shopOrderShLianxiTv'");
        target.shopOrderShLianxiTv = finder.castView(view, R.id.shop_order_sh_lianxi_tv, "field 'shopOrderShLianxiTv'");
        view = finder.findRequiredView(source, R.id.shop_order_sh_lianxi, "field 'shopOrderShLianxi'");
        target.shopOrderShLianxi = finder.castView(view, R.id.shop_order_sh_lianxi, "field 'shopOrderShLianxi'");
        view = finder.findRequiredView(source, R.id.shop_order_queren_shouhuo, "field 'shopOrderQuerenShouhuo'");
        target.shopOrderQuerenShouhuo = finder.castView(view, R.id.shop_order_queren_shouhuo, "field 'shopOrderQuerenShouhuo'");
        view = finder.findRequiredView(source, R.id.shop_order_shouhuo_shouhou, "field 'shopOrderShouhuoShouhou'");
        target.shopOrderShouhuoShouhou = finder.castView(view, R.id.shop_order_shouhuo_shouhou, "field 'shopOrderShouhuoShouhou'");
        view = finder.findRequiredView(source, R.id.shop_order_shouhuo, "field 'shopOrderShouhuo'");
        target.shopOrderShouhuo = finder.castView(view, R.id.shop_order_shouhuo, "field 'shopOrderShouhuo'");
        // userOrderDetail is the container hidden in onCreate, which takes every view bound just
        // above out of sight with it.
        view = finder.findRequiredView(source, R.id.user_order_detail, "field 'userOrderDetail'");
        target.userOrderDetail = finder.castView(view, R.id.user_order_detail, "field 'userOrderDetail'");
        // The Dfk panel is visible while the order waits for the buyer's payment; its contact text
        // starts a contact request and its xiugai text opens the change-price popup.
        view = finder.findRequiredView(source, R.id.shop_order_business_dfk_lianxi, "field 'shopOrderBusinessDfkLianxi'");
        target.shopOrderBusinessDfkLianxi = finder.castView(view, R.id.shop_order_business_dfk_lianxi, "field 'shopOrderBusinessDfkLianxi'");
        view = finder.findRequiredView(source, R.id.shop_order_business_dfk_xiugai, "field 'shopOrderBusinessDfkXiugai'");
        target.shopOrderBusinessDfkXiugai = finder.castView(view, R.id.shop_order_business_dfk_xiugai, "field 'shopOrderBusinessDfkXiugai'");
        view = finder.findRequiredView(source, R.id.shop_order_business_dfk, "field 'shopOrderBusinessDfk'");
        target.shopOrderBusinessDfk = finder.castView(view, R.id.shop_order_business_dfk, "field 'shopOrderBusinessDfk'");
        // The Fahuo panel is visible while the order waits for shipment; its queren text opens the
        // confirm dialog that posts the shipment confirmation.
        view = finder.findRequiredView(source, R.id.shop_order_business_fh_lianxi, "field 'shopOrderBusinessFhLianxi'");
        target.shopOrderBusinessFhLianxi = finder.castView(view, R.id.shop_order_business_fh_lianxi, "field 'shopOrderBusinessFhLianxi'");
        view = finder.findRequiredView(source, R.id.shop_order_business_fh_queren, "field 'shopOrderBusinessFhQueren'");
        target.shopOrderBusinessFhQueren = finder.castView(view, R.id.shop_order_business_fh_queren, "field 'shopOrderBusinessFhQueren'");
        view = finder.findRequiredView(source, R.id.shop_order_business_fahuo, "field 'shopOrderBusinessFahuo'");
        target.shopOrderBusinessFahuo = finder.castView(view, R.id.shop_order_business_fahuo, "field 'shopOrderBusinessFahuo'");
        // The Yfh panel is visible while shipping status is 2; its wuliu text reads "查看物流" or
        // "关联物流" depending on whether a shipping name exists, and the click follows the same test.
        view = finder.findRequiredView(source, R.id.shop_order_yfh_lianxi, "field 'shopOrderYfhLianxi'");
        target.shopOrderYfhLianxi = finder.castView(view, R.id.shop_order_yfh_lianxi, "field 'shopOrderYfhLianxi'");
        view = finder.findRequiredView(source, R.id.shop_order_business_yfh_wuliu, "field 'shopOrderBusinessYfhWuliu'");
        target.shopOrderBusinessYfhWuliu = finder.castView(view, R.id.shop_order_business_yfh_wuliu, "field 'shopOrderBusinessYfhWuliu'");
        view = finder.findRequiredView(source, R.id.shop_order_business_yfh, "field 'shopOrderBusinessYfh'");
        target.shopOrderBusinessYfh = finder.castView(view, R.id.shop_order_business_yfh, "field 'shopOrderBusinessYfh'");
        // businessOrderDetail is set VISIBLE in onCreate, so this is the container the seller
        // actually sees.
        view = finder.findRequiredView(source, R.id.business_order_detail, "field 'businessOrderDetail'");
        target.businessOrderDetail = finder.castView(view, R.id.business_order_detail, "field 'businessOrderDetail'");
    }

    /**
     * Reached through ButterKnife's unbind for this target; it only drops references and does not
     * detach listeners or touch the views themselves.
     */
    @Override
    public void unbind(T target) {
        // Every field bind assigned is reset here, in the same order; after this any code reading
        // these fields gets null, including a handler message that arrives later.
        target.imageView9 = null;
        target.textView3 = null;
        target.orderDetailImg = null;
        target.shopOrderStatus = null;
        target.shopOrderBianhao = null;
        target.shopOrderDetailTrueAddressIv = null;
        target.shopOrderDetailUserName = null;
        target.shopOrderDetailPhone = null;
        target.shopOrderDetailAddress = null;
        target.shopOrderDetailTrueAddress = null;
        target.shopOrderDetailHaveAddress = null;
        target.shopOrderDetailsMsgIv = null;
        target.shopOrderDetailsMsgTv = null;
        target.shopOrderDetailsMsg = null;
        target.shopCartShopLogo = null;
        target.shopOrderDetailName = null;
        target.shopOrderDetailShop = null;
        target.shopOrderBusiness = null;
        target.shopOrderDetailRecylerView = null;
        target.shopOrderDetailShipPrice = null;
        target.shopOrderDetailGoodsPrice = null;
        target.shopOrderDetailYouhui = null;
        target.shopOrderDetailHeji = null;
        target.shopOrderDetailAllPrice = null;
        target.shopOrderDetailCounts = null;
        target.shopOrderDetailPrice = null;
        target.detailName = null;
        target.detailUser = null;
        target.detailCreateTime = null;
        target.detailCreate = null;
        target.detailPayTime = null;
        target.detailPay = null;
        target.detailDeliveryTime = null;
        target.detailDelivery = null;
        target.detailReceivingTime = null;
        target.detailReceiving = null;
        target.shopOrderDelete = null;
        target.shopOrderPay = null;
        target.shopOrderFukuan = null;
        target.shopOrderFahuoShouhou = null;
        target.shopOrderFahuoLianxi = null;
        target.shopOrderTixingFahuo = null;
        target.shopOrderFahuo = null;
        target.shopOrderAskLianxi = null;
        target.shopOrderMashangPingjia = null;
        target.shopOrderPingjiaShouhou = null;
        target.shopOrderPingjia = null;
        target.shopOrderWuliu = null;
        target.shopOrderWuliuLl = null;
        target.shopOrderShLianxiTv = null;
        target.shopOrderShLianxi = null;
        target.shopOrderQuerenShouhuo = null;
        target.shopOrderShouhuoShouhou = null;
        target.shopOrderShouhuo = null;
        target.userOrderDetail = null;
        target.shopOrderBusinessDfkLianxi = null;
        target.shopOrderBusinessDfkXiugai = null;
        target.shopOrderBusinessDfk = null;
        target.shopOrderBusinessFhLianxi = null;
        target.shopOrderBusinessFhQueren = null;
        target.shopOrderBusinessFahuo = null;
        target.shopOrderYfhLianxi = null;
        target.shopOrderBusinessYfhWuliu = null;
        target.shopOrderBusinessYfh = null;
        target.businessOrderDetail = null;
    }
}
