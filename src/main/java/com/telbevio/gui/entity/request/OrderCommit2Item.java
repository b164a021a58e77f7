/*
 * A plain item that does not extend BaseRequest, so it carries no call code or session token of
 * its own; it travels only inside a request that does.
 */
package com.telbevio.gui.entity.request;

/**
 * One product and its number in a buy-now order.
 */
public class OrderCommit2Item {

    private Long productId;
    private int num;

    /**
     * Leaves productId null and num 0 until the setters fill them.
     */
    public OrderCommit2Item() {
    }

    public OrderCommit2Item(Long productId, int num) {
        this.productId = productId;
        this.num = num;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
