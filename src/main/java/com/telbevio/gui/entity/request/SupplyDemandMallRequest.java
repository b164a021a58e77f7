/*
 * Parameterless request whose annotation value and base-class code are both "519".
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "519")
public class SupplyDemandMallRequest extends BaseRequest {

	public SupplyDemandMallRequest() {
		super("519");
	}
}
