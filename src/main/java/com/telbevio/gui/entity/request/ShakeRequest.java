package com.telbevio.gui.entity.request;

import unnamed.aef;

/**
 * The annotation value is the same string that the constructor passes to super.
 */
@aef(a="114")
public class ShakeRequest extends BaseRequest {

	public ShakeRequest() {
		super("114");
	}

}
