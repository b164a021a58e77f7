/*
 * Pages through the comments of one post under request code "307". The constructor sets every
 * field, and the getters and setters let a caller change a value such as the page number before
 * the object is used again.
 */
package com.telbevio.gui.entity.request;

public class PostCommentListRequest extends BaseRequest {
    private Long postId;
    private int pageSize;
    private int pageNum;
    private int orderedBy;
    /**
     * The constructor overwrites this 0L initializer, so a null passed there leaves the field
     * null.
     */
    private Long firstTimestamp = 0L;

    public PostCommentListRequest(Long postId, int pageSize, int pageNum, int orderedBy, Long firstTimestamp) {
        super("307");
        this.postId = postId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.orderedBy = orderedBy;
        this.firstTimestamp = firstTimestamp;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * There is no range check, so any int, including zero or a negative value, is stored.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getOrderedBy() {
        return orderedBy;
    }

    public void setOrderedBy(int orderedBy) {
        this.orderedBy = orderedBy;
    }

    public Long getFirstTimestamp() {
        return firstTimestamp;
    }

    public void setFirstTimestamp(Long firstTimestamp) {
        this.firstTimestamp = firstTimestamp;
    }
}
