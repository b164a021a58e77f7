/*
 * One page of OrderList rows plus haveNext, an int rather than a boolean; the next page comes from
 * another OrderListRequest with a different pageNum.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListResponse extends BaseResponse {

    private int haveNext;
    private List<OrderList> orderLists;

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<OrderList> getOrderLists() {
        return orderLists;
    }

    public void setOrderLists(List<OrderList> orderLists) {
        this.orderLists = orderLists;
    }
}
