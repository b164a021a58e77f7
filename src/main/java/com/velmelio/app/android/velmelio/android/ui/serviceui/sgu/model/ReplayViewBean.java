/*
 * One reply in a comment thread: id, author id, name and face, content, an int createTime, and the
 * id and name of the user it answers. Both comment adapters format createTime with CreateTimeUtil
 * mode 2. They also treat a null replyUserName as a reply to nobody in particular.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;

public class ReplayViewBean implements Serializable {
    private String id;
    private String userId;
    private String userName;
    private String userFace;
    private String content;
    /**
     * Kept as an int and passed straight to CreateTimeUtil.time by the adapters.
     */
    private int createTime;
    private String replyUserId;
    private String replyUserName;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserFace() {
        return userFace;
    }

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }
}
