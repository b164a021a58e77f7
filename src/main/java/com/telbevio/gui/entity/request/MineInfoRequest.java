/*
 * Declares no fields and passes request code "201" to the BaseRequest constructor.
 */
package com.telbevio.gui.entity.request;

public class MineInfoRequest extends BaseRequest {
    public MineInfoRequest() {
        super("201");
    }
}
