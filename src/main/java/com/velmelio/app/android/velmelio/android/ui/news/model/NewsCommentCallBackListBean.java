/*
 * Wraps a status code, a message and a list of NewsCommentCallBackBean entries; getData returns
 * null when no list was set, so code that iterates it checks for null first.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;
import java.util.List;

public class NewsCommentCallBackListBean implements Serializable {
    private int status;
    private String message;
    private List<NewsCommentCallBackBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewsCommentCallBackBean> getData() {
        return data;
    }
}
