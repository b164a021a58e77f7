/*
 * Holds one hot category's id, image address and name.
 */
package com.telbevio.gui.entity.response;

/**
 * A hot supply/demand category.
 */
public class SupplyDemandCategoryHotList {

    /**
     * Boxed Long: null until set, and unboxing it then throws NullPointerException.
     */
    private Long categoryId;
    private String imgUrl;
    private String name;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
