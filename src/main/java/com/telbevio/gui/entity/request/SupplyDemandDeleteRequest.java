/*
 * Carries one id under code "510", stored exactly as passed.
 */
package com.telbevio.gui.entity.request;

public class SupplyDemandDeleteRequest extends BaseRequest {

	private Long id;

	public SupplyDemandDeleteRequest(Long id) {
		super("510");
		this.id = id;
	}

}
