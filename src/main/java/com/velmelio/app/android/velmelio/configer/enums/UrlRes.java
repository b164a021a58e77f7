package com.velmelio.app.android.velmelio.configer.enums;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.VelmeLioApplication;

/**
 * Where the server is. The base URL is the one setting of the app: the Java system property
 * server.url when it is set, else the string resource server_url. It is read on every call, so a
 * value set before the first request is the one used. Pictures come from the same server until
 * the start-up call hands another image server to setVariablePicURL.
 */
public class UrlRes {

    private static UrlRes instance;

    private String variablePicURL;

    public static synchronized UrlRes getInstance() {
        if (instance == null) {
            instance = new UrlRes();
        }
        return instance;
    }

    /** The server's base URL, ending in "/". */
    public String getUrl() {
        String url = System.getProperty("server.url");
        if (url == null || url.length() == 0) {
            url = VelmeLioApplication.getInstance().getString(R.string.server_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The base URL of pictures, ending in "/". */
    public String getPictureUrl() {
        return variablePicURL != null ? variablePicURL : getUrl();
    }

    public void setVariablePicURL(String url) {
        if (url != null && url.length() > 0) {
            variablePicURL = url.endsWith("/") ? url : url + "/";
        }
    }
}
