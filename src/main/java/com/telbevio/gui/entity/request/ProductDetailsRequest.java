/*
 * Call 602 with one boxed Long productId; the token is taken at construction.
 */
package com.telbevio.gui.entity.request;

/**
 * The details of one product.
 */
public class ProductDetailsRequest extends BaseRequest {

    private Long productId;

    public ProductDetailsRequest(Long productId) {
        super("602");
        this.productId = productId;
    }
}
