/*
 * Requests one page of a user's items under code "703", filtered by type and status.
 */
package com.telbevio.gui.entity.request;

public class UserSupplyDemandListRequest extends BaseRequest {

	private Long firstTimestamp = 0L;
	private Long userId;
	private int type;
	private int pageSize;
	private int pageNum;
	private Long categoryId;
	private int orderedBy;
	private int status;

	public UserSupplyDemandListRequest(Long userId, int type, int status,
			int pageSize, int pageNum, Long firstTimestamp) {
		super("703");
		this.userId = userId;
		this.type = type;
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		// No parameter covers these two, so every instance sends categoryId -1 and orderedBy -1.
		this.categoryId = -1L;
		this.orderedBy = -1;
		this.status = status;
		this.firstTimestamp = firstTimestamp;
	}

}
