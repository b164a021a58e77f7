/*
 * Pairs a product id with a quantity; neither value is checked or exposed here.
 */
package com.telbevio.gui.entity.request;

public class OrderCommitItem {
    private int num;
    private Long productId;

    public OrderCommitItem(Long productId, int num) {
        this.num = num;
        this.productId = productId;
    }
}
