/*
 * Pages NewsCommentList entries on top of BaseResponse with an int haveNext flag and a
 * firstTimestamp, all with getters and setters.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class NewsCommentListResponse extends BaseResponse {
    private int haveNext = 0;
    /**
     * Has no initializer, so getNewsCommentLists returns null until setNewsCommentLists runs.
     */
    private List<NewsCommentList> newsCommentLists;
    private Long firstTimestamp = 0l;

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<NewsCommentList> getNewsCommentLists() {
        return newsCommentLists;
    }

    public void setNewsCommentLists(List<NewsCommentList> newsCommentLists) {
        this.newsCommentLists = newsCommentLists;
    }

    public Long getFirstTimestamp() {
        return firstTimestamp;
    }

    /**
     * Accepts null, which replaces the 0L default.
     */
    public void setFirstTimestamp(Long firstTimestamp) {
        this.firstTimestamp = firstTimestamp;
    }
}
