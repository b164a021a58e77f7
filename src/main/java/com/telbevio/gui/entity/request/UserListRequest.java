/*
 * Builds a paged listing request under code "702" with an optional keyword and category and city
 * filters; only the page size and number have accessors.
 */
package com.telbevio.gui.entity.request;

public class UserListRequest extends BaseRequest {

	private String keyword = "";
	private Long categoryId = -1L;
	private Long cityId = -1L;
	private int pageSize;
	private int pageNum;

	/**
	 * The primitive long arguments are boxed into the Long fields, so these never hold null. The
	 * keyword stays "" with this constructor.
	 */
	public UserListRequest(int pageSize, int pageNum, long categoryId,
			long cityId) {
		super("702");
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		this.categoryId = categoryId;
		this.cityId = cityId;
	}

	public UserListRequest(String keyword, int pageSize, int pageNum,
			long categoryId, long cityId) {
		super("702");
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		this.keyword = keyword;
		this.categoryId = categoryId;
		this.cityId = cityId;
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
}
