/*
 * Builds a filtered, paged listing request under code "503", shared by the annotation and the base
 * constructor. The three constructors differ only in whether they set keyword and orderedBy. Any
 * field a constructor skips keeps its initializer value, and all eight fields have accessors.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "503")
public class SupplyDemandListRequest extends BaseRequest {

	/**
	 * The first two constructors leave this at the empty string; only the third sets it.
	 */
	private String keyword = "";
	private int type = 1;
	private Long categoryId = -1L;
	private Long cityId = -1L;
	/**
	 * Stays -1 when the second constructor is used. For example, new SupplyDemandListRequest(1,
	 * 20, 1, 5L, 7L, 0L) yields keyword "", orderedBy -1, type 1, pageSize 20 and pageNum 1.
	 */
	private int orderedBy = -1;
	/**
	 * Every constructor overwrites this 0L default, and also the -1L defaults of categoryId and
	 * cityId, so null arguments stay null.
	 */
	private Long firstTimestamp = 0L;
	private int pageSize;
	private int pageNum;

	public SupplyDemandListRequest(int type, int pageSize, int pageNum,
			Long categoryId, Long cityId, int orderedBy, Long firstTimestamp) {
		super("503");
		this.type = type;
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		this.categoryId = categoryId;
		this.cityId = cityId;
		this.orderedBy = orderedBy;
		this.firstTimestamp = firstTimestamp;
	}

	/**
	 * Same as the first constructor but without orderedBy.
	 */
	public SupplyDemandListRequest(int type, int pageSize, int pageNum,
			Long categoryId, Long cityId, Long firstTimestamp) {
		super("503");
		this.type = type;
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		this.categoryId = categoryId;
		this.cityId = cityId;
		this.firstTimestamp = firstTimestamp;
	}

	public SupplyDemandListRequest(String keyword, int type, int pageSize,
			int pageNum, Long categoryId, Long cityId, int orderedBy,
			Long firstTimestamp) {
		super("503");
		this.keyword = keyword;
		this.type = type;
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		this.categoryId = categoryId;
		this.cityId = cityId;
		this.orderedBy = orderedBy;
		this.firstTimestamp = firstTimestamp;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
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
