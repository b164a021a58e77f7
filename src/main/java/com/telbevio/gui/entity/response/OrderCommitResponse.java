/*
 * Returns the new orderId as a primitive long; OrderCommit2Response extends this class, so both
 * commit replies share getOrderId.
 */
package com.telbevio.gui.entity.response;

/**
 * The committed order.
 */
public class OrderCommitResponse extends BaseResponse {

    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
