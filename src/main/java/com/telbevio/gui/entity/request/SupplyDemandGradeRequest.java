/*
 * Pairs an id with a suitId under code "514", given to both the annotation and the base
 * constructor; each value has a getter and setter.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "514")
public class SupplyDemandGradeRequest extends BaseRequest {

	private Long id;
	private Long suitId;

	public SupplyDemandGradeRequest(Long id, Long suitId) {
		super("514");
		this.id = id;
		this.suitId = suitId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSuitId() {
		return suitId;
	}

	public void setSuitId(Long suitId) {
		this.suitId = suitId;
	}

}
