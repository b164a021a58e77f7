/*
 * Parameterless request that only passes code "506" to the base class.
 */
package com.telbevio.gui.entity.request;

public class SupplyDemandCategoryHotListRequest extends BaseRequest {

	public SupplyDemandCategoryHotListRequest() {
		super("506");
	}
}
