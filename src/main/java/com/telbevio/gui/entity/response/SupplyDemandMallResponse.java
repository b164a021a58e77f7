/*
 * Holds a list of SupplyDemandMallCategory entries on top of the base response fields.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class SupplyDemandMallResponse extends BaseResponse {

	/**
	 * An empty ArrayList by default; the setter replaces it with the caller's reference, which may
	 * be null.
	 */
	private List<SupplyDemandMallCategory> supplyDemandMallCategories = new ArrayList<SupplyDemandMallCategory>();

	public List<SupplyDemandMallCategory> getSupplyDemandMallCategories() {
		return supplyDemandMallCategories;
	}

	public void setSupplyDemandMallCategories(List<SupplyDemandMallCategory> supplyDemandMallCategories) {
		this.supplyDemandMallCategories = supplyDemandMallCategories;
	}
}
