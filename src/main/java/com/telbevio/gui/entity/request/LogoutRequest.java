/*
 * Declares no fields and passes request code "104" to the BaseRequest constructor.
 */
package com.telbevio.gui.entity.request;

public class LogoutRequest extends BaseRequest {
    public LogoutRequest() {
        super("104");
    }
}
