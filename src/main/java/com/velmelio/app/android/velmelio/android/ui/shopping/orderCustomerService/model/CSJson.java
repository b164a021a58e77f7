/*
 * Fetches the refund types for a service type: it builds a URL on Api.baseUrl with serverType as
 * the query value, reads the response text through HttpUtil, and maps that JSON onto RefundType
 * with Gson.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.model;

import android.content.Context;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

public class CSJson {
    public static RefundType refundType(Context c, String serverType) {
        String url = Api.baseUrl + "/api/public/getRefundType.json?serverType" + "=" + serverType;
        String json = HttpUtil.getStringByOkHttp(url, c);
        RefundType refundType = new Gson().fromJson(json, RefundType.class);
        return refundType;

    }
}
