/*
 * Wraps a status code, a message and a list of NewsCommentBean entries; the class has no setters,
 * and the list is null until it is filled.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;
import java.util.List;

public class NewsCommentListBean implements Serializable {
    private int status;
    private String message;
    private List<NewsCommentBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewsCommentBean> getData() {
        return data;
    }
}
