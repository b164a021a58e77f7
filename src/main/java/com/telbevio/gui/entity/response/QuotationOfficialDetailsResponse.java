/*
 * Wraps a list of QuotationOfficialDetails on top of the base response fields, with one getter and
 * one setter for that list.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class QuotationOfficialDetailsResponse extends BaseResponse {

    /**
     * Has no initializer, so the getter returns null until the setter runs.
     */
    private List<QuotationOfficialDetails> quotationOfficialDetailses;

	public List<QuotationOfficialDetails> getQuotationOfficialDetailses() {
		return quotationOfficialDetailses;
	}

	public void setQuotationOfficialDetailses(
			List<QuotationOfficialDetails> quotationOfficialDetailses) {
		this.quotationOfficialDetailses = quotationOfficialDetailses;
	}
    
    
}
