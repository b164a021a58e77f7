/*
 * One private message row: messageType decides whether content is read as text or as a file URL,
 * and the sender's id, name and avatar come with each row, so a list needs no separate user
 * lookup.
 */
package com.telbevio.gui.entity.response;

/**
 * One private message: type 1 text, 2 voice, 3 image (content is the text or the file URL).
 */
public class PrivateMessageList {

    private Long id;
    /**
     * An int, 0 when unset, which matches none of the three kinds in the class comment.
     */
    private int messageType;
    private String content;
    private String createdAt;
    /**
     * A primitive long like LoginResponse.id, so the two compare with == without unboxing.
     */
    private long fromUserId;
    private String fromUserName;
    private String fromUserAvatarUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserAvatarUrl() {
        return fromUserAvatarUrl;
    }

    public void setFromUserAvatarUrl(String fromUserAvatarUrl) {
        this.fromUserAvatarUrl = fromUserAvatarUrl;
    }
}
