/*
 * Describes one post in a list: author, category, post id, content, title, view, like and comment
 * counts, a like flag, creation time and an image URL. It has getters only, so values arrive from
 * outside the class.
 */
package com.telbevio.gui.entity.response;

public class PostList {
    private Long userId;
    private String userName;

    private Long categoryId;
    private String categoryName;

    private Long postId;
    private String content;
    /**
     * The Long counters default to null and hadLike to 0 until filled, so unboxing a counter early
     * throws NullPointerException.
     */
    private Long viewNum;
    private Long likeNum;
    private Long commentNum;
    private int hadLike;
    private String createdAt;
    private String title;
    private String imgUrl;
    private String userAvatarUrl;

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

    public Long getPostId() {
        return postId;
    }

    public String getContent() {
        return content;
    }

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

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
