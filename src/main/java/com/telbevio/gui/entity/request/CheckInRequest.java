/*
 * Declares no fields; the annotation and the BaseRequest constructor both carry code "113".
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "113")
public class CheckInRequest extends BaseRequest {
    public CheckInRequest() {
        super("113");
    }
}
