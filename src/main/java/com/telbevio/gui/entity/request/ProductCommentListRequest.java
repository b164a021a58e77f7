/*
 * Asks call 603 for one page of a product's comments; productId is a boxed Long, so it may be
 * null, unlike the int paging fields.
 */
package com.telbevio.gui.entity.request;

/**
 * One page of a product's comments.
 */
public class ProductCommentListRequest extends BaseRequest {

    private Long productId;
    private int pageSize;
    private int pageNum;

    public ProductCommentListRequest(Long productId, int pageSize, int pageNum) {
        super("603");
        this.productId = productId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
