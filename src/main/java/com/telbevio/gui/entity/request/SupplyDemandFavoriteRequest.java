/*
 * Sends code "507" with an id and an actionType derived from the flag: true gives 1, false gives
 * 2.
 */
package com.telbevio.gui.entity.request;

public class SupplyDemandFavoriteRequest extends BaseRequest {

	private Long id;
	private int actionType;

	public SupplyDemandFavoriteRequest(Long id, boolean favorite) {
		super("507");
		this.id = id;
		this.actionType = favorite ? 1 : 2;
	}
}
