/*
 * Carries one entry of a message-centre chat as eleven text fields, read back only through
 * getters. Nothing in the class assigns a field, so each stays null until the fields are written
 * directly, as Java deserialization does.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;

public class MineMsgChatContentBean implements Serializable {
    private String discountPrice;
    private String goodsCover;
    private String goodsId;
    private String img;
    /**
     * Flags such as isOnline and isShowTime, and the time and the price, are held as strings, so
     * callers compare or parse the text themselves and must allow for null.
     */
    private String isOnline;
    private String isShowTime;
    private String message;
    private String name;
    private String time;
    private String type;
    private String url;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getImg() {
        return img;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getIsShowTime() {
        return isShowTime;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
