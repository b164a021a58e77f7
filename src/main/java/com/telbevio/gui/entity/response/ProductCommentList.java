/*
 * Holds one product comment as plain fields: its id, the author's name and avatar address, the
 * text and the time. Getters return exactly what the setters stored.
 */
package com.telbevio.gui.entity.response;

/**
 * One comment on a product.
 */
public class ProductCommentList {

    /**
     * Boxed Long: it reads as null until set, and unboxing that null throws NullPointerException.
     */
    private Long id;
    private String userName;
    private String userAvatarUrl;
    private String content;
    /**
     * Stored as text and never parsed here.
     */
    private String createdAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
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
