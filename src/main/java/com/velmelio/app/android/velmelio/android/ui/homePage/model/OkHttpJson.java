/*
 * Static helpers that run HTTP calls through HttpUtil and hand back the result directly, so the
 * caller waits until the requests finish. Five methods build their URL from the base URL held by
 * UrlRes, while location calls the AMap REST geocoder directly. Responses that arrive as text are
 * turned into beans with a new Gson instance, while the upload helpers receive UploadBean objects
 * already built by HttpUtil. The static Key is the only state shared between calls.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.AddressLocation;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.LocationBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class OkHttpJson {

    /**
     * Sent as the key query parameter of the reverse-geocode URL built in location; no other
     * method here reads it.
     */
    private  static String Key = "YOUR_AMAP_KEY";
    public static SuccessResultBean SaveQuestion(Context activity, FormBody formBody){
        String url = UrlRes.getInstance().getUrl()+"api/supply/save.json";
        String json = HttpUtil.postStringByOkHttp(activity, url, formBody);
        Log.e("test", "SaveQuestion: "+json);
         Gson gson= new Gson();
         // Gson returns null for a null or empty string, so the caller gets null back rather than
         // an exception when json is empty.
         SuccessResultBean resultBean = gson.fromJson(json,SuccessResultBean.class);
        return resultBean;
    }

    public static UploadBean uploadVideo(Context activity, String url, int filesType){
        String urls = UrlRes.getInstance().getUrl()+"api/public/upload.json";
        // The url parameter is the source handed to HttpUtil.postUpload; the value 2 is fixed here
        // and only filesType varies by caller.
        UploadBean json = HttpUtil.postUpload(activity, urls,url,2,filesType);
        return json;
    }

    public static List<UploadBean> uploadImg(Context activity, File[] file, int filesType){
        String url = UrlRes.getInstance().getUrl()+"api/public/upload.json";
        List<UploadBean> jsons=new ArrayList<UploadBean>();
        // One upload per file in array order, so result i belongs to file[i]; an empty array makes
        // no request and returns an empty list.
        for (int i = 0;i<file.length;i++){
            UploadBean json = HttpUtil.postUploadImg(activity, url,file[i],filesType);
            jsons.add(json);
        }
        return jsons;
    }

    public static List<UploadBean> uploadBitmap(Context activity, Bitmap[] file, int filesType){
        String url = UrlRes.getInstance().getUrl()+"api/public/upload.json";
        List<UploadBean> jsons=new ArrayList<UploadBean>();
        for (int i = 0;i<file.length;i++){
            UploadBean json = HttpUtil.postUploadVideoImg(activity, url,file[i],filesType);
            jsons.add(json);
        }
        return jsons;
    }


    public static AddressLocation gaodeGpsToBaidduGps(Context activity, Double log, Double lat){
         // The Doubles are concatenated in their string form, so log 116.4 and lat 39.9 give
         // ?lng=116.4&lat=39.9; a null argument becomes the text null in the URL.
         String url = UrlRes.getInstance().getUrl()+"api/public/gaodeGpsToBaidduGps.json?lng="+log+"&lat="+lat;
        String json = HttpUtil.getStringByOkHttp(url,activity);
        Log.e("输出", "gaodeGpsToBaidduGps: "+json);
        Gson gson= new Gson();
        AddressLocation addressLocation = gson.fromJson(json,AddressLocation.class);
        return addressLocation;
    }

    public static LocationBean location(String lat, String log, Context activity){
        // The parameters arrive as lat, log, but the location value puts longitude first: lat
        // "39.9" and log "116.4" yield location=116.4,39.9.
        String url = "http://restapi.amap.com/v3/geocode/regeo?output=json&location="+log+","+lat+"&key="+Key;
        String json = HttpUtil.getOtherByOkHttp(url,activity);
        Log.e("test", "location: "+json);
        Gson gson= new Gson();
        LocationBean locationBean = gson.fromJson(json,LocationBean.class);
        return locationBean;
    }

}
