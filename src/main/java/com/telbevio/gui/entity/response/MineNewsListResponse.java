/*
 * Read-only page of NewsList entries with an int haveNext and a firstTimestamp defaulting to 0L;
 * the class has no setters.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class MineNewsListResponse extends BaseResponse {
    private int haveNext = 0;
    /**
     * Null unless filled from outside, since it has neither an initializer nor a setter.
     */
    private List<NewsList> mineNewsLists;
    private Long firstTimestamp = 0l;

    public int getHaveNext() {
        return haveNext;
    }

    public List<NewsList> getMineNewsLists() {
        return mineNewsLists;
    }

    public Long getFirstTimestamp() {
        return firstTimestamp;
    }
}
