/*
 * Parameterless request whose annotation value and base-class code are both "518".
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "518")
public class SupplyDemandGradeSuitListRequest extends BaseRequest {

	public SupplyDemandGradeSuitListRequest() {
		super("518");
	}
}
