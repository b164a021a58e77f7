/*
 * Holds one supply or demand post in full, together with whatever BaseResponse holds. It has the
 * post's ids, title, content and time, a view count, a favorite flag, category and city names,
 * contact and shop details, the owner's avatar, two int flags and two lists of image addresses.
 * Every getter returns exactly what its setter stored. The primitive fields read 0 until set, and
 * the boxed and object fields read null.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

/**
 * One supply or demand post with its owner.
 */
public class SupplyDemandDetailsResponse extends BaseResponse {

    /**
     * Both ids are primitive longs, so they read 0 until set and are never null.
     */
    private long id;
    private long userId;
    private String title;
    private String content;
    private String createdAt;
    /**
     * Boxed Long: null until set, and unboxing it then throws NullPointerException.
     */
    private Long viewNum;
    /**
     * Stored as an int, not a boolean, and reads 0 until set.
     */
    private int hadFavorite;
    private String categoryName;
    private String cityName;
    /**
     * Contact fields are plain text, stored and returned without checks or formatting.
     */
    private String contactMan;
    private String contactPhone;
    private String shopName;
    private String mainBusiness;
    private String userAvatarUrl;
    /**
     * Plain ints that read 0 until set; this class gives their values no meaning.
     */
    private int verify;
    private int vip;
    /**
     * Two separate lists of strings. Nothing here keeps them the same length, so code that pairs
     * them by index should check both sizes first.
     */
    private List<String> imgUrls;
    private List<String> imgSmallUrls;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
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

    public int getHadFavorite() {
        return hadFavorite;
    }

    public void setHadFavorite(int hadFavorite) {
        this.hadFavorite = hadFavorite;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContactMan() {
        return contactMan;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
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

    /**
     * Returns the stored list object itself, so changes made through it show in this response.
     */
    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public List<String> getImgSmallUrls() {
        return imgSmallUrls;
    }

    public void setImgSmallUrls(List<String> imgSmallUrls) {
        this.imgSmallUrls = imgSmallUrls;
    }
}
