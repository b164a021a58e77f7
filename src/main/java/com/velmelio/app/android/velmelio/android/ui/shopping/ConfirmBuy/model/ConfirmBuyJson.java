/*
 * Sends a form body by POST to one of two goods-order endpoints under Api.baseUrl through
 * HttpUtil.postStringByOkHttp. It logs the raw reply under the "shopping" tag, then parses it with
 * a new Gson into a bean that is returned to the caller. Both methods are static and share no
 * state.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import okhttp3.FormBody;

public class ConfirmBuyJson {


    public static ConfirmBuyBean setCartAccounts(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/goodsorder/setCartAccounts_v1.4.json";
        String str = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "setCartAccounts: " + str);
        Gson gson = new Gson();
        // Gson returns null for a null or empty reply string, so callers must check the bean
        // before using it.
        ConfirmBuyBean confirmBuyBean = gson.fromJson(str, ConfirmBuyBean.class);
        return confirmBuyBean;
    }

    public static CreateOrederBean orderCreate(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/goodsorder/orderCreate.json ";
        String str = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "orderCreate: " + str);
        Gson gson = new Gson();
        CreateOrederBean createOrderBean = gson.fromJson(str, CreateOrederBean.class);
        return createOrderBean;
    }
}
