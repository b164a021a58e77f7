/*
 * Paged request under code "903" keyed by a recipient user id, which also carries an ordering and
 * a first timestamp, all set at construction.
 */
package com.telbevio.gui.entity.request;

public class PrivateMessageListRequest extends BaseRequest {

    private Long toUserId;
    private int pageSize;
    private int pageNum;
    private int orderedBy;
    /**
     * The constructor overwrites this 0L default, null included.
     */
    private Long firstTimestamp = 0L;

    public PrivateMessageListRequest(Long toUserId, int pageSize, int pageNum, int orderedBy, Long firstTimestamp) {
        super("903");
        this.toUserId = toUserId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.orderedBy = orderedBy;
        this.firstTimestamp = firstTimestamp;
    }
}
