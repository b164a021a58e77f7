/*
 * Sends code "705" with a shopId and an actionType derived from the flag: true gives 1, false
 * gives 2.
 */
package com.telbevio.gui.entity.request;

public class UserFavoriteRequest extends BaseRequest {

	private Long shopId;
	private int actionType;

	public UserFavoriteRequest(Long shopId, boolean favorite) {
		super("705");
		this.shopId = shopId;
		this.actionType = favorite ? 1 : 2;
	}
}
