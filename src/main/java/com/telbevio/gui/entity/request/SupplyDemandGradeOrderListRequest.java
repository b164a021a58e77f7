package com.telbevio.gui.entity.request;

/**
 * One page of the user's pin orders (status -1 = all).
 */
public class SupplyDemandGradeOrderListRequest extends BaseRequest {

    private int pageSize;
    private int pageNum;
    private int status;

    public SupplyDemandGradeOrderListRequest(int pageSize, int pageNum, int status) {
        super("520");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.status = status;
    }
}
