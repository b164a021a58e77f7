/*
 * One page of UserList entries together with an optional FeedAd and a haveNext flag, each with its
 * own getter and setter.
 */
package com.telbevio.gui.entity.response;

import java.util.ArrayList;
import java.util.List;

public class UserListResponse extends BaseResponse {

	/**
	 * Null by default, so a page can come without an ad.
	 */
	private FeedAd feedAd = null;
    private int haveNext = 0;
    /**
     * Starts as an empty ArrayList, not null.
     */
    private List<UserList> userLists = new ArrayList<UserList>();

    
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

	public List<UserList> getUserLists() {
		return userLists;
	}

	public void setUserLists(List<UserList> userLists) {
		this.userLists = userLists;
	}

   
}
