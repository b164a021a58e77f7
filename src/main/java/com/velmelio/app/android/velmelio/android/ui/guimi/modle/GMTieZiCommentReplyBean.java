/*
 * Holds one response whose data is a single reply record: content, an int createTime, an id, the
 * replied-to user's id and name, and the author's avatar, id and name. Beside the int status it
 * has a second, boxed status_type.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;

public class GMTieZiCommentReplyBean implements Serializable {
    private int status;
    private String message;
    private DataBean data;
    /**
     * Boxed Integer, so unlike status it can be null when not assigned.
     */
    private Integer status_type;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns Integer. Assigning the result to an int unboxes it and throws NullPointerException
     * when the value is null.
     */
    public Integer getStatus_type() {
        return status_type;
    }

    /**
     * Its eight fields match the parameters of GMTieZiCommentBean.DataBean.ReplyViewsBean's
     * constructor, so a reply can be copied into that list by passing each getter in the
     * constructor's order.
     */
    public static class DataBean implements Serializable {
        private String content;
        private int createTime;
        private String id;
        private String replyUserId;
        private String replyUserName;
        private String userAvatar;
        private String userId;
        private String userName;

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
