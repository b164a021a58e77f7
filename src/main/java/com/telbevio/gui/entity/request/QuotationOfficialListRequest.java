/*
 * Paged request under code "801"; page size and page number are fixed at construction.
 */
package com.telbevio.gui.entity.request;

public class QuotationOfficialListRequest extends BaseRequest {

    private int pageSize;
    private int pageNum;

    public QuotationOfficialListRequest(int pageSize, int pageNum) {
        super("801");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
