/*
 * Sends order and purchase requests in the same way as ShopController. Each method puts its
 * arguments and the login token into a map, names an HttpConfig endpoint and the expected reply
 * bean, and passes these with the caller's callback to ConnectTool.httpRequest. Exceptions inside
 * a method are caught and dropped, and the only shared state is the lazily created instance.
 * wxGoodsBuy, alipayGoodsBuy and orderCreate each send an accountsId key.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.SetAccountsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AlipayGoodsPayBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

import java.util.Map;

/**
 * 描述：订单界面
 */

public class ShopOrderController {

    private static ShopOrderController Instance;


    /**
     * Creates the controller on the first call and returns that same instance on every later call.
     */
    public static ShopOrderController getInstance() {

        if (Instance == null) {
            Instance = new ShopOrderController();
        }
        return Instance;
    }



    public void payStatus(ViewNetCallBack callBack,String batchId){

        try {
            // batchId is the only identifier sent, and the status comes back as a
            // SuccessResultBean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("batchId", batchId)
                    .add("token_id",UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.payStatus, params, callBack, SuccessResultBean.class);
        } catch (Exception e) {

        }

    }


    //改变价格
    public void updatePirce(ViewNetCallBack callBack,String amount,String orderId){

        try {
            // amount is sent as the caller's string without being parsed. orderId selects the
            // order to change.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("amount", amount)
                    .add("orderId",orderId)
                    .add("token_id",UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.updatePirce, params, callBack, SuccessResultBean.class);
        } catch (Exception e) {

        }

    }


    ///评价订单
    public void assessBusinessList(ViewNetCallBack callBack,int p){

        try {
            // p is the page number. The reply is expected as a generic SuccessResultBean rather
            // than a list bean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("p",p)
                    .add("token_id",UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.assessBusinessList, params, callBack, SuccessResultBean.class);
        } catch (Exception e) {

        }

    }

////摇号

    public void setAccounts(ViewNetCallBack callBack, String goodsId, String num, String deliveryType, String specificasId){

        try {
            // num and deliveryType are sent as strings exactly as given. The result is expected as
            // a SetAccountsBean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("goodsId",goodsId)
                    .add("num",num)
                    .add("deliveryType",deliveryType)
                    .add("token_id",UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.setAccounts, params, callBack,SetAccountsBean.class);
        } catch (Exception e) {

        }

    }

    //摇号微信
    public void wxGoodsBuy(ViewNetCallBack callBack, String accountsId){

        try {
            // type is the int 1 and wxid is a fixed string literal. The reply is a WeiXinPayDean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("accountsId", accountsId)
                    .add("type", 1)
                    .add("wxid","WX_APP_ID")
                    .add("token_id",UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.wxGoodsBuy, params, callBack, WeiXinPayDean.class);
        } catch (Exception e) {

        }

    }

    public void alipayGoodsBuy(ViewNetCallBack callBack, String accountsId){

        try {
            // The Alipay variant sends only accountsId and the token and expects an
            // AlipayGoodsPayBean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("accountsId", accountsId)
                    .add("token_id",UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.alipayGoodsBuy, params, callBack, AlipayGoodsPayBean.class);
        } catch (Exception e) {

        }

    }


    //订单微信支付
    public void wxOrderGoodsBuy(ViewNetCallBack callBack, String orderId){

        try {
            // Keyed by orderId instead of accountsId, and no wxid is sent, unlike wxGoodsBuy.
            // Otherwise it uses the same type value and reply bean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("orderId", orderId)
                    .add("type", 1)
                    .add("token_id",UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.wxOrderGoodsBuy, params, callBack, WeiXinPayDean.class);
        } catch (Exception e) {

        }

    }

    //生成订单
    public void orderCreate(ViewNetCallBack callBack, String accounts, String addressId, String userNotes){

        try {
            // The Java parameter names differ from the keys sent: accounts goes out as accountsId,
            // addressId as shipId, and userNotes as userNote. When renaming, keep the keys, not
            // the parameter names, in line with the server.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("accountsId", accounts)
                    .add("shipId", addressId)
                    .add("userNote", userNotes)
                    .add("token_id",UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.orderCreate, params, callBack, SuccessResultBean.class);
        } catch (Exception e) {

        }

    }
}
