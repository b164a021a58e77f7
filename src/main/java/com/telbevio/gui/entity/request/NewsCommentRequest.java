package com.telbevio.gui.entity.request;

/**
 * A comment on a news item; parentCommentId -1 for a top-level one.
 */
public class NewsCommentRequest extends BaseRequest {

    private long newsId;
    private long parentCommentId;
    private String content;

    public NewsCommentRequest(long newsId, long parentCommentId, String content) {
        super("406");
        this.newsId = newsId;
        this.parentCommentId = parentCommentId;
        this.content = content;
    }
}
