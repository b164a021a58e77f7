/*
 * Read-only page of PostList entries with an int haveNext and a firstTimestamp defaulting to 0L;
 * the class has no setters.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class MinePostListResponse extends BaseResponse {
    private int haveNext = 0;
    /**
     * Null unless filled from outside, since it has neither an initializer nor a setter.
     */
    private List<PostList> minePostLists;
    private Long firstTimestamp = 0l;

    public int getHaveNext() {
        return haveNext;
    }

    public List<PostList> getMinePostLists() {
        return minePostLists;
    }

    public Long getFirstTimestamp() {
        return firstTimestamp;
    }
}
