/*
 * Carries a single id under code "802", which matches its annotation value.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "802")
public class QuotationOfficialDetailsRequest extends BaseRequest {
    private Long id;

    public QuotationOfficialDetailsRequest(Long id) {
        super("802");
        this.id = id;
    }
}
