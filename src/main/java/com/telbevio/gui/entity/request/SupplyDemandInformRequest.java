/*
 * Sends an item id with an int reason under code "516", shared by the annotation and the base
 * constructor; both values stay editable through setters.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "516")
public class SupplyDemandInformRequest extends BaseRequest {

	private Long supplyDemandId;
	/**
	 * Any int is accepted; no range is enforced here.
	 */
	private int reason;

	public SupplyDemandInformRequest(Long supplyDemandId, int reason) {
		super("516");
		this.supplyDemandId = supplyDemandId;
		this.reason = reason;
	}

	public Long getSupplyDemandId() {
		return supplyDemandId;
	}

	public void setSupplyDemandId(Long supplyDemandId) {
		this.supplyDemandId = supplyDemandId;
	}

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

}
