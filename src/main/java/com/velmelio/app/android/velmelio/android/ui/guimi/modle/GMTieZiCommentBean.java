/*
 * Holds one response carrying a list of comments, each with a nested list of ReplyViewsBean
 * replies. A comment's digNum, digStatus, replyNum and replyViews can be changed in place through
 * setters, so a list held by other code can be updated without rebuilding it. A reply can be built
 * directly through its eight-argument constructor, and its fields can be read back through
 * getters.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class GMTieZiCommentBean implements Serializable {
    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private int createTime;
        private int digNum;
        private int digStatus;
        private String id;
        private int replyNum;
        /**
         * Declared through the nested type DataBean.ReplyViewsBean. It is null until assigned, so
         * check it before iterating or appending.
         */
        private List<DataBean.ReplyViewsBean> replyViews;
        private String userAvatar;
        private String userId;
        private String userName;

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDigNum() {
            return digNum;
        }

        public void setDigNum(int digNum) {
            this.digNum = digNum;
        }

        public int getDigStatus() {
            return digStatus;
        }

        public void setDigStatus(int digStatus) {
            this.digStatus = digStatus;
        }

        public String getId() {
            return id;
        }

        public int getReplyNum() {
            return replyNum;
        }

        /**
         * replyNum and replyViews are set independently, and nothing here keeps them equal. For
         * example, appending a reply to a list of 2 when replyNum is 5 leaves replyNum at 5 until
         * setReplyNum is called.
         */
        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public List<DataBean.ReplyViewsBean> getReplyViews() {
            return replyViews;
        }

        /**
         * Replaces the whole list reference rather than merging into the current one.
         */
        public void setReplyViews(List<DataBean.ReplyViewsBean> replyViews) {
            this.replyViews = replyViews;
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

        /**
         * Static nested and Serializable, so replies travel with their comment when the outer
         * object is serialized.
         */
        public static class ReplyViewsBean implements Serializable {
            private String content;
            private String id;
            private String replyUserName;
            private String userAvatar;
            private String userId;
            private String userName;
            private String replyUserId;
            private int createTime;

            /**
             * Argument order is id, replyUserName, replyUserId, createTime, userAvatar, userId,
             * content, userName. Seven of the eight are Strings, so a mix-up among them compiles
             * without error.
             */
            public ReplyViewsBean(String id, String replyUserName, String replyUserId, int createTime, String userAvatar, String userId, String content, String userName) {
                this.id = id;
                this.replyUserName = replyUserName;
                this.replyUserId = replyUserId;
                this.createTime = createTime;
                this.userAvatar = userAvatar;
                this.userId = userId;
                this.content = content;
                this.userName = userName;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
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
}
