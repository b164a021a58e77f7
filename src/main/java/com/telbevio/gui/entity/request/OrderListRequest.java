package com.telbevio.gui.entity.request;

/**
 * One page of the user's orders of a type.
 */
public class OrderListRequest extends BaseRequest {

    private int pageSize;
    private int pageNum;
    private int type;

    public OrderListRequest(int pageSize, int pageNum, int type) {
        super("606");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.type = type;
    }
}
