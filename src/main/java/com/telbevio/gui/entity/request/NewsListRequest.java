/*
 * Searches or pages news under request code "403", which both the annotation and the constructors
 * carry. The two constructors differ only in focus: the six-argument one leaves focus at -1, and
 * the seven-argument one overwrites it. Both assign every other field, so those initializers never
 * survive construction. Getters and setters expose all seven fields.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "403")
public class NewsListRequest extends BaseRequest {
    /**
     * Stays -1 unless the seven-argument constructor or setFocus assigns it.
     */
    private int focus = -1;
    /**
     * The constructor argument replaces this value, so a null keyword stays null instead of
     * falling back to the empty string.
     */
    private String keyword = "";
    private int pageSize;
    private int pageNum;
    private Long categoryId = -1L;
    private int orderedBy;
    private Long firstTimestamp = 0L;

    public NewsListRequest(String keyword, int pageSize, int pageNum, Long categoryId, int orderedBy, Long firstTimestamp) {
        super("403");
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.categoryId = categoryId;
        this.orderedBy = orderedBy;
        this.firstTimestamp = firstTimestamp;
    }

    public NewsListRequest(String keyword, int pageSize, int pageNum, Long categoryId, int orderedBy, Long firstTimestamp, int focus) {
        super("403");
        this.focus = focus;
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.categoryId = categoryId;
        this.orderedBy = orderedBy;
        this.firstTimestamp = firstTimestamp;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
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
