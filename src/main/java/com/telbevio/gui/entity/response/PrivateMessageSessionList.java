/*
 * Holds one conversation row as plain fields: the other user's id, name and avatar address, plus
 * the last message's text and time. Each field is read and written only through its own getter and
 * setter, with no checks or conversion between them.
 */
package com.telbevio.gui.entity.response;

/**
 * One conversation: the other user and the last message.
 */
public class PrivateMessageSessionList {

    /**
     * Boxed Long, so an unset id reads as null, and unboxing that null into a long throws
     * NullPointerException.
     */
    private Long toUserId;
    private String toUserName;
    private String toUserAvatarUrl;
    private String content;
    /**
     * Kept as text; nothing here parses it, so its format is whatever the setter was given.
     */
    private String createdAt;

    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserAvatarUrl() {
        return toUserAvatarUrl;
    }

    public void setToUserAvatarUrl(String toUserAvatarUrl) {
        this.toUserAvatarUrl = toUserAvatarUrl;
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
}
