/*
 * Paged request under code "410" that holds only page size and page number, both set at
 * construction.
 */
package com.telbevio.gui.entity.request;

public class NewsFavoriteListRequest extends BaseRequest {

    private int pageSize;
    private int pageNum;

    public NewsFavoriteListRequest(int pageSize, int pageNum) {
        super("410");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
