/*
 * Paged request under code "902" with an ordering and a first timestamp but no user id; the
 * constructor overwrites the 0L default.
 */
package com.telbevio.gui.entity.request;

public class PrivateMessageSessionListRequest extends BaseRequest {

    private int pageSize;
    private int pageNum;
    private int orderedBy;
    private Long firstTimestamp = 0L;

    public PrivateMessageSessionListRequest(int pageSize, int pageNum, int orderedBy, Long firstTimestamp) {
        super("902");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.orderedBy = orderedBy;
        this.firstTimestamp = firstTimestamp;
    }
}
