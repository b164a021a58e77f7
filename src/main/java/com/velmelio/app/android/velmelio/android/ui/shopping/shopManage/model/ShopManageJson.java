/*
 * Static helpers that each build a URL under Api.baseUrl, fetch or post through HttpUtil, log the
 * raw response text with Log.e, and parse it with a new Gson into one result bean. Three methods
 * read goods types or store data, one reads a page of business reviews, and one posts a reply
 * form. No state is shared between calls, and each returns whatever Gson produces from the
 * response text.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import okhttp3.FormBody;

public class ShopManageJson {
    /**
     * The query depends on pid: the literal "-1" leaves pid off and any other value adds it. For
     * example, businessId 7 with pid 3 gives .../getType.json?businessId=7&pid=3, while pid "-1"
     * gives .../getType.json?businessId=7. Values are appended as given, with no encoding.
     */
    public static GoodsTypeBean GoodsTypeJson(Context context, String pid, String businessId) {
        String httpurl = null;
        if (pid.equals("-1")) {
            httpurl = Api.baseUrl + "/api/goods/getType.json?businessId=" +
                    businessId;
        } else {
            httpurl = Api.baseUrl + "/api/goods/getType.json?businessId=" +
                    businessId + "&" + "pid=" + pid;
        }

        String jsonstr = HttpUtil.getStringByOkHttp(httpurl, context);
        // Both the URL and the raw response go to the error log under the tag shopping.
        Log.e("shopping", "GoodsTypeJson: " + httpurl);
        Log.e("shopping", "GoodsTypeJson: " + jsonstr);
        Gson gson = new Gson();
        GoodsTypeBean goodsTypeBean = gson.fromJson(jsonstr, GoodsTypeBean.class);
        return goodsTypeBean;
    }

    /**
     * Uses the same endpoint as GoodsTypeJson but queries by pid alone, with no businessId.
     */
    public static GoodsTypeBean GoodsSearchTypeJson(Context context, String pid) {
        String httpurl = Api.baseUrl + "/api/goods/getType.json?" +
                "pid=" + pid;

        String jsonstr = HttpUtil.getStringByOkHttp(httpurl, context);
        Log.e("test", "GoodsTypeJson: " + jsonstr);
        Gson gson = new Gson();
        GoodsTypeBean goodsTypeBean = gson.fromJson(jsonstr, GoodsTypeBean.class);
        return goodsTypeBean;
    }

    /**
     * The business argument is sent as the businessId query parameter.
     */
    public static ShopDataBean ShopDataJson(Context context, String business) {
        String httpurl = Api.baseUrl + "/api/business/storeDataManage.json?" +
                "businessId=" + business;

        String jsonstr = HttpUtil.getStringByOkHttp(httpurl, context);
        Log.e("shopping", "ShopDataJson: " + jsonstr);
        Gson gson = new Gson();
        ShopDataBean shopDataBean = gson.fromJson(jsonstr, ShopDataBean.class);
        return shopDataBean;
    }

    /**
     * Requests the review list for page p, passed as the p query parameter.
     */
    public static AssessListBean BusinessAssessList(Context context,int p){
        String httpurl = Api.baseUrl + "/api/goodsAssess/businessList.json?"+"p="+p;
        String jsonstr = HttpUtil.getStringByOkHttp(httpurl, context);
        Log.e("shopping", "BusinessAssessList: " + jsonstr);
        Gson gson = new Gson();
        AssessListBean assessListBean = gson.fromJson(jsonstr, AssessListBean.class);
        return assessListBean;
    }
    /**
     * Posts the caller's form body instead of building a query, and parses the reply into a
     * ShowSuccessBean.
     */
    public static ShowSuccessBean saveReplayJson(Context context, FormBody formBody) {
        String httpurl = Api.baseUrl + "/api/goodsAssess/saveReply.json";
        String jsonstr = HttpUtil.postStringByOkHttp(context, httpurl, formBody);

        Log.e("shopping", "saveReplayJson: " + jsonstr);
        Gson gson = new Gson();
        ShowSuccessBean showSuccessBean = gson.fromJson(jsonstr, ShowSuccessBean.class);
        return showSuccessBean;
    }
}
