/*
 * Calls the shop and goods endpoints under Api.baseUrl and turns each JSON reply into a bean with
 * Gson. Each method blocks until HttpUtil hands back the response text and then parses it. Methods
 * that take a FormBody send it as a POST; the others use GET with query values appended to the
 * URL. No state is shared between calls, and a new Gson is built each time.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import okhttp3.FormBody;

public class ShopMessageChangeJson {

    public static ShowSuccessBean changeShopMessageJson(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/business/edit.json";
        String s = HttpUtil.postStringByOkHttp(context, url, formBody);

        // Gson returns null for null or empty text, so a caller must check the result before
        // reading it.
        ShowSuccessBean showSuccessBean = new Gson().fromJson(s, ShowSuccessBean.class);
        return showSuccessBean;

    }

    /**
     * Posts the form to the goods status endpoint and parses the same success bean as the shop
     * edit call.
     */
    public static ShowSuccessBean goodsXiaJia(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/goods/goodsStatus.json";
        String s = HttpUtil.postStringByOkHttp(context, url, formBody);

        ShowSuccessBean showSuccessBean = new Gson().fromJson(s, ShowSuccessBean.class);
        return showSuccessBean;

    }

    public static ServiceTypeBean serviceTypeJson(Context context) {
        // Fetches the service type list with no query parameter.
        String s = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/goods/goodsAssure.json", context);
        ServiceTypeBean serviceTypeBean = new Gson().fromJson(s, ServiceTypeBean.class);
        return serviceTypeBean;
    }

    public static ServiceTypeBean serviceGoodsTypeJson(Context context, String mark) {
        // mark is appended as is, with no URL encoding.
        String url = Api.baseUrl + "/api/goods/goodsAssure.json?assure=" + mark;
        String s = HttpUtil.getStringByOkHttp(url, context);
        // Logs the raw response and the URL at error level under the tag "shopping".
        Log.e("shopping", "serviceGoodsTypeJson: " + s + " " + url);
        ServiceTypeBean serviceTypeBean = new Gson().fromJson(s, ServiceTypeBean.class);
        return serviceTypeBean;
    }

    public static SaveGoodBean saveGoodsJson(Context context, FormBody formBody) {
        // Posts to the save_v1.4 endpoint; its reply is parsed as SaveGoodBean instead of the
        // generic success bean.
        String url = Api.baseUrl + "/api/goods/save_v1.4.json";

        String s = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "saveGoodsJson: " + s);
        SaveGoodBean saveGoodBean = new Gson().fromJson(s, SaveGoodBean.class);
        return saveGoodBean;

    }

    /**
     * Returns an instance of a class also named getTypeParam; the id is appended to the query as
     * is.
     */
    public static getTypeParam getTypeParam(Context context, String id) {
        String s = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/goods/getTypeParam.json?id=" + id, context);
        Log.e("shopping", "getTypeParam: " + s);
        getTypeParam par = new Gson().fromJson(s, getTypeParam.class);
        return par;
    }
}
