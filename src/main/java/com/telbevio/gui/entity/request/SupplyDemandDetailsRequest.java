/*
 * Carries one id under code "504", stored exactly as passed.
 */
package com.telbevio.gui.entity.request;

public class SupplyDemandDetailsRequest extends BaseRequest {

	private Long id;

	public SupplyDemandDetailsRequest(Long id) {
		super("504");
		this.id = id;
	}
}
