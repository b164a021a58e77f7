package com.telbevio.gui.entity.request;

/**
 * A comment on a post; parentCommentId -1 for a top-level one.
 */
public class PostCommentRequest extends BaseRequest {

    private long postId;
    private long parentCommentId;
    private String content;

    public PostCommentRequest(long postId, long parentCommentId, String content) {
        super("306");
        this.postId = postId;
        this.parentCommentId = parentCommentId;
        this.content = content;
    }
}
