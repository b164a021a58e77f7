package com.telbevio.gui.entity.request;

/**
 * A suggestion or comment from the user, with a QQ number to answer to.
 */
public class FeedbackRequest extends BaseRequest {

    private String extra;
    private String qq;
    private String content;

    public FeedbackRequest(String extra, String qq, String content) {
        super("111");
        this.extra = extra;
        this.qq = qq;
        this.content = content;
    }
}
