package com.telbevio.gui.entity.request;

/**
 * The details of one news item.
 */
public class NewsDetailsRequest extends BaseRequest {

    private long newsId;

    public NewsDetailsRequest(long newsId) {
        super("404");
        this.newsId = newsId;
    }
}
