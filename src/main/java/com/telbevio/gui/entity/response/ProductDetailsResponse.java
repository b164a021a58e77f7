/*
 * Holds one product's full record, together with whatever BaseResponse holds: ids, category, name,
 * description, main picture, discount price, sales count, comment count, status and two separate
 * picture lists. Every getter returns exactly what its setter stored, with no defaults, copies or
 * checks. The mix of boxed and primitive types decides what an unset field reads as: the boxed
 * ones read null, the primitive ones read 0.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

/**
 * One product with its pictures.
 */
public class ProductDetailsResponse extends BaseResponse {

    /**
     * Boxed Long, so it reads null until set; categoryId on the next line is a primitive long and
     * reads 0 instead.
     */
    private Long productId;
    private long categoryId;
    private String categoryName;
    private String name;
    private String description;
    private String pictureUrl;
    /**
     * Boxed Float: null until set, and arithmetic on it unboxes it, which throws
     * NullPointerException when it is null.
     */
    private Float discountPrice;
    /**
     * Boxed Integer, null until set, unlike the int commentNum that reads 0.
     */
    private Integer totalSalesVolume;
    private int commentNum;
    /**
     * Only an int here; this class gives none of its values a meaning.
     */
    private int status;
    /**
     * Two independent lists of sized pictures; nothing here ties their lengths together, and each
     * stays null until set.
     */
    private List<ProductDetailsPictureItem> pictureUrlLargeList;
    private List<ProductDetailsPictureItem> pictureUrlDetailList;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Integer getTotalSalesVolume() {
        return totalSalesVolume;
    }

    public void setTotalSalesVolume(Integer totalSalesVolume) {
        this.totalSalesVolume = totalSalesVolume;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the same list object that was stored, so changes made through it show in this
     * response.
     */
    public List<ProductDetailsPictureItem> getPictureUrlLargeList() {
        return pictureUrlLargeList;
    }

    public void setPictureUrlLargeList(List<ProductDetailsPictureItem> pictureUrlLargeList) {
        this.pictureUrlLargeList = pictureUrlLargeList;
    }

    public List<ProductDetailsPictureItem> getPictureUrlDetailList() {
        return pictureUrlDetailList;
    }

    public void setPictureUrlDetailList(List<ProductDetailsPictureItem> pictureUrlDetailList) {
        this.pictureUrlDetailList = pictureUrlDetailList;
    }
}
