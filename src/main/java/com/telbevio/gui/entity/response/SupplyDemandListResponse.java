/*
 * One page of SupplyDemandList entries that also carries an optional FeedAd, a haveNext flag and a
 * firstTimestamp, each with its own getter and setter.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class SupplyDemandListResponse extends BaseResponse {

	/**
	 * Explicitly null by default, so callers must allow for a page that has no FeedAd.
	 */
	private FeedAd feedAd = null;
    private int haveNext = 0;
    /**
     * Starts as an empty ArrayList rather than null.
     */
    private List<SupplyDemandList> supplyDemandLists = new ArrayList<SupplyDemandList>();
    /**
     * Boxed and preset to 0L, so it is non-null until a setter stores null.
     */
    private Long firstTimestamp = 0L;

    
	public FeedAd getFeedAd() {
		return feedAd;
	}

	public void setFeedAd(FeedAd feedAd) {
		this.feedAd = feedAd;
	}
	
	public int getHaveNext() {
		return haveNext;
	}

	public void setHaveNext(int haveNext) {
		this.haveNext = haveNext;
	}

	public List<SupplyDemandList> getSupplyDemandLists() {
		return supplyDemandLists;
	}

	public void setSupplyDemandLists(List<SupplyDemandList> supplyDemandLists) {
		this.supplyDemandLists = supplyDemandLists;
	}

	public Long getFirstTimestamp() {
		return firstTimestamp;
	}

	public void setFirstTimestamp(Long firstTimestamp) {
		this.firstTimestamp = firstTimestamp;
	}
    
}
