/*
 * Carries one comment id and an action type under code "513", the same value given to the
 * annotation and to the base constructor; both fields stay mutable through setters.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "513")
public class SupplyDemandCommentLikeRequest extends BaseRequest {

	private Long supplyDemandCommentId;
	/**
	 * Stored as given; no range check limits which ints are accepted.
	 */
	private int actionType;

	public SupplyDemandCommentLikeRequest(Long supplyDemandCommentId, int actionType) {
		super("513");
		this.supplyDemandCommentId = supplyDemandCommentId;
		this.actionType = actionType;
	}

	public Long getSupplyDemandCommentId() {
		return supplyDemandCommentId;
	}

	public void setSupplyDemandCommentId(Long supplyDemandCommentId) {
		this.supplyDemandCommentId = supplyDemandCommentId;
	}

	public int getActionType() {
		return actionType;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

}
