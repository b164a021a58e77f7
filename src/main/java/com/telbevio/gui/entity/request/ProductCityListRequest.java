/*
 * Declares no fields and passes request code "614" to the BaseRequest constructor.
 */
package com.telbevio.gui.entity.request;

public class ProductCityListRequest extends BaseRequest {
    public ProductCityListRequest() {
        super("614");
    }
}
