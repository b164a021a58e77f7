package com.telbevio.gui.entity.response;

/**
 * The reply to a new post comment.
 */
public class PostCommentResponse extends BaseResponse {
}
