/*
 * Holds one supply or demand post as a list row: its id and owner id, title, content, shop name,
 * one image address, time, view count, category name and four int fields. Getters return exactly
 * what the setters stored. The primitive fields read 0 until set, and the boxed and object fields
 * read null.
 */
package com.telbevio.gui.entity.response;

/**
 * One supply or demand post of a list.
 */
public class SupplyDemandList {

    /**
     * id is a primitive long that reads 0, while userId is a boxed Long that reads null until set.
     */
    private long id;
    private Long userId;
    private String title;
    private String content;
    private String shopName;
    /**
     * A single image address, unlike the two image lists of the detailed post.
     */
    private String imgUrl;
    private String createdAt;
    /**
     * Boxed Long: null until set, and unboxing it then throws NullPointerException.
     */
    private Long viewNum;
    /**
     * grade, type, verify and vip are ints that read 0 until set; this class gives their values no
     * meaning.
     */
    private int grade;
    private int type;
    private String categoryName;
    private int verify;
    private int vip;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
