/*
 * Holds one goods' review as the buyer edits it. The goods and order-goods ids are fixed by the
 * constructor, while anonymous, content, star and url each have a setter. content starts empty and
 * star at five, so reading them before any edit gives empty text and five, not null and zero.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import java.io.Serializable;

public class AssessDataBean implements Serializable {
    /**
     * Reads 0 until setAnonymous is called; the int carries whatever flag value the caller stores.
     */
    private int anonymous;
    private String content = "";
    private String goodsId;
    private String orderGoodsId;
    /** The review's stars: five, as the rating bar shows them until the buyer changes them. */
    private float star = 5;
    private String url;

    public AssessDataBean(String goodsId, String orderGoodsId) {
        this.goodsId = goodsId;
        this.orderGoodsId = orderGoodsId;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
