/*
 * Holds one comment on a supply or demand post: the comment and author ids, the author's name and
 * avatar, the text, the time, a like count, and the author and text of the comment it answers. All
 * fields but the last two have both a getter and a setter. Those two have getters only and start
 * as "" rather than null.
 */
package com.telbevio.gui.entity.response;

/**
 * One comment on a supply or demand post.
 */
public class SupplyDemandCommentList {

    /**
     * Both ids are boxed Long, null until set.
     */
    private Long commentId;
    private Long userId;
    private String userName;
    private String userAvatarUrl;
    private String content;
    private String createdAt;
    /**
     * Boxed Long: null until set, so adding 1 to it for a new like unboxes it and throws
     * NullPointerException when it is null.
     */
    private Long likeNum;
    /** The comment this one answers: its author and text ("" for a comment on the post itself). */
    private String parentUserName = "";
    private String parentContent = "";

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public Long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Long likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * No setter exists for these two fields in this class, so within it their values come only
     * from the "" initializers, and callers can test isEmpty() without a null check.
     */
    public String getParentUserName() {
        return parentUserName;
    }

    public String getParentContent() {
        return parentContent;
    }
}
