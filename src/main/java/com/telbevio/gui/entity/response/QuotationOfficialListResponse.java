/*
 * Read-only page of QuotationOfficialList entries with a haveNext flag; the class declares no
 * setters.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class QuotationOfficialListResponse extends BaseResponse {

	private int haveNext = 0;
    /**
     * Has no initializer and no setter, so getQuotationOfficialLists can return null.
     */
    private List<QuotationOfficialList> quotationOfficialLists;

	public int getHaveNext() {
		return haveNext;
	}

	public List<QuotationOfficialList> getQuotationOfficialLists() {
		return quotationOfficialLists;
	}
    
    
}
