/*
 * One page of UserSupplyDemandList entries together with haveNext and firstTimestamp, each field
 * having its own getter and setter.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class UserSupplyDemandListResponse extends BaseResponse {

	private int haveNext = 0;
    /**
     * Starts empty rather than null; the setter stores the given list object itself.
     */
    private List<UserSupplyDemandList> userSupplyDemandLists = new ArrayList<UserSupplyDemandList>();
    /**
     * Boxed and preset to 0L, so it is non-null until a setter stores null.
     */
    private Long firstTimestamp = 0L;

	public int getHaveNext() {
		return haveNext;
	}

	public void setHaveNext(int haveNext) {
		this.haveNext = haveNext;
	}

	public List<UserSupplyDemandList> getUserSupplyDemandLists() {
		return userSupplyDemandLists;
	}

	public void setUserSupplyDemandLists(
			List<UserSupplyDemandList> userSupplyDemandLists) {
		this.userSupplyDemandLists = userSupplyDemandLists;
	}

	public Long getFirstTimestamp() {
		return firstTimestamp;
	}

	public void setFirstTimestamp(Long firstTimestamp) {
		this.firstTimestamp = firstTimestamp;
	}
    
}
