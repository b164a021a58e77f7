package com.telbevio.gui.entity.request;

/**
 * The details of one post.
 */
public class PostDetailsRequest extends BaseRequest {

    private long postId;

    public PostDetailsRequest(long postId) {
        super("304");
        this.postId = postId;
    }
}
