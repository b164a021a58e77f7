/*
 * Lists private-message sessions in pages of PAGE_SIZE. A refresh resets the timestamp and page,
 * fetches page 1, replaces the list and stores the response's first timestamp for later page
 * requests. markLoading fetches the current page and appends it. Both paths record hasNext and
 * move to the next page. Tapping a session opens ChatMainActivity for it, and a long press offers
 * a delete option handled by DeleteSessionListener.
 */
package com.telbevio.gui.ui.chat;

import android.app.AlertDialog;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PrivateMessageSessionListRequest;
import com.telbevio.gui.entity.response.PrivateMessageSessionList;
import com.telbevio.gui.entity.response.PrivateMessageSessionListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DeleteSessionListener;
import unnamed.ItemAdapter;
import unnamed.SearchListener;
import unnamed.SessionAdapter;

public class ChatFragment extends ItemListFragment<PrivateMessageSessionList> implements SearchListener {

	public static ItemListFragment toListFragment(ChatFragment fragment) {
		return fragment.refreshAdapter();
	}

	public static ChatFragment newInstance() {
		return new ChatFragment();
	}

	@Override
	public ItemAdapter<PrivateMessageSessionList> createAdapter(List list) {
		return new SessionAdapter(activity);
	}

	@Override
	public void search(String... keywords) {
		List<PrivateMessageSessionList> items = getItems();
		// A search only starts a refresh while nothing is loaded; the keywords are not used.
		if (items == null || items.isEmpty()) {
			onRefresh();
		}
	}

	@Override
	public void markLoading() {
		super.markLoading();
		// Every call starts a new load task, whatever the previous value of the loading flag.
		new LoadMoreSessionsTask().execute();
	}

	@Override
	public void onRefresh() {
		new RefreshSessionsTask().execute();
	}

	@Override
	public void onItemClick(int position, PrivateMessageSessionList item) {
		startActivity(ChatMainActivity.createIntent(activity, item));
	}

	@Override
	public boolean onItemLongClick(int position, PrivateMessageSessionList item) {
		new AlertDialog.Builder(activity)
				.setItems(new CharSequence[]{"删除"}, new DeleteSessionListener(this, item))
				.create()
				.show();
		return true;
	}

	class RefreshSessionsTask extends ApiTask<PrivateMessageSessionListResponse> {

		/**
		 * The reset happens when the task is built, so its request asks for page 1 with timestamp
		 * 0.
		 */
		private RefreshSessionsTask() {
			resetTimestamp();
			resetPage();
		}

		@Override
		protected BaseRequest createRequest() {
			return new PrivateMessageSessionListRequest(PAGE_SIZE, getPage(), -1, getTimestamp());
		}

		@Override
		public void onSuccess(PrivateMessageSessionListResponse response) {
			replaceItems(response.getPrivateMessageSessionLists());
			// Only a refresh updates the timestamp; load-more requests reuse it, so every later
			// page is requested against the same first timestamp.
			setTimestamp(response.getFirstTimestamp());
			setHasNext(response.getHaveNext());
			incrementPage();
		}

		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onFailure() {
			stopRefreshing();
			hideProgress();
		}

		@Override
		public void onFinish() {
			stopRefreshing();
		}
	}

	class LoadMoreSessionsTask extends ApiTask<PrivateMessageSessionListResponse> {

		private LoadMoreSessionsTask() {
		}

		@Override
		protected BaseRequest createRequest() {
			return new PrivateMessageSessionListRequest(PAGE_SIZE, getPage(), -1, getTimestamp());
		}

		@Override
		public void onSuccess(PrivateMessageSessionListResponse response) {
			appendItems(response.getPrivateMessageSessionLists());
			setHasNext(response.getHaveNext());
			incrementPage();
		}

		@Override
		public void onFailure() {
			// The flag is cleared on failure and again in onFinish, so it is released whether or
			// not the request succeeds.
			clearLoading();
		}

		@Override
		public void onFinish() {
			super.onFinish();
			clearLoading();
		}
	}
}
