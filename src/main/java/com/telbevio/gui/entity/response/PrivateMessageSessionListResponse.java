/*
 * Read-only page of PrivateMessageSessionList entries with an int haveNext defaulting to 0 and a
 * firstTimestamp defaulting to 0L.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class PrivateMessageSessionListResponse extends BaseResponse {
    private int haveNext = 0;
    /**
     * No initializer or setter, so the getter returns null unless the list is filled from outside.
     */
    private List<PrivateMessageSessionList> privateMessageSessionLists;
    private Long firstTimestamp = 0l;

    public int getHaveNext() {
        return haveNext;
    }

    public List<PrivateMessageSessionList> getPrivateMessageSessionLists() {
        return privateMessageSessionLists;
    }

    public Long getFirstTimestamp() {
        return firstTimestamp;
    }
}
