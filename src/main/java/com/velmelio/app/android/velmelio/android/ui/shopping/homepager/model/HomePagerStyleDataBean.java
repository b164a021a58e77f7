/*
 * Models the mall home's layout response: a list of sections, each with display flags, a title,
 * optional title and advert images, an end time and its own goods list. Each goods item carries a
 * cover, an id, a name and two prices. HomePagerStyleImageFourGrid and its subclasses bind those
 * goods, using goodsCover for the image and goodsId for the tap.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model;

import java.io.Serializable;
import java.util.List;

public class HomePagerStyleDataBean implements Serializable {
    private int status;
    private String message;
    private List<DataBeanX> data;
    /**
     * A long, while each section's endTime is a String, so comparing them needs endTime parsed
     * first.
     */
    private long time;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public static class DataBeanX implements Serializable {
        private String adverceImg;
        /**
         * Qualified as DataBeanX.DataBean because the goods class is nested in this section class.
         */
        private List<DataBeanX.DataBean> data;
        private String endTime;
        private String hostVal;
        /**
         * These four flags are plain ints; this class maps none of their values.
         */
        private int indexType;
        private int isCountdown;
        private int isShowimg;
        private int isTitleimg;
        private String model;
        private String title;
        private String titleImg;

        public String getAdverceImg() {
            return adverceImg;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getHostVal() {
            return hostVal;
        }

        public int getIndexType() {
            return indexType;
        }

        public int getIsCountdown() {
            return isCountdown;
        }

        public int getIsShowimg() {
            return isShowimg;
        }

        public int getIsTitleimg() {
            return isTitleimg;
        }

        public String getModel() {
            return model;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public static class DataBean implements Serializable {
            /**
             * Both prices are ints, so neither can hold a fraction of a unit.
             */
            private int discountPrice;
            private String goodsCover;
            /**
             * The value the image grids put under the "goodsId" extra when a tile is tapped.
             */
            private String goodsId;
            private String name;
            private int originalPrice;

            public int getDiscountPrice() {
                return discountPrice;
            }

            public String getGoodsCover() {
                return goodsCover;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getName() {
                return name;
            }

            public int getOriginalPrice() {
                return originalPrice;
            }
        }
    }
}
