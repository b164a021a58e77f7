/*
 * Pages PrivateMessageList entries on top of BaseResponse with an int haveNext flag and a
 * firstTimestamp, all with getters and setters.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class PrivateMessageListResponse extends BaseResponse {
    private int haveNext = 0;
    /**
     * Has no initializer, so getPrivateMessageLists returns null until setPrivateMessageLists
     * runs.
     */
    private List<PrivateMessageList> privateMessageLists;
    private Long firstTimestamp = 0l;

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<PrivateMessageList> getPrivateMessageLists() {
        return privateMessageLists;
    }

    public void setPrivateMessageLists(List<PrivateMessageList> privateMessageLists) {
        this.privateMessageLists = privateMessageLists;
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
