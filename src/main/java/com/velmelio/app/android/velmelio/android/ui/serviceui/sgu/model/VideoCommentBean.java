/*
 * Comment list response. Each DataBeanX is a top-level comment with a preview of its replies in
 * data and the total reply count in countComments. VideoCommentAdapter shows up to three of data
 * and compares countComments with that to decide on the all-replies link.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;
import java.util.List;

public class VideoCommentBean implements Serializable {
    private int status;
    private String message;
    private List<DataBeanX> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        /**
         * Total replies reported by the server. It may exceed data's size, and that gap is what
         * the adapter's all-replies link shows.
         */
        private int countComments;
        private List<ReplayViewBean> data;
        private String id;
        private String userId;
        private String content;
        private int createTime;
        private int digNum;
        private String userName;
        private String userFace;

        /**
         * Builds a comment locally without parsing. data stays null, which VideoCommentAdapter
         * treats as zero replies until setData is called. digNum is stored here too.
         */
        public DataBeanX(String id, String userId, String content, int createTime, int countComments, int digNum, String userName, String userFace) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.createTime = createTime;
            this.countComments = countComments;
            this.digNum = digNum;
            this.userName = userName;
            this.userFace = userFace;
        }

        public int getCountComments() {
            return countComments;
        }

        /**
         * Changes the number the adapter compares with the shown replies, so the link text updates
         * on the next bind.
         */
        public void setCountComments(int countComments) {
            this.countComments = countComments;
        }

        public List<ReplayViewBean> getData() {
            return data;
        }

        /**
         * Replaces the reply preview list; the adapter shows at most its first three entries.
         */
        public void setData(List<ReplayViewBean> data) {
            this.data = data;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserFace() {
            return userFace;
        }
    }
}
