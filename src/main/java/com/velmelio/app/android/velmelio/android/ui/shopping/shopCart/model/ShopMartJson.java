/*
 * Loads the shopping cart and sends cart changes over HTTP, reducing each JSON reply to either
 * data or a success flag. Every method follows the same steps: it builds a URL from Api.baseUrl,
 * gets the reply text through HttpUtil, logs it, parses it with Gson, and treats status 1 as
 * success.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.util.List;

import okhttp3.FormBody;

public class ShopMartJson {
    /**
     * Returns the cart's data list when status is 1 and null for any other status, so callers have
     * to tell null apart from an empty list.
     */
    public static List<ShopMartBean.DataBeanX> shopMart(Context context) {
        String url = Api.baseUrl + "/api/cart/myCart.json";
        String json = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "shopMart: " + json);
        Gson gson = new Gson();
        ShopMartBean shopMartBean = gson.fromJson(json, ShopMartBean.class);
        if (shopMartBean.getStatus() == 1) {
            return shopMartBean.getData();
        } else {
            return null;
        }
    }

    /**
     * Posts the caller's form body to the count endpoint and returns true only for status 1,
     * otherwise false, so the result is never null.
     */
    public static Boolean upDataCountJson(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/cart/updataCount.json";
        String json = HttpUtil.postStringByOkHttp( context, url, formBody);
        Log.e("shopping", "upDataCountJson: " + json);
        Gson gson =new Gson();
        ShowSuccessBean showSuccessBean = gson.fromJson(json, ShowSuccessBean.class);
        if(showSuccessBean.getStatus() == 1){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Same steps as upDataCountJson against the delete endpoint; which goods are removed depends
     * only on the fields the caller puts in formBody.
     */
    public static Boolean delGoodsJson(Context context,FormBody formBody){
        String url = Api.baseUrl + "/api/cart/delGoods_v1.4.json";
        String json = HttpUtil.postStringByOkHttp(context,url,formBody);
        Log.e("shopping", "delGoodsJson: "+json );
        Gson gson = new Gson();
        ShowSuccessBean showSuccessBean = gson.fromJson(json, ShowSuccessBean.class);
        if(showSuccessBean.getStatus() == 1){
            return true;
        }else{
            return false;
        }
    }
}
