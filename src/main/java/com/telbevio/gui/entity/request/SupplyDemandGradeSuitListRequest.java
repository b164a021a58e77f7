package com.telbevio.gui.entity.request;

import unnamed.aef;

/**
 * The annotation and super both use "518". It has no fields of its own.
 */
@aef(a = "518")
public class SupplyDemandGradeSuitListRequest extends BaseRequest {

	public SupplyDemandGradeSuitListRequest() {
		super("518");
	}
}
