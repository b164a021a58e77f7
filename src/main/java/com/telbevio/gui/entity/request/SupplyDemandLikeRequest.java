/*
 * Carries an id and an unchecked int actionType under code "505".
 */
package com.telbevio.gui.entity.request;

public class SupplyDemandLikeRequest extends BaseRequest {

	private Long id;
	private int actionType;

	public SupplyDemandLikeRequest(Long id, int actionType) {
		super("505");
		this.id = id;
		this.actionType = actionType;
	}
}
