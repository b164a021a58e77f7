package com.velmelio.app.android.velmelio.android.ui.serviceui.util;

import com.velmelio.app.android.velmelio.configer.enums.UrlRes;

/**
 * The server addresses that the literal request paths are built on: baseUrl and SGHBaseUrl have
 * no trailing "/" (the code appends "/api/..."), imageServer has one. They are taken from UrlRes
 * when this class is first used, which is after the app has started.
 */
public class Api {

    public static String baseUrl = withoutSlash(UrlRes.getInstance().getUrl());

    public static String SGHBaseUrl = baseUrl;

    public static String imageServer = UrlRes.getInstance().getPictureUrl();

    public static void setImageServer(String server) {
        if (server != null && server.length() > 0) {
            imageServer = server.endsWith("/") ? server : server + "/";
        }
    }

    private static String withoutSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
