package com.telbevio.gui.entity.response;

/**
 * The reply to a new news comment.
 */
public class NewsCommentResponse extends BaseResponse {
}
