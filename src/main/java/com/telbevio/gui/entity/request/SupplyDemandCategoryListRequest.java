/*
 * Parameterless request that only passes code "501" to the base class.
 */
package com.telbevio.gui.entity.request;

public class SupplyDemandCategoryListRequest extends BaseRequest {

	public SupplyDemandCategoryListRequest() {
		super("501");
	}
}
