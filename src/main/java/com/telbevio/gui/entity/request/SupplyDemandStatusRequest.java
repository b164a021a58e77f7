/*
 * Carries one id under code "509", stored exactly as passed.
 */
package com.telbevio.gui.entity.request;

public class SupplyDemandStatusRequest extends BaseRequest {

	private Long id;

	public SupplyDemandStatusRequest(Long id) {
		super("509");
		this.id = id;
	}

}
