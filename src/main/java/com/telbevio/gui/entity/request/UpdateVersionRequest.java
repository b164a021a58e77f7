/*
 * Parameterless request that only passes code "108" to the base class.
 */
package com.telbevio.gui.entity.request;

public class UpdateVersionRequest extends BaseRequest {

	public UpdateVersionRequest() {
		super("108");
	}

}
