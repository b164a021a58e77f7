/*
 * Read-only page of favorite NewsList entries with an int haveNext defaulting to 0; the list stays
 * null unless filled from outside.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class NewsFavoriteListResponse extends BaseResponse {
    private int haveNext = 0;
    private List<NewsList> newsFavoriteLists;

    public int getHaveNext() {
        return haveNext;
    }

    public List<NewsList> getNewsFavoriteLists() {
        return newsFavoriteLists;
    }
}
