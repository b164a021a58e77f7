/*
 * Shows a paged list of followed news whose items can be news entries or feed ads, reloading from
 * page one on creation and pull-to-refresh and appending further pages when the list asks for
 * more. Each RefreshTask resets the shared page counter and timestamp as it is built, then its
 * success stores the server's first timestamp and advances the page. Each LoadMoreTask sends the
 * current page and that stored timestamp, so later pages stay anchored to the first response. A
 * page advances only on success, so a failed load-more asks for the same page again.
 */
package com.telbevio.gui.ui.news;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsListRequest;
import com.telbevio.gui.entity.response.FeedAd;
import com.telbevio.gui.entity.response.NewsList;
import com.telbevio.gui.entity.response.NewsListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.FeedAdViewFactory;
import unnamed.ItemAdapter;
import unnamed.NewsAttentionAdapter;

public class NewsAttentionItemFragment extends ItemListFragment<Object> {

	/**
	 * Sent unchanged in every request from both tasks.
	 */
	private int requestType = 1;

	public static NewsAttentionItemFragment newInstance() {
		NewsAttentionItemFragment fragment = new NewsAttentionItemFragment();
		return fragment;
	}

	@Override
	protected ItemAdapter<Object> createAdapter(List<Object> list) {
		// The list argument is not used; rows come from the replaceItems and appendItems calls in
		// the tasks.
		return new NewsAttentionAdapter(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		new RefreshTask().execute();
	}

	@Override
	public void onRefresh() {
		new RefreshTask().execute();
	}

	@Override
	public void onItemClick(int position, Object model) {
		// The two type checks are independent; a model that is neither a NewsList nor a FeedAd is
		// ignored.
		if (model instanceof NewsList) {
			startActivity(NewsDetailActivity.createIntent(activity, ((NewsList) model).getNewsId(),
					((NewsList) model).getCategoryName()));
		}
		if (model instanceof FeedAd) {
			FeedAdViewFactory.openFeedAd(activity, (FeedAd) model);
		}
	}

	@Override
	public void markLoading() {
		super.markLoading();
		// Load-more starts only after the base class has marked the list as loading; the task
		// clears that mark when it finishes or fails.
		new LoadMoreTask().execute();
	}

	class RefreshTask extends ApiTask<NewsListResponse> {
		private RefreshTask() {
			// Resetting in the constructor means the page and timestamp are already cleared when
			// createRequest reads them.
			resetTimestamp();
			resetPage();
		}

		@Override
		protected BaseRequest createRequest() {
			return new NewsListRequest("", PAGE_SIZE, getPage(),
					-1L, -1, getTimestamp(), requestType);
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
			super.onCancel();
			stopRefreshing();
		}

		@Override
		public void onSuccess(NewsListResponse response) {
			// The merged result can mix news and ads, which is why the adapter and onItemClick
			// handle plain Object items.
			replaceItems(DisplayUtils.mergeFeedAd(response.getNewsLists(), null));
			// This timestamp is stored only on refresh and reused by every following LoadMoreTask
			// request.
			setTimestamp(response.getFirstTimestamp());
			setHasNext(response.getHaveNext());
			// The page was reset in the constructor, so this moves to the page after the first one
			// for the next load-more.
			incrementPage();
		}

	}

	class LoadMoreTask extends ApiTask<NewsListResponse> {

		private LoadMoreTask() {
		}

		@Override
		protected BaseRequest createRequest() {
			return new NewsListRequest("", PAGE_SIZE, getPage(),
					-1L, -1, getTimestamp(), requestType);
		}

		@Override
		public void onFinish() {
			clearLoading();
		}

		@Override
		public void onError() {
			super.onError();
			clearLoading();
		}

		@Override
		public void onSuccess(NewsListResponse response) {
			appendItems(DisplayUtils.mergeFeedAd(response.getNewsLists(), null));
			setHasNext(response.getHaveNext());
			// The page is not advanced on error, so the next load-more retries the same page.
			incrementPage();
		}
	}

}
