/*
 * Holds one page of QuotationNetworkList entries plus a haveNext flag, each read and written
 * through a plain getter and setter.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class QuotationNetworkListResponse extends BaseResponse {

	/**
	 * Defaults to 0 until setHaveNext stores another value.
	 */
	private int haveNext = 0;
    /**
     * Has no initializer, so the getter returns null until the setter runs.
     */
    private List<QuotationNetworkList> quotationNetworkLists;

	public int getHaveNext() {
		return haveNext;
	}

	public void setHaveNext(int haveNext) {
		this.haveNext = haveNext;
	}

	public List<QuotationNetworkList> getQuotationNetworkLists() {
		return quotationNetworkLists;
	}

	public void setQuotationNetworkLists(
			List<QuotationNetworkList> quotationNetworkLists) {
		this.quotationNetworkLists = quotationNetworkLists;
	}
    
    
}
