/*
 * Holds one news item's details on top of BaseResponse: author, title, content, images, counters,
 * like and favorite flags, category and a video URL. Only hadFavorite has a setter; every other
 * field is read-only here.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailsResponse extends BaseResponse {
    private Long newsId;
    private Long userId;
    private String title;
    private String userName;
    private String userAvatarUrl;
    private int gender;
    private String content;
    /**
     * Starts as an empty list, so getImgUrls returns non-null unless the list is replaced from
     * outside.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * These Long counters have no initializer and stay null until filled; unboxing them to long
     * before then throws NullPointerException.
     */
    private Long viewNum;
    private Long likeNum;
    private Long commentNum;
    private int hadLike;
    private String createdAt;
    /**
     * Defaults to -1, and videoUrl below defaults to an empty string, when neither is filled.
     */
    private Long categoryId = -1l;
    private String videoUrl = "";
    private int hadFavorite = 0;

    public int getHadFavorite() {
        return hadFavorite;
    }

    public void setHadFavorite(int hadFavorite) {
        this.hadFavorite = hadFavorite;
    }

    public Long getNewsId() {
        return newsId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgUrls() {
        return imgUrls;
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

    public Long getCategoryId() {
        return categoryId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
