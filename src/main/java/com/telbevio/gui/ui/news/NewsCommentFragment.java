/*
 * Shows the paged comments of one news item, whose id comes from the fragment arguments. A fresh
 * first page is fetched on activity creation, on pull-to-refresh, on every resume, and whenever
 * search is called. Refresh stores the server's first timestamp and sets the page so that the next
 * LoadMoreTask requests page two. Load-more appends results and advances the page only on success.
 * A click on a comment goes through CommentDialogHelper.requireLogin with a handler bound to this
 * fragment and the clicked comment.
 */
package com.telbevio.gui.ui.news;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsCommentListRequest;
import com.telbevio.gui.entity.response.NewsCommentList;
import com.telbevio.gui.entity.response.NewsCommentListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.CommentItemClickHandler;
import unnamed.ItemAdapter;
import unnamed.NewsCommentAdapter;
import unnamed.SearchListener;

public class NewsCommentFragment extends ItemListFragment<NewsCommentList> implements SearchListener {

	public static NewsCommentFragment newInstance(long newsId) {
		NewsCommentFragment fragment = new NewsCommentFragment();
		Bundle args = new Bundle();
		// The key must match the one read in onCreate.
		args.putLong("", newsId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Stays 0 if the fragment was created without arguments.
	 */
	public long newsId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			newsId = getArguments().getLong("");
		}
	}

	@Override
	protected ItemAdapter<NewsCommentList> createAdapter(List<NewsCommentList> list) {
		return new NewsCommentAdapter(activity);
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
	public void onItemClick(int position, NewsCommentList model) {
		// The click is routed through CommentDialogHelper.requireLogin, with the clicked comment
		// passed to the handler.
		CommentDialogHelper.requireLogin(activity, new CommentItemClickHandler(this, model));
	}

	@Override
	public void markLoading() {
		super.markLoading();
		new LoadMoreTask().execute();
	}

	class RefreshTask extends ApiTask<NewsCommentListResponse> {

		private RefreshTask() {
			// Cleared at construction so createRequest, which runs later, asks for the first page
			// with no timestamp.
			resetTimestamp();
			resetPage();
		}

		@Override
		protected BaseRequest createRequest() {
			return new NewsCommentListRequest(newsId, PAGE_SIZE, getPage(), -1, getTimestamp());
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
		public void onSuccess(NewsCommentListResponse response) {
			replaceItems(response.getNewsCommentLists());
			setTimestamp(response.getFirstTimestamp());
			setHasNext(response.getHaveNext());
			// Reset, then increment, so the next load-more requests the page after the first even
			// if the page changed while this request was in flight.
			resetPage();
			incrementPage();
		}

	}

	class LoadMoreTask extends ApiTask<NewsCommentListResponse> {

		private LoadMoreTask() {
		}

		@Override
		protected BaseRequest createRequest() {
			// Uses the timestamp from the last refresh so appended pages line up with the first
			// one.
			return new NewsCommentListRequest(newsId, PAGE_SIZE, getPage(), -1, getTimestamp());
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
		public void onSuccess(NewsCommentListResponse response) {
			appendItems(response.getNewsCommentLists());
			setHasNext(response.getHaveNext());
			// On error the page stays the same, so the next load-more asks for it again.
			incrementPage();
		}
	}

	@Override
	public void search(String... keywords) {
		new RefreshTask().execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Running a refresh on every resume shows comments that were added on other screens, such
		// as NewsCommentAddActivity.
		new RefreshTask().execute();
	}
}
