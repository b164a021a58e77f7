/*
 * Holds a list of SupplyDemandGradeSuitList entries on top of the base response fields.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class SupplyDemandGradeSuitListResponse extends BaseResponse {

    /**
     * An empty ArrayList by default, so reading it before any set gives an empty list; the setter
     * stores the given reference.
     */
    private List<SupplyDemandGradeSuitList> supplyDemandGradeSuitLists = new ArrayList<SupplyDemandGradeSuitList>();

	public List<SupplyDemandGradeSuitList> getSupplyDemandGradeSuitLists() {
		return supplyDemandGradeSuitLists;
	}

	public void setSupplyDemandGradeSuitLists(
			List<SupplyDemandGradeSuitList> supplyDemandGradeSuitLists) {
		this.supplyDemandGradeSuitLists = supplyDemandGradeSuitLists;
	}
    
    
}
