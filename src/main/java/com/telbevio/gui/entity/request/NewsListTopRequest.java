/*
 * Declares no fields and passes request code "412" to the BaseRequest constructor.
 */
package com.telbevio.gui.entity.request;

public class NewsListTopRequest extends BaseRequest {
    public NewsListTopRequest() {
        super("412");
    }
}
