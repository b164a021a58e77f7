/*
 * Holds one comment with the same author, text, time and dig fields as NewsCommentBean but with no
 * replies or reply count. Only the dig count and dig status can change after it is built. Its
 * createTime is a primitive int, so it reads 0 rather than null when it was never set.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;

public class NewsCommentCallBackBean implements Serializable {
    private String content;
    private int createTime;
    private int digNum;
    private int digStatus;
    private String id;
    private String userAvatar;
    private String userId;
    private String userName;

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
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
