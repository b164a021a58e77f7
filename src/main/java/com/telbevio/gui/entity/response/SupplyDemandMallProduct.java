/*
 * Holds one supply mall product's id, name and image address.
 */
package com.telbevio.gui.entity.response;

/**
 * One product of the supply mall.
 */
public class SupplyDemandMallProduct {

    /**
     * A primitive long that reads 0 until set, unlike the boxed Long product id of ProductList.
     */
    private long productId;
    private String name;
    private String imgUrl;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
