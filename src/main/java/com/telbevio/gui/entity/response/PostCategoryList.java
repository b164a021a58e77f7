/*
 * A post category row with only the no-arg form, unlike NewsCategoryList; categoryId is a boxed
 * Long and may be null.
 */
package com.telbevio.gui.entity.response;

/**
 * A post category.
 */
public class PostCategoryList {

    private Long categoryId;
    private String name;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
