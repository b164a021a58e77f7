/*
 * Favorites or unfavorites a news item under code "408"; the constructor maps the boolean true to
 * actionType 1 and false to 2.
 */
package com.telbevio.gui.entity.request;

public class NewsFavoriteRequest extends BaseRequest {

    private Long newsId;
    private int actionType;//1.favorite 2.cancel favorite

    public NewsFavoriteRequest(Long newsId, boolean favorite) {
        super("408");
        this.newsId = newsId;
        this.actionType = favorite ? 1 : 2;
    }
}
