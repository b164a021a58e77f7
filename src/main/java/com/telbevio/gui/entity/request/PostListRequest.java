/*
 * Pages posts under request code "303", optionally filtered by keyword and category. The
 * five-argument constructor leaves keyword at the empty string, and the six-argument one replaces
 * it, even with null. All six fields have getters and setters.
 */
package com.telbevio.gui.entity.request;

public class PostListRequest extends BaseRequest {
    private String keyword = "";
    private int pageSize;
    private int pageNum;
    /**
     * Unlike the category field of NewsListRequest, this one has no -1L default, so whatever the
     * constructor receives, null included, is kept.
     */
    private Long categoryId;
    private int orderedBy;
    /**
     * Both constructors overwrite this field, so the 0L initializer never survives construction.
     */
    private Long firstTimestamp = 0L;

    /**
     * The five-argument form, for browsing without a search term.
     */
    public PostListRequest(int pageSize, int pageNum, Long categoryId, int orderedBy, Long firstTimestamp) {
        super("303");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.categoryId = categoryId;
        this.orderedBy = orderedBy;
        this.firstTimestamp = firstTimestamp;
    }

    public PostListRequest(String keyword, int pageSize, int pageNum, Long categoryId, int orderedBy, Long firstTimestamp) {
        super("303");
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.categoryId = categoryId;
        this.orderedBy = orderedBy;
        this.firstTimestamp = firstTimestamp;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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
