/*
 * Carries one page of products together with whatever BaseResponse holds.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

/**
 * One page of products.
 */
public class ProductListResponse extends BaseResponse {

    /**
     * An int that reads 0 until set; callers compare it as a number.
     */
    private int haveNext;
    private List<ProductList> productLists;

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<ProductList> getProductLists() {
        return productLists;
    }

    public void setProductLists(List<ProductList> productLists) {
        this.productLists = productLists;
    }
}
