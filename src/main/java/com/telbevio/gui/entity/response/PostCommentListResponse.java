/*
 * Pages PostCommentList entries on top of BaseResponse with an int haveNext flag and a
 * firstTimestamp, all with getters and setters.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class PostCommentListResponse extends BaseResponse {
    private int haveNext = 0;
    /**
     * Has no initializer, so getPostCommentLists returns null until setPostCommentLists runs.
     */
    private List<PostCommentList> postCommentLists;
    private Long firstTimestamp = 0l;

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<PostCommentList> getPostCommentLists() {
        return postCommentLists;
    }

    public void setPostCommentLists(List<PostCommentList> postCommentLists) {
        this.postCommentLists = postCommentLists;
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
