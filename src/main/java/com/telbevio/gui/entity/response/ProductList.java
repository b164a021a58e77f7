/*
 * Holds one product of a list as plain fields: its ids, category name, name, picture address,
 * discount price, sales count and status. It can be built empty, or with only its product id set.
 * Getters return exactly what was stored.
 */
package com.telbevio.gui.entity.response;

/**
 * One product of a product list.
 */
public class ProductList {

    /**
     * Boxed Long: null until set, except when the one-argument constructor filled it.
     */
    private Long productId;
    /**
     * A primitive long, so it reads 0 until set, unlike productId.
     */
    private long categoryId;
    private String categoryName;
    private String name;
    private String pictureUrl;
    /**
     * Boxed Float and Integer: both read null until set, and unboxing a null one throws
     * NullPointerException.
     */
    private Float discountPrice;
    private Integer totalSalesVolume;
    private int status;

    public ProductList() {
    }

    /**
     * The long argument is autoboxed into productId; for example new ProductList(5L) gives
     * productId 5, categoryId 0, status 0, and null for every other field.
     */
    public ProductList(long productId) {
        this.productId = productId;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
