/*
 * Paged request whose annotation and constructor both carry code "803"; page size and page number
 * are set only at construction.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "803")
public class QuotationNetworkListRequest extends BaseRequest {

    private int pageSize;
    private int pageNum;

    public QuotationNetworkListRequest(int pageSize, int pageNum) {
        super("803");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
