/*
 * Request under code "411" that pairs a news comment id with an action type; the constructor
 * stores both unchecked.
 */
package com.telbevio.gui.entity.request;

public class NewsCommentLikeRequest extends BaseRequest {
    private Long newsCommentId;
    private int actionType;

    public NewsCommentLikeRequest(Long newsCommentId, int actionType) {
        super("411");
        this.newsCommentId = newsCommentId;
        this.actionType = actionType;
    }
}
