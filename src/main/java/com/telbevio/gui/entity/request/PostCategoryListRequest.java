/*
 * Declares no fields and passes request code "301" to the BaseRequest constructor.
 */
package com.telbevio.gui.entity.request;

public class PostCategoryListRequest extends BaseRequest {
    public PostCategoryListRequest() {
        super("301");
    }
}
