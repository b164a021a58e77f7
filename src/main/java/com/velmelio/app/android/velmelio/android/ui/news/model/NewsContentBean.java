/*
 * Pairs a message with a URL as a serializable object; neither field has a setter.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;

public class NewsContentBean implements Serializable {
    private String message;
    private String url;

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
