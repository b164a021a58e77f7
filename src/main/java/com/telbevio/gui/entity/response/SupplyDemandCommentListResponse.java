/*
 * One page of SupplyDemandCommentList entries together with a haveNext flag and a firstTimestamp,
 * all read and written through getters and setters.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class SupplyDemandCommentListResponse extends BaseResponse {

    private int haveNext = 0;
    /**
     * Starts as an empty ArrayList, so the getter yields null only if null is passed to the
     * setter.
     */
    private List<SupplyDemandCommentList> supplyDemandCommentLists = new ArrayList<SupplyDemandCommentList>();
    /**
     * Boxed and preset to 0L, so it starts non-null; the setter still accepts null.
     */
    private Long firstTimestamp = 0L;

	public int getHaveNext() {
		return haveNext;
	}

	public void setHaveNext(int haveNext) {
		this.haveNext = haveNext;
	}

	public List<SupplyDemandCommentList> getSupplyDemandCommentLists() {
		return supplyDemandCommentLists;
	}

	public void setSupplyDemandCommentLists(
			List<SupplyDemandCommentList> supplyDemandCommentLists) {
		this.supplyDemandCommentLists = supplyDemandCommentLists;
	}

	public Long getFirstTimestamp() {
		return firstTimestamp;
	}

	public void setFirstTimestamp(Long firstTimestamp) {
		this.firstTimestamp = firstTimestamp;
	}
}
