/*
 * A plain record of four Strings (img, message, type, url) with getters only, and without the
 * status wrapper that the other records here have.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;

public class GMTieZiContentBean implements Serializable {
    private String img;
    private String message;
    private String type;
    private String url;

    public String getImg() {
        return img;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
