/*
 * Holds a list of AdListTop entries under the name userListTops; the list starts out null.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class UserListTopResponse extends BaseResponse {

    private List<AdListTop> userListTops;

	public List<AdListTop> getUserListTops() {
		return userListTops;
	}

	public void setUserListTops(List<AdListTop> userListTops) {
		this.userListTops = userListTops;
	}
    
    
}
