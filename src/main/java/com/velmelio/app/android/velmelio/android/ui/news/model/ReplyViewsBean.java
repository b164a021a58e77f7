/*
 * Holds one reply under a comment: its text and id, the author's id and name, and the id and name
 * of the user it answers. All six fields are read-only Strings, so changing a reply means putting
 * a new object in its place in the comment's list.
 */
package com.velmelio.app.android.velmelio.android.ui.news.model;

import java.io.Serializable;

public class ReplyViewsBean implements Serializable {
    private String content;
    private String id;
    private String replyUserId;
    private String replyUserName;
    private String userId;
    private String userName;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
