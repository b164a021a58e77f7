/*
 * Wraps a list of ProductCityList entries on top of BaseResponse.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class ProductCityListResponse extends BaseResponse {
    /**
     * Empty by default, so the getter is non-null until the setter receives null.
     */
    private List<ProductCityList> productCityLists = new ArrayList<>();

    public List<ProductCityList> getProductCityLists() {
        return productCityLists;
    }

    public void setProductCityLists(List<ProductCityList> productCityLists) {
        this.productCityLists = productCityLists;
    }
}
