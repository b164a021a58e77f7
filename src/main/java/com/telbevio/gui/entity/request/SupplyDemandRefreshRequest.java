/*
 * Carries one item id under code "517", which both the annotation and the base constructor use; a
 * getter and setter expose the id.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "517")
public class SupplyDemandRefreshRequest extends BaseRequest {

	private Long supplyDemandId;

	public SupplyDemandRefreshRequest(Long supplyDemandId) {
		super("517");
		this.supplyDemandId = supplyDemandId;
	}

	public Long getSupplyDemandId() {
		return supplyDemandId;
	}

	public void setSupplyDemandId(Long supplyDemandId) {
		this.supplyDemandId = supplyDemandId;
	}

}
