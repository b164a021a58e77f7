package com.telbevio.gui.entity.request;

public class UserListTopRequest extends BaseRequest {

	public UserListTopRequest() {
		super("707");
	}

}
