/*
 * Wraps a list of NewsCategoryList entries on top of BaseResponse.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class NewsCategoryListResponse extends BaseResponse {
    /**
     * No initializer, so the getter returns null until the setter runs.
     */
    private List<NewsCategoryList> newsCategoryLists;

    public List<NewsCategoryList> getNewsCategoryLists() {
        return newsCategoryLists;
    }

    public void setNewsCategoryLists(List<NewsCategoryList> newsCategoryLists) {
        this.newsCategoryLists = newsCategoryLists;
    }
}
