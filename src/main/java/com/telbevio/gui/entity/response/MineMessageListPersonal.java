/*
 * A plain list row, not a BaseResponse; the pair messageType and extra is what lets a caller go
 * from the message to the item it is about.
 */
package com.telbevio.gui.entity.response;

/**
 * A message to the user; messageType 1-2 post, 3-4 news, 5 chat, 6-7 supply/demand, extra the id it is about.
 */
public class MineMessageListPersonal {

    private Long id;
    private int messageType;
    /**
     * A String even when it holds a numeric id, so a caller needing the id must parse it, e.g.
     * "1024" through Long.parseLong gives 1024L; a non-numeric value throws NumberFormatException.
     */
    private String extra;
    private String title;
    private String content;
    private String createdAt;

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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
