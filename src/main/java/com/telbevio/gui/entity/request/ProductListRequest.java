package com.telbevio.gui.entity.request;

/**
 * One page of the products of a category (regionId and orderedBy -1 for all / default order).
 */
public class ProductListRequest extends BaseRequest {

    private int pageSize;
    private int pageNum;
    private Long regionId;
    private long categoryId;
    private int orderedBy;

    public ProductListRequest(int pageSize, int pageNum, Long regionId, long categoryId, int orderedBy) {
        super("601");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.regionId = regionId;
        this.categoryId = categoryId;
        this.orderedBy = orderedBy;
    }
}
