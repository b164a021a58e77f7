/*
 * Response listing businesses. Each DataBeanX has an id, a name, a logo, a description and its own
 * data list of items, each with an id, a goodsCover and an int discountPrice. As in
 * AssessListBean, data names both the outer and the inner list.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import java.io.Serializable;
import java.util.List;

public class BusinesslistBean implements Serializable {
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
         * The inner list sits beside the business fields, so one response brings each business
         * together with its items.
         */
        private List<DataBeanX.DataBean> data;
        private String description;
        private String id;
        private String logo;
        private String name;

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public static class DataBean implements Serializable {
            /**
             * An int like the prices in GoodsListBean and GoodsDetailsBean.
             */
            private int discountPrice;
            private String goodsCover;
            private String id;

            public int getDiscountPrice() {
                return discountPrice;
            }

            public String getGoodsCover() {
                return goodsCover;
            }

            public String getId() {
                return id;
            }
        }
    }
}
