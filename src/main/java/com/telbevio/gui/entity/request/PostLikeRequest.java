/*
 * Like request under code "305" for one post. actionType is stored as given rather than derived
 * from a boolean as in the favorite requests, and accessors expose both fields.
 */
package com.telbevio.gui.entity.request;

public class PostLikeRequest extends BaseRequest {
    private Long postId;
    private int actionType;

    public PostLikeRequest(Long postId, int actionType) {
        super("305");
        this.postId = postId;
        this.actionType = actionType;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
