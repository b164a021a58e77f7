/*
 * Declares no fields; the annotation and the BaseRequest constructor both carry code "115".
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "115")
public class LaunchAdRequest extends BaseRequest {
    public LaunchAdRequest() {
        super("115");
    }
}
