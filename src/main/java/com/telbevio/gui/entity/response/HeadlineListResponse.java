/*
 * Wraps a list of HeadlineList entries on top of BaseResponse.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class HeadlineListResponse extends BaseResponse {
    /**
     * Starts as an empty ArrayList, so the getter returns non-null until the setter is passed
     * null.
     */
    private List<HeadlineList> headlineLists = new ArrayList<>();

    public List<HeadlineList> getHeadlineLists() {
        return headlineLists;
    }

    public void setHeadlineLists(List<HeadlineList> headlineLists) {
        this.headlineLists = headlineLists;
    }
}
