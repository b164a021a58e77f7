/*
 * Request under code "311" that pairs a post comment id with an action type; the constructor
 * stores both unchecked.
 */
package com.telbevio.gui.entity.request;

public class PostCommentLikeRequest extends BaseRequest {
    private Long postCommentId;
    private int actionType;

    public PostCommentLikeRequest(Long postCommentId, int actionType) {
        super("311");
        this.postCommentId = postCommentId;
        this.actionType = actionType;
    }
}
