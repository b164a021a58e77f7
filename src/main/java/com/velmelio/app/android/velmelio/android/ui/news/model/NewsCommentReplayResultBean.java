/*
 * Wraps a status code, a message and a single ReplyViewsBean; it has only getters, so nothing in
 * this class changes its values.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;

public class NewsCommentReplayResultBean implements Serializable {
    private int status;
    private String message;
    private ReplyViewsBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ReplyViewsBean getData() {
        return data;
    }
}
