/*
 * Sends the shop-side and points-mall requests. Each public method puts its arguments and the
 * current login token into a string-keyed map, picks an endpoint from HttpConfig and the bean
 * class expected for the reply, and passes all of these with the caller's ViewNetCallBack to
 * ConnectTool.httpRequest. Every method is void, so the outcome reaches the caller only through
 * that callback. The only state kept between calls is the one shared instance, so the methods have
 * no required call order.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyTopOrExWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TopOrExPriceBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckConsumeListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawDrawBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawExchangeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawGoodsDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawGoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.BusinessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.MyBusinessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopDataBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.UserOrderCountBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

import java.util.Map;

public class ShopController {

    /**
     * Single shared instance. It stays null until getInstance first runs, and after that it is
     * never reassigned.
     */
    private static ShopController Instance;


    /**
     * Returns the shared controller. The first call creates it, and every later call finds the
     * field non-null and returns that same object.
     */
    public static ShopController getInstance() {

        if (Instance == null) {
            Instance = new ShopController();
        }
        return Instance;
    }


    /**
     * 商家详情
     * @param callBack
     * @param businessId
     */
    public void businessDetail(ViewNetCallBack callBack,String businessId){

        // Building the map and starting the request sit in one try block. If either throws, the
        // exception is caught and dropped, and the method returns without calling the callback
        // itself.
        try {
            // token_id is read from UserPreference each time the method runs rather than cached. A
            // token stored after login is therefore used by the next request without recreating
            // the controller.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("businessId",businessId)
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();

            // BusinessBean is handed over as the type the reply is expected in. The callback
            // passed in by the caller receives the result of this call.
            ConnectTool.httpRequest(HttpConfig.businessDetail, params, callBack, BusinessBean.class);
        } catch (Exception e) {

        }

    }

    /**
     * Sends the same two fields as businessDetail, businessId and token_id, but to a different
     * endpoint and expects a ShopDataBean reply.
     */
    public void storeDataManage(ViewNetCallBack callBack,String businessId){

        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("businessId",businessId)
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.storeDataManage, params, callBack, ShopDataBean.class);
        } catch (Exception e) {

        }

    }



    /**
     * Requests one page of the seller's goods list. The four string filters pass through exactly
     * as given, and p is sent as an int page number. No businessId is sent here, unlike
     * storeDataManage.
     */
    public void businessGoodsList(ViewNetCallBack callBack,String goodsType,String keyword,String order,String goodStatus,int p){

        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id",UserPreference.getTOKEN())
                    .add("goodsType", goodsType)
                    .add("keyword",keyword)
                    .add("order",order)
                    .add("goodStatus",goodStatus)
                    .add("p",p)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.GoodsMyList, params, callBack, GoodsListBean.class);
        } catch (Exception e) {

        }

    }

    ///抢购商品删除和上架
    public void goodsStatus(ViewNetCallBack callBack,String id,int gstatus){

        try {
            // gstatus is an int code chosen by the caller and applied to the goods with this id.
            // The reply is only a SuccessResultBean, not the updated goods.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .add("gstatus",gstatus)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.goodsStatus, params, callBack, SuccessResultBean.class);
        } catch (Exception e) {

        }

    }

    /**
     * Requests categories under parent pid for businessId. goodsTypeSecond sends the same three
     * fields and expects the same GoodsTypeBean reply, so the two methods differ only in endpoint.
     */
    public void goodsType(ViewNetCallBack callBack,String pid,String businessId){

        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("pid", pid)
                    .add("businessId",businessId)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.goodsType, params, callBack, GoodsTypeBean.class);
        } catch (Exception e) {

        }

    }

    //二级分类
    public void goodsTypeSecond(ViewNetCallBack callBack,String pid,String businessId){

        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("pid", pid)
                    .add("businessId",businessId)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.goodsTypeSecond, params, callBack, GoodsTypeBean.class);
        } catch (Exception e) {

        }

    }




    //置顶推荐价格
    public void businessExtensionPrice(ViewNetCallBack callBack){

        try {
            // Only the token is sent. The price options come back as a TopOrExPriceBean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.businessExtensionPrice, params, callBack, TopOrExPriceBean.class);
        } catch (Exception e) {

        }

    }

    //生成微信支付置顶推荐
    public void businessExtensionWeiXin(ViewNetCallBack callBack,String chooseId,String wxid){

        try {
            // chooseId and wxid are taken from the caller, and type is always the int 1 in this
            // method.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("chooseId", chooseId)
                    .add("wxid",wxid)
                    .add("type",1)
                    .getMap();

            // The WeChat variant expects a BuyTopOrExWxBean, while businessExtensionAliPay below
            // expects a BuyApayBean for the same chooseId. Callers must therefore handle two
            // different reply types.
            ConnectTool.httpRequest(HttpConfig.businessExtensionWeiXin, params, callBack,BuyTopOrExWxBean.class );
        } catch (Exception e) {

        }

    }
    //生成支付宝支付置顶推荐
    public void businessExtensionAliPay(ViewNetCallBack callBack,String chooseId){

        try {
            // The Alipay request carries no wxid or type field, only the token and chooseId.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("chooseId", chooseId)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.businessExtensionAliPay, params, callBack,BuyApayBean.class );
        } catch (Exception e) {

        }

    }

    ///是否有商家
    public void businessMyItem(ViewNetCallBack callBack){

        try {
            // Token-only request whose answer arrives as a MyBusinessBean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.businessMyItem, params, callBack,MyBusinessBean.class );
        } catch (Exception e) {

        }

    }

    //统计商家预约订数
    public void getBusinessYsOrderCount(ViewNetCallBack callBack){

        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();

            // This count is expected as a generic SuccessResultBean. getBusinessOrderCount below,
            // also token-only, expects the dedicated UserOrderCountBean instead.
            ConnectTool.httpRequest(HttpConfig.getBusinessYsOrderCount, params, callBack,SuccessResultBean.class);
        } catch (Exception e) {

        }

    }

    //商家订单统计
    public void getBusinessOrderCount(ViewNetCallBack callBack){

        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.getBusinessOrderCount, params, callBack,UserOrderCountBean.class);
        } catch (Exception e) {

        }

    }

    //积分商品分页列表
    public void getIntegralGoodslist(ViewNetCallBack callBack,int p){

        try {
            // Sends only the token and page number p, with no category or keyword filter.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.getIntegralGoodslist, params, callBack,LuckDrawGoodsListBean.class );
        } catch (Exception e) {

        }

    }

    //积分商品详情
    public void integralGoodsItem(ViewNetCallBack callBack,String id){

        try {
            // id selects the single points-goods item whose details return as a
            // LuckDrawGoodsDetailBean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id",id)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.integralGoodsItem, params, callBack,LuckDrawGoodsDetailBean.class );
        } catch (Exception e) {

        }

    }


    //积分兑换
    public void luckDrawExChange(ViewNetCallBack callBack,String id,int numb,String shipId){

        try {
            // The Java parameter numb is sent under the key num. shipId, the same key orderCreate
            // uses for an address id, is sent in the same request.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .add("num",numb)
                    .add("shipId",shipId)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.luckDrawExchange, params, callBack,LuckDrawExchangeBean.class );
        } catch (Exception e) {

        }

    }


    //微信
    public void wxIntegralGoods(ViewNetCallBack callBack,String consumeId){

        try {
            // Unlike businessExtensionWeiXin, wxid here is a fixed string literal rather than an
            // argument. type is again the int 1, and the reply type, BuyTopOrExWxBean, is shared
            // with that method.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("consumeId",consumeId)
                    .add("wxid","WX_APP_ID")
                    .add("type",1)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.wxIntegralGoods, params, callBack,BuyTopOrExWxBean.class);
        } catch (Exception e) {

        }

    }
    //Alipay
    public void alipayIntegralGoods(ViewNetCallBack callBack,String consumeId){

        try {
            // The Alipay counterpart sends only the token and consumeId and expects a BuyApayBean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("consumeId", consumeId)

                    .getMap();

            ConnectTool.httpRequest(HttpConfig.alipayIntegralGoods, params, callBack,BuyApayBean.class );
        } catch (Exception e) {

        }

    }

    //抽奖
    public void luckDraw(ViewNetCallBack callBack, String id){

        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .add("t",System.currentTimeMillis())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.luckDraw, params, callBack,LuckDrawDrawBean.class );
        } catch (Exception e) {

        }

    }


    //抽奖确认地址
    public void luckDrawShip(ViewNetCallBack callBack,String id,String shipId){

        try {
            // Sends the draw id together with the chosen shipId. The reply uses the same
            // LuckDrawExchangeBean as luckDrawExChange.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .add("shipId",shipId)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.luckDrawShip, params, callBack,LuckDrawExchangeBean.class );
        } catch (Exception e) {

        }

    }

    //积分消费列表
    public void getIntegralGoodsConsumeList(ViewNetCallBack callBack,int type,int p){

        try {
            // type and p are both ints sent as given, with p used as the page number as in the
            // other list calls.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("type",type)
                    .add("p",p)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.getIntegralGoodsConsumeList, params, callBack,LuckConsumeListBean.class );
        } catch (Exception e) {

        }

    }





}
