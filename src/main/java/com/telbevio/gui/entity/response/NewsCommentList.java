/*
 * Describes one comment on a news item: ids, author name and avatar, text and time, a like count,
 * and fields describing a parent comment.
 */
package com.telbevio.gui.entity.response;

public class NewsCommentList {
    private Long newsId;
    private Long commentId;
    private Long userId;
    private String userName;
    private String userAvatarUrl;
    private String content;
    private String commentTime;
    /**
     * Defaults to -1, and the three parent strings below default to empty, so these getters return
     * those values when no parent data was filled in.
     */
    private Long parentUserId = -1l;
    private String parentUserName = "";
    private String parentContent = "";
    private String parentCommentTime = "";
    private Long likeNum;

    public Long getNewsId() {
        return newsId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public Long getParentUserId() {
        return parentUserId;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public String getParentContent() {
        return parentContent;
    }

    public String getParentCommentTime() {
        return parentCommentTime;
    }

    public Long getLikeNum() {
        return likeNum;
    }

    /**
     * Takes a primitive long, so it cannot store null, though getLikeNum still returns null before
     * any value is set.
     */
    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }
}
