/*
 * Declares no fields; the annotation and the BaseRequest constructor both carry code "117".
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "117")
public class HeadlineListRequest extends BaseRequest {
    public HeadlineListRequest() {
        super("117");
    }
}
