/*
 * Read-only page of favorite PostList entries with an int haveNext defaulting to 0; the list stays
 * null unless filled from outside.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class PostFavoriteListResponse extends BaseResponse {
    private int haveNext = 0;
    private List<PostList> postFavoriteLists;

    public int getHaveNext() {
        return haveNext;
    }

    public List<PostList> getPostFavoriteLists() {
        return postFavoriteLists;
    }
}
