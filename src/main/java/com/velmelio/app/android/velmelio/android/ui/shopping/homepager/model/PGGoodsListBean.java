/*
 * Holds a list of goods inside a status/message envelope. Each item has a cover, an id, a name,
 * two int prices, and a width and height stored as strings.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model;

import java.io.Serializable;
import java.util.List;

public class PGGoodsListBean implements Serializable {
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
        private int discountPrice;
        private String goodsCover;
        /**
         * Width and height are Strings, so layout math first needs Integer.parseInt or similar,
         * which throws NumberFormatException on null or non-numeric text.
         */
        private String height;
        private String id;
        private String name;
        private int originalPrice;
        private String width;

        public int getDiscountPrice() {
            return discountPrice;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public String getWidth() {
            return width;
        }
    }
}
