/*
 * Requests one page of comments for a given item under code "512". It carries a page size, a page
 * number, an ordering code and a starting timestamp, each readable and writable through accessors.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "512")
public class SupplyDemandCommentListRequest extends BaseRequest {

	/**
	 * The 0L initializer runs first, but the constructor always overwrites it, so a null argument
	 * leaves this null.
	 */
	private Long firstTimestamp = 0L;
	private Long supplyDemandId;
	private int pageSize;
	/**
	 * Kept as passed; this class does not check whether numbering starts at zero or one.
	 */
	private int pageNum;
	private int orderedBy;

	public SupplyDemandCommentListRequest(Long supplyDemandId, int pageSize,
			int pageNum, int orderedBy, Long firstTimestamp) {
		super("512");
		this.supplyDemandId = supplyDemandId;
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		this.orderedBy = orderedBy;
		this.firstTimestamp = firstTimestamp;
	}

	public Long getSupplyDemandId() {
		return supplyDemandId;
	}

	public void setSupplyDemandId(Long supplyDemandId) {
		this.supplyDemandId = supplyDemandId;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getOrderedBy() {
		return orderedBy;
	}

	public void setOrderedBy(int orderedBy) {
		this.orderedBy = orderedBy;
	}

	public Long getFirstTimestamp() {
		return firstTimestamp;
	}

	public void setFirstTimestamp(Long firstTimestamp) {
		this.firstTimestamp = firstTimestamp;
	}

}
