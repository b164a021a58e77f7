/*
 * Response after publishing a comment. data holds the new comment's id, userId, content and
 * createTime as the server stored them. It has no user name or face, so building a
 * VideoCommentBean.DataBeanX from it needs those from elsewhere.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;

public class VideoPublishCommentBean implements Serializable {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private int createTime;
        private String id;
        private String userId;

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }
    }
}
