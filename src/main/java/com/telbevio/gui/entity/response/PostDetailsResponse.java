/*
 * One post's reply: id, text, author name and avatar, date, two counters, a favorite flag and
 * picture URLs. postId is a primitive long and hadFavorite an int, both 0 when unset, while
 * viewNum, commentNum and imgUrls may be null.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

/**
 * One post with its pictures.
 */
public class PostDetailsResponse extends BaseResponse {

    private long postId;
    private String title;
    private String content;
    private String userName;
    private String userAvatarUrl;
    /**
     * Date as text, not parsed.
     */
    private String createdAt;
    /**
     * Boxed Longs, so a missing count unboxed to a number throws NullPointerException instead of
     * giving 0.
     */
    private Long viewNum;
    private Long commentNum;
    /**
     * An int flag, not a boolean; callers compare it as a number.
     */
    private int hadFavorite;
    /**
     * May be null or empty; each entry is one picture URL, so a post with 3 pictures gives a list
     * of size 3.
     */
    private List<String> imgUrls;

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Long getViewNum() {
        return viewNum;
    }

    public void setViewNum(Long viewNum) {
        this.viewNum = viewNum;
    }

    public Long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Long commentNum) {
        this.commentNum = commentNum;
    }

    public int getHadFavorite() {
        return hadFavorite;
    }

    public void setHadFavorite(int hadFavorite) {
        this.hadFavorite = hadFavorite;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}
