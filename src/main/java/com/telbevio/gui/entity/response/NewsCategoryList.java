/*
 * A news category row whose second constructor, absent from PostCategoryList, lets code build a
 * category without a server reply; the no-arg one leaves both fields null.
 */
package com.telbevio.gui.entity.response;

/**
 * A news category.
 */
public class NewsCategoryList {

    private Long categoryId;
    private String name;

    public NewsCategoryList() {
    }

    public NewsCategoryList(Long categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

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
