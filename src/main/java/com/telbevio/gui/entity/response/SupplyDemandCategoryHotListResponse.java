/*
 * Holds a list of SupplyDemandCategoryHotList entries on top of the base response fields.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class SupplyDemandCategoryHotListResponse extends BaseResponse {

    /**
     * Starts as an empty ArrayList, so the getter returns an empty list rather than null until the
     * setter replaces it; passing null to the setter makes the getter return null.
     */
    private List<SupplyDemandCategoryHotList> supplyDemandCategoryHotLists = new ArrayList<SupplyDemandCategoryHotList>();

	public List<SupplyDemandCategoryHotList> getSupplyDemandCategoryHotLists() {
		return supplyDemandCategoryHotLists;
	}

	public void setSupplyDemandCategoryHotLists(
			List<SupplyDemandCategoryHotList> supplyDemandCategoryHotLists) {
		this.supplyDemandCategoryHotLists = supplyDemandCategoryHotLists;
	}
    
    
}
