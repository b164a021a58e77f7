/*
 * Read-only wrapper for the top level of SupplyDemandCategoryList trees; the list has no
 * initializer and no setter.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class SupplyDemandCategoryListResponse extends BaseResponse {

    private List<SupplyDemandCategoryList> supplyDemandCategoryLists;

	public List<SupplyDemandCategoryList> getSupplyDemandCategoryLists() {
		return supplyDemandCategoryLists;
	}
    
    
}
