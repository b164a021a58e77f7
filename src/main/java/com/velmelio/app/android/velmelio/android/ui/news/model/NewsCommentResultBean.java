/*
 * Wraps a status code, a message and a single NewsCommentBean; it has only getters, and getData is
 * null when no comment was set.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;

public class NewsCommentResultBean implements Serializable {
    private int status;
    private String message;
    private NewsCommentBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public NewsCommentBean getData() {
        return data;
    }
}
