/*
 * Wraps the app's shopping-related server endpoints as static calls. Each builds a URL from
 * Api.baseUrl, sends a GET or a form POST through HttpUtil, logs the raw reply and, for most
 * endpoints, turns the JSON into a model class with a fresh Gson. No state is kept between calls,
 * and a method that sends a request returns only once that request has produced a reply string;
 * ViewLogisticsActivity calls shipMsg from a worker thread and posts the result back to the UI.
 * List and detail lookups return the data only when the reply's status is 1 and null otherwise,
 * while most other endpoints hand the whole parsed reply to the caller to inspect.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.BusinessBean;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.util.List;

import okhttp3.FormBody;

public class StaticJson {


    /**
     * GETs the upgrade endpoint with no parameters and returns the parsed AppUp without looking at
     * any status field, so the caller must judge the content itself.
     */
    public static AppUp appUpGrade(Context context) {
        Gson gson = new Gson();
        String result = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/appUp/appUpGrade.json", context);
        Log.e("shopping", "appUpGrade: " + result);
        AppUp appUp = gson.fromJson(result, AppUp.class);
        return appUp;
    }


    //    查询商家详情
    public static BusinessBean.DataBean BusinessJson(Context context, String businessId) {
        // businessId is appended unencoded, so it must already be URL-safe; a reply whose status
        // is not 1 yields null rather than the bean.
        String stringByOkHttp = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/business/item.json?businessId=" + businessId, context);
        Log.e("shopping", "BusinessJson: " + stringByOkHttp);
        Gson gson = new Gson();
        BusinessBean businessBean = gson.fromJson(stringByOkHttp, BusinessBean.class);
        if (businessBean.getStatus() == 1) {
            BusinessBean.DataBean data = businessBean.getData();
            return data;
        }
        return null;
    }

    /**
     * getStr is appended right after list.json, so it must carry its own leading '?' and
     * parameters; for example "?p=1" gives .../api/goods/list.json?p=1. The data list is returned
     * only when status is 1, otherwise null.
     */
    public static List<GoodsListBean.DataBean> GoodsListJson(Context context, String getStr) {
        String url = Api.baseUrl + "/api/goods/list.json" + getStr;
        String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "GoodsListJson: " + url);
        Gson gson = new Gson();
        GoodsListBean goodsListBean = gson.fromJson(stringByOkHttp, GoodsListBean.class);
        if (goodsListBean.getStatus() == 1) {
            List<GoodsListBean.DataBean> data = goodsListBean.getData();
            return data;
        }

        return null;
    }

    /**
     * Same contract as GoodsListJson: getStr supplies the whole query string including '?', and
     * the DataBeanX list is returned only for status 1, null otherwise.
     */
    public static List<BusinesslistBean.DataBeanX> businessListJson(Context context, String getStr) {
        String url = Api.baseUrl + "/api/business/list.json" + getStr;
        String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "businessListJson: " + url);
        Log.e("shopping", "businessListJson: " + stringByOkHttp);
        Gson gson = new Gson();
        BusinesslistBean businessBean = gson.fromJson(stringByOkHttp, BusinesslistBean.class);
        if (businessBean.getStatus() == 1) {
            List<BusinesslistBean.DataBeanX> data = businessBean.getData();
            return data;
        }
        return null;
    }

    public static List<GoodsListBean.DataBean> GoodsMyListJson(Context context, String getStr) {

        // Uses the myList endpoint with the same query-string contract, GoodsListBean parsing and
        // status-1 rule as GoodsListJson.
        String url = Api.baseUrl + "/api/goods/myList.json" + getStr;
        String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "GoodsListJson: " + url);
        Log.e("shopping", "GoodsListJson: " + stringByOkHttp);
        Gson gson = new Gson();
        GoodsListBean goodsListBean = gson.fromJson(stringByOkHttp, GoodsListBean.class);
        if (goodsListBean.getStatus() == 1) {
            List<GoodsListBean.DataBean> data = goodsListBean.getData();
            return data;
        }

        return null;
    }

    //    请求微信支付
    public static WeiXinPayDean wxGoodsBuy(Context context, FormBody formBody) {
        // POSTs the caller's form body and returns the parsed WeiXinPayDean as is; the fields in
        // the form are chosen by the caller and not checked here.
        String url = Api.baseUrl + "/api/pay/wxGoodsBuy.json";
        String s = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "wxGoodsBuy: " + s);
        Gson gson = new Gson();
        WeiXinPayDean weiXinPayDean = gson.fromJson(s, WeiXinPayDean.class);
        return weiXinPayDean;
    }

    //    支付宝支付接口
    public static AlipayGoodsPayBean alipayGoodsPayBean(Context context, FormBody formBody) {
        // Same shape as wxGoodsBuy but against the Alipay endpoint, parsing into
        // AlipayGoodsPayBean and returning it without a status check.
        String url = Api.baseUrl + "/api/pay/alipayGoodsBuy.json";
        String s = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "AlipayGoodsPayBean: " + s);
        Gson gson = new Gson();
        AlipayGoodsPayBean alipayGoodsPayBean = gson.fromJson(s, AlipayGoodsPayBean.class);
        return alipayGoodsPayBean;
    }


    //    判断支付成功接口
    public static PaySuccess payStatus(Context context, String batchId) {
        // batchId goes into the query unencoded; the parsed PaySuccess is returned whole and the
        // caller reads its status.
        String url = Api.baseUrl + "/api/pay/payStatus.json?batchId=" + batchId;
        String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "payStatus: " + stringByOkHttp + "  " + url);
        Gson gson = new Gson();
        PaySuccess paySuccess = gson.fromJson(stringByOkHttp, PaySuccess.class);
        Log.e("shopping", "payStatus: " + paySuccess.getStatus());
        return paySuccess;
    }

    public static ShowSuccessBean officalSave(Context context, FormBody formBody) {
        // Form POST to the materialData save endpoint; the reply is parsed as ShowSuccessBean, the
        // same type getCarditemSum returns.
        String url = Api.baseUrl + "/api/materialData/save.json";
        String s = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("test", "officalSave: " + s);
        Gson gson = new Gson();
        ShowSuccessBean showSuccessBean = gson.fromJson(s, ShowSuccessBean.class);
        return showSuccessBean;
    }

    //    查询物流信息
    public static ShipMsg shipMsg(Context context, int type, String id) {
        // type picks the endpoint: 1 queries traces by order id and 2 queries logistics by
        // after-service id, with id as that query parameter; the activity passes 1 when its intent
        // has no type.
        String url = "";
        if (type == 1) {
            url = Api.baseUrl + "/api/goodsorder/getShipTraces.json?orderId=" + id;
        } else if (type == 2) {
            url = Api.baseUrl + "/api/afterService/getAfterServiceLogisticsInfo.json?afterServiceId=" + id;
        }

        String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "shipMsg: " + stringByOkHttp);
        Gson gson = new Gson();
        ShipMsg shipMsg = gson.fromJson(stringByOkHttp, ShipMsg.class);
        return shipMsg;
    }

    //绑定极光推送
    public static void BindJpush(Context context, FormBody formBody) {
        // Skips the call when no token is stored or the token is at most one character long, such
        // as an empty string; the reply is only logged, never returned, so callers cannot see
        // whether binding worked.
        if (UserPreference.getTOKEN() == null || UserPreference.getTOKEN().length() <= 1) {
            return;
        }
        String url = Api.baseUrl + "/api/user/bindJpush.json";
        String s = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "BindJpush: " + s);
    }

    public static GoodsAssureBean goodsAssureJson(Context context) {
        // GETs the assurance data with no parameters and returns the parsed bean without a status
        // check; unlike the other calls nothing is logged.
        String stringByOkHttp = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/goods/goodsAssure.json", context);
        Gson gson = new Gson();
        GoodsAssureBean goodsAssureBean = gson.fromJson(stringByOkHttp, GoodsAssureBean.class);
        return goodsAssureBean;
    }

    public static List<GoodsListBean.DataBean> OrderLikeListJson(Context context, String sessionId, int p) {
        // For sessionId "s1" and p 2 the URL is
        // .../api/goodsorder/orderLike.json?sessionId=s1&p=2; like the other list calls it returns
        // data only for status 1.
        String url = Api.baseUrl + "/api/goodsorder/orderLike.json?sessionId=" + sessionId + "&p=" + p;
        String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "OrderLikeListJson: " + url);
        Gson gson = new Gson();
        GoodsListBean goodsListBean = gson.fromJson(stringByOkHttp, GoodsListBean.class);
        if (goodsListBean.getStatus() == 1) {
            List<GoodsListBean.DataBean> data = goodsListBean.getData();
            return data;
        }
        return null;
    }

    public static ContactBean contactBusiness(Context context, FormBody formBody) {
        // contactBusiness and contactCustomer differ only in endpoint; both parse into ContactBean
        // and return it without checking status.
        String url = Api.baseUrl + "/api/message/contactBusiness.json";
        String s = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "contactBusiness: " + s);
        Gson gson = new Gson();
        ContactBean contactBean = gson.fromJson(s, ContactBean.class);
        return contactBean;
    }

    public static ContactBean contactCustomer(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/message/contactCustomer.json";
        String s = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "contactCustomer: " + s);
        Gson gson = new Gson();
        ContactBean contactBean = gson.fromJson(s, ContactBean.class);
        return contactBean;
    }

    public static ShowSuccessBean getCarditemSum(Context context) {
        // Starts as null and stays null when User.Login is false, in which case no request is
        // sent; callers must handle null for logged-out users.
        ShowSuccessBean showSuccessBean = null;
        if (User.Login) {
            String url = Api.baseUrl + "/api/cart/getCarditemSum.json ";
            String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
            Log.e("shopping", "getCarditemSum: " + stringByOkHttp);
            Gson gson = new Gson();
            showSuccessBean = gson.fromJson(stringByOkHttp, ShowSuccessBean.class);
        }
        return showSuccessBean;
    }

    //订单数量
    public static UserOrderCountBean userOrderCountBean(Context context) {
        UserOrderCountBean userOrderCountBean = null;
        if (User.Login) {
            // Same login gate as getCarditemSum: without login the method returns null and sends
            // nothing.
            String url = Api.baseUrl + "/api/goodsorder/getUserOrderCount_V1.2.json";
            String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
            Log.e("shopping", "userOrderCountBean: " + stringByOkHttp);
            Gson gson = new Gson();
            userOrderCountBean = gson.fromJson(stringByOkHttp, UserOrderCountBean.class);
        }
        return userOrderCountBean;
    }

    public static String userLevelBean(Context context, String userIds) {
        // Returns the raw reply string without parsing, leaving the caller to read it; userIds is
        // inserted unencoded.
        String url = Api.baseUrl + "/api/userLevel/findUserLevelUserIds.json?userIds=" + userIds;
        Log.e("shopping", "userOrderCountBean: " + url);
        String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "userOrderCountBean: " + stringByOkHttp);
        return stringByOkHttp;
    }

    public static String userOneLevelBean(Context context, String userId) {
        // Single-user form of userLevelBean: same raw-string return, with userId as the only query
        // parameter.
        String url = Api.baseUrl + "/api/userLevel/getUserLevel.json?userId=" + userId;
        Log.e("shopping", "userOrderCountBean: " + url);
        String stringByOkHttp = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "userOrderCountBean: " + stringByOkHttp);
        return stringByOkHttp;
    }
}
