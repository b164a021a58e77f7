/*
 * Paged request under code "310" that holds only page size and page number, both set at
 * construction.
 */
package com.telbevio.gui.entity.request;

public class PostFavoriteListRequest extends BaseRequest {

    private int pageSize;
    private int pageNum;

    public PostFavoriteListRequest(int pageSize, int pageNum) {
        super("310");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
