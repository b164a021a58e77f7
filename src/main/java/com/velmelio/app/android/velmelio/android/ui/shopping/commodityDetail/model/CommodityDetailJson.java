/*
 * Static helpers that call the shopping API and turn each JSON reply into a bean with Gson. Each
 * method builds a URL from Api.baseUrl plus an endpoint path and query, gets the reply body from
 * HttpUtil as a String, logs under the tag "shopping" and parses it. The two goods lookups unwrap
 * their payload only when the reply's status equals 1 and otherwise return null. The cart,
 * checkout and review calls return the whole parsed bean, so callers read its status themselves.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsDetailsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.util.List;

import okhttp3.FormBody;

public class CommodityDetailJson {
    /**
     * Returns the detail payload for goodsId, or null when the reply reports any status but 1.
     */
    public static GoodsDetailsBean.DataBean GoodsDetailJson(Context mContext, String goodsId) {
        GoodsDetailsBean.DataBean dataBean = null;

        String detailUrl = Api.baseUrl + "/api/goods/goodsDetail.json?goodsId=" + goodsId;
        String stringByOkHttp = HttpUtil.getStringByOkHttp(detailUrl, mContext);
        Log.e("shopping", "GoodsDetailJson: " + stringByOkHttp);
        Gson gson = new Gson();
        GoodsDetailsBean goodsDetailsBean = gson.fromJson(stringByOkHttp, GoodsDetailsBean.class);
        // Only status 1 counts as success; any other value leaves dataBean null, so callers must
        // null-check the result.
        if (goodsDetailsBean.getStatus() == 1) {
            dataBean = goodsDetailsBean.getData();
        }
        return dataBean;
    }

    /**
     * Builds the query from both ids; for example, typeId=3 and goodsId=17 request
     * guessLike.json?typeId=3&goodsId=17. The result is null unless the status is 1.
     */
    public static List<GoodsListBean.DataBean> GoodsLikeListJson(Context mContext, String typeId, String goodsId) {
        List<GoodsListBean.DataBean> dataBean = null;
        String likeUrl = Api.baseUrl + "/api/goods/guessLike.json?typeId=" + typeId + "&goodsId=" + goodsId;
        String stringByOkHttp = HttpUtil.getStringByOkHttp(likeUrl, mContext);
        Log.e("shopping", "GoodsLikeListJson: " + likeUrl);
        Gson gson = new Gson();
        GoodsListBean goodsListBean = gson.fromJson(stringByOkHttp, GoodsListBean.class);
        if (goodsListBean.getStatus() == 1) {
            dataBean = goodsListBean.getData();
        }
        return dataBean;

    }

    /**
     * 添加商品到购物车
     */
    public static ShowSuccessBean addGoods(Context mContext, FormBody body) {
        // The caller supplies the complete form body. The parsed bean comes back without a status
        // check.
        String url = Api.baseUrl + "/api/cart/addGoods_v1.4.json";
        String stringByOkHttp = HttpUtil.postStringByOkHttp(mContext, url, body);
        Log.e("shopping", "addGoods: " + stringByOkHttp);
        Gson gson = new Gson();
        ShowSuccessBean showSuccessBean = gson.fromJson(stringByOkHttp, ShowSuccessBean.class);
        return showSuccessBean;
    }

    // 结算
    public static SetAccountsBean setAccounts(Context mContext, FormBody body) {
        // Posts the caller's form to the checkout endpoint and returns the parsed SetAccountsBean
        // as is, with no status check.
        String url = Api.baseUrl + "/api/goodsorder/setAccounts_v1.4.json";
        String stringByOkHttp = HttpUtil.postStringByOkHttp(mContext, url, body);
        Log.e("shopping", "setAccounts: " + stringByOkHttp);
        Gson gson = new Gson();
        SetAccountsBean setAccountsBean = gson.fromJson(stringByOkHttp, SetAccountsBean.class);
        return setAccountsBean;
    }


    // 商品评价列表
    public static AssessListBean goodsAssessList(Context mContext,String goosId,int p,String  pid) {
        // goosId, p and pid are appended as query parameters exactly as given; for example,
        // goosId=17 and p=2 give list.json?goodsId=17&p=2&pid= followed by pid.
        String stringByOkHttp = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/goodsAssess/list.json?goodsId="+goosId+"&p="+p+"&pid="+pid, mContext);
        Log.e("shopping", "goodsAssessList: " + stringByOkHttp);

        Gson gson = new Gson();
        AssessListBean assessListBean = gson.fromJson(stringByOkHttp,AssessListBean.class);
        return assessListBean;
    }
}
