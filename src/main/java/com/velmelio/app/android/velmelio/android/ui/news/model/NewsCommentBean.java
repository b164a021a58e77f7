/*
 * Holds one comment as a serializable object: its text, author, time, dig count and dig status,
 * and the replies under it as a list of ReplyViewsBean. Only the dig count, dig status, reply
 * count and reply list have setters. Those are the only values a screen can change in place after
 * the object is built; the text and author fields are read-only here.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;
import java.util.List;

public class NewsCommentBean implements Serializable {
    private String content;
    /**
     * Boxed, unlike the int createTime of NewsCommentCallBackBean, so getCreateTime can return
     * null, and unboxing that into an int would throw a NullPointerException.
     */
    private Integer createTime;
    private int digNum;
    private int digStatus;
    private String id;
    private int replyNum;
    private List<ReplyViewsBean> replyViews;
    private String userAvatar;
    private String userId;
    private String userName;

    public String getContent() {
        return content;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public int getDigNum() {
        return digNum;
    }

    public void setDigNum(int digNum) {
        this.digNum = digNum;
    }

    public int getDigStatus() {
        return digStatus;
    }

    public void setDigStatus(int digStatus) {
        this.digStatus = digStatus;
    }

    public String getId() {
        return id;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public List<ReplyViewsBean> getReplyViews() {
        return replyViews;
    }

    public void setReplyViews(List<ReplyViewsBean> replyViews) {
        this.replyViews = replyViews;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
