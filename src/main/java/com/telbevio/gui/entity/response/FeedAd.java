/*
 * A plain row of a list reply, not a BaseResponse, so it has no error code of its own; position is
 * an int and reads 0 when unset.
 */
package com.telbevio.gui.entity.response;

/**
 * An ad shown among the rows of a list, at its position.
 */
public class FeedAd {

    /**
     * A boxed Long, so getId may return null where a long would give 0.
     */
    private Long id;
    private String imgUrl;
    private String linkUrl;
    private String title;
    private int position;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
