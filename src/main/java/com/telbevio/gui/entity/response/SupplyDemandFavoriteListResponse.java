/*
 * Read-only page of SupplyDemandList favorites, with a haveNext flag that defaults to 0.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class SupplyDemandFavoriteListResponse extends BaseResponse {

	private int haveNext = 0;
    /**
     * Has no initializer and no setter, so the getter can return null.
     */
    private List<SupplyDemandList> supplyDemandFavoriteLists;

	public int getHaveNext() {
		return haveNext;
	}

	public List<SupplyDemandList> getSupplyDemandFavoriteLists() {
		return supplyDemandFavoriteLists;
	}
    
}
