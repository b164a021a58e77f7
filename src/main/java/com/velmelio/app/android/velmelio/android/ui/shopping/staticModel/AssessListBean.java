/*
 * Response holding a list of reviews. Each DataBeanX has the reviewer's userId, userName and
 * avatar, the content, a float star, an int createTime, goodsName, orderGoodsId, url, countAssess
 * and a nested data list. The name data is used at two levels: the top-level list holds the
 * reviews, and each review's own list holds DataBean entries.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import java.io.Serializable;
import java.util.List;

public class AssessListBean implements Serializable {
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
        private String avatar;
        private String content;
        private int countAssess;
        private int createTime;
        /**
         * Named like the outer list but typed DataBeanX.DataBean, the inner type whose only field
         * is content.
         */
        private List<DataBeanX.DataBean> data;
        private String goodsName;
        private String id;
        private String orderGoodsId;
        /**
         * star is a float, so a fractional score such as 4.5 is kept as is.
         */
        private float star;
        private String url;
        private String userId;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public int getCountAssess() {
            return countAssess;
        }

        public int getCreateTime() {
            return createTime;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getId() {
            return id;
        }

        public String getOrderGoodsId() {
            return orderGoodsId;
        }

        public float getStar() {
            return star;
        }

        public String getUrl() {
            return url;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /** A reply of the shop to the review. */
        public static class DataBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
