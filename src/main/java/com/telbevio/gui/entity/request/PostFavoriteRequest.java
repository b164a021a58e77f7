/*
 * Favorites or unfavorites a post under code "308"; the constructor maps the boolean true to
 * actionType 1 and false to 2.
 */
package com.telbevio.gui.entity.request;

public class PostFavoriteRequest extends BaseRequest {

    private Long postId;
    private int actionType;//1.favorite 2.cancel favorite

    public PostFavoriteRequest(Long postId, boolean favorite) {
        super("308");
        this.postId = postId;
        this.actionType = favorite ? 1 : 2;
    }
}
