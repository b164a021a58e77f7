/*
 * Pages PostList entries on top of BaseResponse together with an optional FeedAd, an int haveNext
 * flag and a firstTimestamp, all readable and writable.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class PostListResponse extends BaseResponse {
    /**
     * Null by default, so getFeedAd returns null when no ad has been set.
     */
    private FeedAd feedAd = null;
    private int haveNext = 0;
    /**
     * Empty ArrayList by default, so getPostLists is non-null until setPostLists is passed null.
     */
    private List<PostList> postLists = new ArrayList<>();
    private Long firstTimestamp = 0l;

    public FeedAd getFeedAd() {
        return feedAd;
    }

    public void setFeedAd(FeedAd feedAd) {
        this.feedAd = feedAd;
    }

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<PostList> getPostLists() {
        return postLists;
    }

    public void setPostLists(List<PostList> postLists) {
        this.postLists = postLists;
    }

    public Long getFirstTimestamp() {
        return firstTimestamp;
    }

    public void setFirstTimestamp(Long firstTimestamp) {
        this.firstTimestamp = firstTimestamp;
    }
}
