/*
 * Models a special-zone response: data carries the zone title and title image plus a list of
 * sections. Each section has the same flags, title, images, end time and model fields as a
 * home-page section, and holds goods with only a cover and an id. ZhangChangImageFourGrid and its
 * subclasses bind those goods, using goodsCover for the image and id as the goods id.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model;

import java.io.Serializable;
import java.util.List;

public class ZhuangChangBean implements Serializable {
    private int status;
    private String message;
    private DataBeanXX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX implements Serializable {
        private List<DataBeanX> data;
        /**
         * Zone-level title and titleImg, separate from the title and titleImg each section
         * carries.
         */
        private String title;
        private String titleImg;

        public List<DataBeanX> getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public static class DataBeanX implements Serializable {
            private String adverceImg;
            /**
             * Fully qualified path to the goods class below, which has no name or price fields,
             * unlike the home-page goods.
             */
            private List<DataBeanXX.DataBeanX.DataBean> data;
            private String endTime;
            private String hostVal;
            /**
             * Int flags whose values this class gives no meaning.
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

            public List<DataBeanXX.DataBeanX.DataBean> getData() {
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
                private String goodsCover;
                /**
                 * Fills the role goodsId has in HomePagerStyleDataBean: the grid sends it as the
                 * "goodsId" extra.
                 */
                private String id;

                public String getGoodsCover() {
                    return goodsCover;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
