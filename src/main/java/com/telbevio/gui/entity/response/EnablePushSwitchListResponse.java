/*
 * Holds four int push-switch values on top of BaseResponse, covering comment and reply pushes for
 * posts and for news, each with a plain getter and setter.
 */
package com.telbevio.gui.entity.response;

public class EnablePushSwitchListResponse extends BaseResponse {
    /**
     * 贴子评论推送
     */
    private int enablePostCommentPush;

    /**
     * 贴子回复推送
     */
    private int enablePostCommentReplyPush;

    /**
     * 资讯评论推送
     */
    private int enableNewsCommentPush;

    /**
     * 资讯回复推送
     */
    private int enableNewsCommentReplyPush;

    /**
     * Returns 0 when nothing has set the field, because int fields default to zero; the code
     * itself gives no other meaning to particular values.
     */
    public int getEnablePostCommentPush() {
        return enablePostCommentPush;
    }

    public void setEnablePostCommentPush(int enablePostCommentPush) {
        this.enablePostCommentPush = enablePostCommentPush;
    }

    public int getEnablePostCommentReplyPush() {
        return enablePostCommentReplyPush;
    }

    public void setEnablePostCommentReplyPush(int enablePostCommentReplyPush) {
        this.enablePostCommentReplyPush = enablePostCommentReplyPush;
    }

    public int getEnableNewsCommentPush() {
        return enableNewsCommentPush;
    }

    public void setEnableNewsCommentPush(int enableNewsCommentPush) {
        this.enableNewsCommentPush = enableNewsCommentPush;
    }

    public int getEnableNewsCommentReplyPush() {
        return enableNewsCommentReplyPush;
    }

    public void setEnableNewsCommentReplyPush(int enableNewsCommentReplyPush) {
        this.enableNewsCommentReplyPush = enableNewsCommentReplyPush;
    }
}
