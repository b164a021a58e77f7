/*
 * Carries one page of product comments together with whatever BaseResponse holds.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

/**
 * One page of a product's comments.
 */
public class ProductCommentListResponse extends BaseResponse {

    /**
     * An int, not a boolean, so it reads 0 until set and callers compare it as a number.
     */
    private int haveNext;
    private List<ProductCommentList> productCommentLists;

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<ProductCommentList> getProductCommentLists() {
        return productCommentLists;
    }

    public void setProductCommentLists(List<ProductCommentList> productCommentLists) {
        this.productCommentLists = productCommentLists;
    }
}
