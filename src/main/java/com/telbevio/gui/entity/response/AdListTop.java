/*
 * Read-only entry with a user id, a news id, a title defaulting to empty and an image URL; the
 * primitive long ids box to Long, so those getters never return null.
 */
package com.telbevio.gui.entity.response;

public class AdListTop {
    private long userId;
    private long newsId;
    private String title = "";
    private String adImgUrl;

    public String getTitle() {
        return title;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getNewsId() {
        return newsId;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }
}
