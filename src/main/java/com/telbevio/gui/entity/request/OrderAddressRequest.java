/*
 * Declares no fields and passes request code "612" to the BaseRequest constructor.
 */
package com.telbevio.gui.entity.request;

public class OrderAddressRequest extends BaseRequest {
    public OrderAddressRequest() {
        super("612");
    }
}
