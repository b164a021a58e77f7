/*
 * Paged list request under code "309" that also carries a category id, an ordering and a first
 * timestamp.
 */
package com.telbevio.gui.entity.request;

public class MinePostListRequest extends BaseRequest {

    /**
     * The constructor always reassigns these fields, so the -1L and 0L initializers never survive
     * construction, and a null argument stays null.
     */
    private Long categoryId = -1L;
    private Long firstTimestamp = 0L;
    private int pageSize;
    private int pageNum;
    private int orderedBy;

    public MinePostListRequest(int pageSize, int pageNum, Long categoryId, int orderedBy, Long firstTimestamp) {
        super("309");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.categoryId = categoryId;
        this.orderedBy = orderedBy;
        this.firstTimestamp = firstTimestamp;
    }
}
