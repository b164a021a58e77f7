/*
 * Declares no fields and passes request code "401" to the BaseRequest constructor.
 */
package com.telbevio.gui.entity.request;

public class NewsCategoryListRequest extends BaseRequest {
    public NewsCategoryListRequest() {
        super("401");
    }
}
