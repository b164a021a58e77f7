/*
 * Asks for one page of favorites under code "706", storing the page size and number unchecked.
 */
package com.telbevio.gui.entity.request;

public class UserFavoriteListRequest extends BaseRequest {

	private int pageSize;
	private int pageNum;

	public UserFavoriteListRequest(int pageSize, int pageNum) {
		super("706");
		this.pageSize = pageSize;
		this.pageNum = pageNum;
	}
}
