/*
 * Groups the products of one supply mall category under the category's id and name.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

/**
 * A category of the supply mall and its products.
 */
public class SupplyDemandMallCategory {

    /**
     * Boxed Long, null until set.
     */
    private Long categoryId;
    private String name;
    /**
     * Null until set. The getter returns this same list object, so changes made through it show in
     * the category.
     */
    private List<SupplyDemandMallProduct> supplyDemandMallProducts;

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

    public List<SupplyDemandMallProduct> getSupplyDemandMallProducts() {
        return supplyDemandMallProducts;
    }

    public void setSupplyDemandMallProducts(List<SupplyDemandMallProduct> supplyDemandMallProducts) {
        this.supplyDemandMallProducts = supplyDemandMallProducts;
    }
}
