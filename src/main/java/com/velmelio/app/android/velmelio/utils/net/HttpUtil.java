/*
 * Each public call builds its request, checks the URL through parse, adds the token from token,
 * and runs it through call on one OkHttpClient that ConnectTool also reaches via client(). call
 * blocks on execute and turns every non-2xx status or exception into a logged null. The upload
 * path then maps that null to a null UploadBean.
 */
package com.velmelio.app.android.velmelio.utils.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.base.platform.utils.android.Logger;
import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.db.UserPreference;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking server calls for the code that spells out its request paths; run them off the main
 * thread. The app's own server calls carry the signed-in user's token_id (as a query parameter
 * or a form field); getOtherByOkHttp, for other sites, sends none. On any failure the string
 * calls return null and the uploads return null.
 */
public class HttpUtil {

    /**
     * Every uploaded file is sent with this generic type, whatever it holds.
     */
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    private static OkHttpClient client;

    /**
     * Made lazily and synchronized, so threads that race on the first call still share one client.
     */
    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static String getStringByOkHttp(String url, Context context) {
        HttpUrl httpUrl = parse(url);
        if (httpUrl == null) {
            return null;
        }
        String token = token();
        if (token != null && httpUrl.queryParameter("token_id") == null) {
            httpUrl = httpUrl.newBuilder().addQueryParameter("token_id", token).build();
        }
        return call(new Request.Builder().url(httpUrl).build());
    }

    public static String getOtherByOkHttp(String url, Context context) {
        HttpUrl httpUrl = parse(url);
        return httpUrl == null ? null : call(new Request.Builder().url(httpUrl).build());
    }

    public static String postStringByOkHttp(Context context, String url, FormBody formBody) {
        // A built FormBody cannot be extended, so its fields are copied in order into a new
        // builder before the token is appended.
        FormBody.Builder form = new FormBody.Builder();
        boolean hasToken = false;
        for (int i = 0; i < formBody.size(); i++) {
            form.add(formBody.name(i), formBody.value(i));
            // hasToken turns true if any field is named token_id, so a caller's own token_id is
            // not sent twice.
            hasToken |= "token_id".equals(formBody.name(i));
        }
        String token = token();
        if (token != null && !hasToken) {
            form.add("token_id", token);
        }
        HttpUrl httpUrl = parse(url);
        return httpUrl == null ? null : call(new Request.Builder().url(httpUrl).post(form.build()).build());
    }

    public static UploadBean postUploadImg(Context context, String url, File file, int filesType) {
        // Sent with type 1, a picture.
        return upload(url, file.getName(), RequestBody.create(FILE, file), 1, filesType);
    }

    public static UploadBean postUploadVideoImg(Context context, String url, Bitmap bitmap, int filesType) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is JPEG-compressed at quality 90 into memory, named
        // System.currentTimeMillis() plus ".jpg", and sent with type 1.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return upload(url, System.currentTimeMillis() + ".jpg", RequestBody.create(FILE, out.toByteArray()), 1, filesType);
    }

    /** Uploads the file at path; type says what it is (1 picture, 2 video, 3 voice). */
    public static UploadBean postUpload(Context context, String url, String path, int type, int filesType) {
        File file = new File(path);
        return upload(url, file.getName(), RequestBody.create(FILE, file), type, filesType);
    }

    private static UploadBean upload(String url, String fileName, RequestBody file, int type, int filesType) {
        // Parts go out in this order; token_id needs no duplicate check because only these fixed
        // parts come before it.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, file)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("filesType", String.valueOf(filesType));
        String token = token();
        if (token != null) {
            body.addFormDataPart("token_id", token);
        }
        HttpUrl httpUrl = parse(url);
        if (httpUrl == null) {
            return null;
        }
        // call returns null on any failure, and Gson yields null for a null string, so a failed
        // upload returns null without reaching the catch.
        String json = call(new Request.Builder().url(httpUrl).post(body.build()).build());
        try {
            return new Gson().fromJson(json, UploadBean.class);
        } catch (Exception e) {
            // A reply that is not JSON matching UploadBean is logged and answered with null.
            Logger.e("HttpUtil upload: " + e);
            return null;
        }
    }

    private static HttpUrl parse(String url) {
        // Spaces around the URL are trimmed; a null or unparseable URL is logged and gives null,
        // which every caller turns into a null result.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url.trim());
        if (httpUrl == null) {
            Logger.e("HttpUtil: bad url " + url);
        }
        return httpUrl;
    }

    /** The signed-in user's token, or null when nobody is signed in. */
    private static String token() {
        String token = UserPreference.getTOKEN();
        // Tokens of length 0 or 1 count as nobody signed in.
        return token.length() > 1 ? token : null;
    }

    private static String call(Request request) {
        try {
            // execute blocks the calling thread until the reply or an error arrives.
            Response response = client().newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    Logger.e("HttpUtil: HTTP " + response.code() + " from " + request.url());
                    return null;
                }
                // The body is read fully before the finally closes the response.
                return response.body().string();
            } finally {
                response.close();
            }
        } catch (Exception e) {
            // Any exception, from the network or otherwise, is logged with the URL and becomes
            // null.
            Logger.e("HttpUtil: " + e + " from " + request.url());
            return null;
        }
    }
}
