/*
 * One page of SupplyDemandGradeOrderList entries together with haveNext and firstTimestamp, each
 * field having its own getter and setter.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class SupplyDemandGradeOrderListResponse extends BaseResponse {

	private int haveNext = 0;
    /**
     * Starts empty rather than null; setSupplyDemandGradeOrderLists stores the caller's list
     * object itself, not a copy.
     */
    private List<SupplyDemandGradeOrderList> supplyDemandGradeOrderLists = new ArrayList<SupplyDemandGradeOrderList>();
    /**
     * Starts at a boxed 0L; a null passed to setFirstTimestamp is stored as it is.
     */
    private Long firstTimestamp = 0L;

	public int getHaveNext() {
		return haveNext;
	}

	public void setHaveNext(int haveNext) {
		this.haveNext = haveNext;
	}

	public List<SupplyDemandGradeOrderList> getSupplyDemandGradeOrderLists() {
		return supplyDemandGradeOrderLists;
	}

	public void setSupplyDemandGradeOrderLists(
			List<SupplyDemandGradeOrderList> supplyDemandGradeOrderLists) {
		this.supplyDemandGradeOrderLists = supplyDemandGradeOrderLists;
	}

	public Long getFirstTimestamp() {
		return firstTimestamp;
	}

	public void setFirstTimestamp(Long firstTimestamp) {
		this.firstTimestamp = firstTimestamp;
	}
    
}
