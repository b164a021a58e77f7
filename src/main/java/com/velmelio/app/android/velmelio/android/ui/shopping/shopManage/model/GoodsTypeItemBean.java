/*
 * Pairs a GoodsTypeBean with a string id in one mutable holder; the constructor sets both fields,
 * and each getter or setter reads or replaces one of them with no checks.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model;

public class GoodsTypeItemBean {

    private GoodsTypeBean goodsTypeBean;
    private String id;

    public GoodsTypeItemBean(GoodsTypeBean goodsTypeBean, String id) {
        this.goodsTypeBean = goodsTypeBean;
        this.id = id;
    }

    public GoodsTypeBean getGoodsTypeBean() {
        return goodsTypeBean;
    }

    public void setGoodsTypeBean(GoodsTypeBean goodsTypeBean) {
        this.goodsTypeBean = goodsTypeBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
