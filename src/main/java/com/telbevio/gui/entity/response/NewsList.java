/*
 * Describes one news entry in a list: author, category, title and content, view, like and comment
 * counts, a like flag, creation time, image and avatar URLs, and a display int. It has getters
 * only, so values arrive from outside the class.
 */
package com.telbevio.gui.entity.response;

public class NewsList {
    private Long userId;
    private String userName;

    private Long categoryId;
    private String categoryName;

    private Long newsId;
    private String content;
    private String title;
    private Long viewNum;
    private Long likeNum;
    private Long commentNum;
    private int hadLike;
    private String createdAt;
    private String imgUrl;
    private String userAvatarUrl;
    /**
     * Defaults to -1; every other field here keeps Java's default of null, or 0 for hadLike, until
     * filled.
     */
    private int display = -1;

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getNewsId() {
        return newsId;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns a Long that is null when unfilled, so callers unboxing it need a null check first.
     */
    public Long getViewNum() {
        return viewNum;
    }

    public Long getLikeNum() {
        return likeNum;
    }

    public Long getCommentNum() {
        return commentNum;
    }

    public int getHadLike() {
        return hadLike;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public int getDisplay() {
        return display;
    }
}
