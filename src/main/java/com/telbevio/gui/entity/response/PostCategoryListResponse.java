/*
 * Wraps a list of PostCategoryList entries on top of BaseResponse.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class PostCategoryListResponse extends BaseResponse {
    /**
     * No initializer, so the getter returns null until the setter runs.
     */
    private List<PostCategoryList> postCategoryLists;

    public List<PostCategoryList> getPostCategoryLists() {
        return postCategoryLists;
    }

    public void setPostCategoryLists(List<PostCategoryList> postCategoryLists) {
        this.postCategoryLists = postCategoryLists;
    }
}
