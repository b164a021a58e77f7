/*
 * Fetches customer-service data from the server. Each static method appends a fixed endpoint path
 * to Api.baseUrl, sends the request through HttpUtil and maps the returned JSON text onto a bean
 * with a new Gson instance. The phone number and the material types are read with GET, while a
 * dispute upload posts the caller's form body. No state is kept between calls, and the bean is the
 * method's return value.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import okhttp3.FormBody;

/**
 * 客服相关
 *
 * @file 该类的方法 获取数据
 */

public class Json {

    public static ServicePhoneBean ServicePhone(Context context) {
        String url = Api.baseUrl + "/api/materialData/getOfficialServiceTel.json";
        String json = HttpUtil.getStringByOkHttp(url, context);
        Gson gson = new Gson();
        // Gson returns null for a null response string, so a caller can receive null here.
        ServicePhoneBean servicePhoneBean = gson.fromJson(json, ServicePhoneBean.class);
        return servicePhoneBean;
    }

    public static ShowSuccessBean uploadDataInServiceDispute(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/afterService/uploadDataInServiceDispute.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Gson gson = new Gson();
        ShowSuccessBean showSuccessBean = gson.fromJson(json, ShowSuccessBean.class);
        Log.e("shopping", "uploadDataInServiceDispute: " + json);
        return showSuccessBean;
    }

    /**
     * 获取资料类型
     */
    public static MaterialTypeBean getDataMaterialType(Context context) {
        String url = Api.baseUrl + "/api/public/getDataMaterialType.json";
        String json = HttpUtil.getStringByOkHttp(url, context);
        Gson gson = new Gson();
        MaterialTypeBean materialTypeBean = gson.fromJson(json, MaterialTypeBean.class);
        return materialTypeBean;
    }
}
