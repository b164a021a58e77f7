/*
 * Shows paged results of a user search filtered by keyword, category and city, where "" and -1
 * mean no filter. SearchTask resets the timestamp and page and replaces the list. LoadMoreTask
 * appends the page currently held. Both advance the page after a success. search() swaps in a new
 * keyword and starts over from the first page.
 */
package com.telbevio.gui.ui.supply;

import android.os.Bundle;
import android.text.TextUtils;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.UserListRequest;
import com.telbevio.gui.entity.response.UserList;
import com.telbevio.gui.entity.response.UserListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.people.ShopActivity;

import java.util.List;

import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.SearchListener;
import unnamed.ToastUtils;
import unnamed.UserListAdapter;

public class UserSearchFragment extends ItemListFragment<UserList> implements SearchListener {

	/**
	 * Keys must match the ones onCreate reads back.
	 */
	public static UserSearchFragment newInstance(String name, long categoryId, long cityId) {
		UserSearchFragment searchUserFragement = new UserSearchFragment();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", name);
		bundle.putLong("categoryId", categoryId);
		bundle.putLong("cityId", cityId);
		searchUserFragement.setArguments(bundle);
		return searchUserFragement;
	}

	private String keyword;
	private long cityId;
	private long categoryId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// Missing arguments get the same no-filter defaults as missing keys.
		if (arguments == null) {
			keyword = "";
			categoryId = -1;
			cityId = -1;
		} else {
			keyword = arguments.getString("keyword", "");
			categoryId = arguments.getLong("categoryId", -1);
			cityId = arguments.getLong("cityId", -1);
		}
	}

	@Override
	protected ItemAdapter<UserList> createAdapter(List<UserList> items) {
		return new UserListAdapter(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A search starts automatically only when at least one filter is set; otherwise the list
		// waits for search() or a refresh.
		if (!TextUtils.isEmpty(keyword) || (cityId != -1) || (categoryId != -1)) {
			new SearchTask().execute();
		}
	}

	@Override
	public void onRefresh() {
		new SearchTask().execute();
	}

	@Override
	public void onItemClick(int position, UserList user) {
		startActivity(ShopActivity.newIntent(activity, user.getUserId()));
	}

	@Override
	public void markLoading() {
		super.markLoading();
		new LoadMoreTask().execute();
	}

	@Override
	public void search(String... keywords) {
		// Only exactly one keyword is accepted; any other count is ignored and no request is made.
		if (keywords != null && keywords.length == 1) {
			keyword = keywords[0];
			new SearchTask().execute();
		}
	}

	class SearchTask extends ApiTask<UserListResponse> {

		/**
		 * Resets in the constructor so that createRequest sees the first page.
		 */
		SearchTask() {
			resetTimestamp();
			resetPage();
		}

		@Override
		protected BaseRequest createRequest() {
			return new UserListRequest(keyword, PAGE_SIZE, getPage(), categoryId, cityId);
		}

		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onFinish() {
			hideProgress();
			stopRefreshing();
		}

		@Override
		public void onCancel() {
			stopRefreshing();
		}

		@Override
		public void onSuccess(UserListResponse baseResponse) {
			// An empty result shows a toast but still replaces the items, so the old results are
			// cleared.
			if (baseResponse.getUserLists().size() == 0) {
				ToastUtils.show(UserSearchFragment.this.getResources().getString(R.string.error_tip));
			}
			replaceItems(baseResponse.getUserLists());
			setHasNext(baseResponse.getHaveNext());
			// Moves to the next page so that a following LoadMoreTask asks for the page after this
			// one.
			incrementPage();
		}
	}

	class LoadMoreTask extends ApiTask<UserListResponse> {

		@Override
		protected BaseRequest createRequest() {
			return new UserListRequest(keyword, PAGE_SIZE, getPage(), categoryId, cityId);
		}

		@Override
		public void onFinish() {
			clearLoading();
		}

		@Override
		public void onFailure() {
			super.onFailure();
			clearLoading();
		}

		@Override
		public void onSuccess(UserListResponse baseResponse) {
			appendItems(baseResponse.getUserLists());
			setHasNext(baseResponse.getHaveNext());
			incrementPage();
		}
	}
}
