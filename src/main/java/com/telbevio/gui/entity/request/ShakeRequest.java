/*
 * Parameterless request whose annotation value and base-class code are both "114".
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "114")
public class ShakeRequest extends BaseRequest {

	public ShakeRequest() {
		super("114");
	}

}
