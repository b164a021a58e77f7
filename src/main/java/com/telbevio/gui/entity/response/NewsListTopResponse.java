/*
 * Wraps a list of AdListTop entries, stored as newsListTops, on top of BaseResponse.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class NewsListTopResponse extends BaseResponse {
    /**
     * Empty by default, so the getter is non-null until the setter receives null.
     */
    private List<AdListTop> newsListTops = new ArrayList<>();

    public List<AdListTop> getNewsListTops() {
        return newsListTops;
    }

    public void setNewsListTops(List<AdListTop> newsListTops) {
        this.newsListTops = newsListTops;
    }
}
