/*
 * Pre-commit request under code "604" carrying a province code and a list of OrderCommitItem
 * entries; the list is kept by reference.
 */
package com.telbevio.gui.entity.request;

import java.util.List;

public class OrderCommitPreRequest extends BaseRequest {
    private String provinceCode;
    private List<OrderCommitItem> orderCommitPreItems;

    public OrderCommitPreRequest(String provinceCode, List<OrderCommitItem> orderCommitPreItems) {
        super("604");
        this.provinceCode = provinceCode;
        this.orderCommitPreItems = orderCommitPreItems;
    }
}
