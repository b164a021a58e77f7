/*
 * Asks for one favorites page under code "508"; the page size and number are stored unchecked.
 */
package com.telbevio.gui.entity.request;

public class SupplyDemandFavoriteListRequest extends BaseRequest {

	private int pageSize;
	private int pageNum;

	public SupplyDemandFavoriteListRequest(int pageSize, int pageNum) {
		super("508");
		this.pageSize = pageSize;
		this.pageNum = pageNum;
	}
}
