/*
 * Lists the comments on one post, with pull-to-refresh and load-more paging through the API. The
 * list is reloaded from the first page when the activity is created, on each resume, on refresh,
 * and on any `search` call. Tapping a comment first requires login and then hands the comment to a
 * `CommentActionListener`.
 */
package com.telbevio.gui.ui.news;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PostCommentListRequest;
import com.telbevio.gui.entity.response.PostCommentList;
import com.telbevio.gui.entity.response.PostCommentListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.CommentActionListener;
import unnamed.CommentDialogHelper;
import unnamed.ItemAdapter;
import unnamed.PostCommentAdapter;
import unnamed.SearchListener;

public class PostCommentFragment extends ItemListFragment<PostCommentList> implements SearchListener {

    public long postId;

    /**
     * The post id is stored under the same key that `onCreate` reads.
     */
    public static PostCommentFragment newInstance(long postId) {
        PostCommentFragment fragment = new PostCommentFragment();
        Bundle args = new Bundle();
        args.putLong("", postId);
        fragment.setArguments(args);
        return fragment;
    }

    public PostCommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments `postId` stays at its default of 0.
        if (null != getArguments()) {
            postId = getArguments().getLong("");
        }
    }

    @Override
    protected ItemAdapter<PostCommentList> createAdapter(List<PostCommentList> items) {
        return new PostCommentAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
       // `onResume` also refreshes, so the first display starts a refresh from both places.
       new PostCommentRefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new PostCommentRefreshTask().execute();
    }

    @Override
    public void onItemClick(int position, PostCommentList item) {
        // The action on the tapped comment runs through the login check first.
        CommentDialogHelper.requireLogin(activity, new CommentActionListener(this, item));
    }

    @Override
    public void markLoading() {
        super.markLoading();
        new PostCommentLoadMoreTask().execute();
    }

    @Override
    public void search(String... keyword) {
        // The keyword is ignored, and any call reloads the comments from the first page.
        new PostCommentRefreshTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment becomes visible again.
        new PostCommentRefreshTask().execute();
    }

    class PostCommentRefreshTask extends ApiTask<PostCommentListResponse> {
        /**
         * The reset at construction makes each refresh request the first page.
         */
        private PostCommentRefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new PostCommentListRequest(postId, PAGE_SIZE, getPage(), - 1, getTimestamp());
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
        public void onError() {
            stopRefreshing();
        }

        @Override
        public void onSuccess(PostCommentListResponse response) {
            replaceItems(response.getPostCommentLists());
            setTimestamp(response.getFirstTimestamp());
            setHasNext(response.getHaveNext());
            // Resetting before incrementing leaves the page one past the first, whatever load-more
            // did while this request was running, so the next load-more asks for the second page.
            resetPage();
            incrementPage();
        }
    }

    class PostCommentLoadMoreTask extends ApiTask<PostCommentListResponse> {

        private PostCommentLoadMoreTask() {
        }

        @Override
        protected BaseRequest createRequest() {
            // Uses the page left by the refresh or by the previous load-more, with the refresh's
            // timestamp.
            return new PostCommentListRequest(postId, PAGE_SIZE, getPage(), -1, getTimestamp());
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
        public void onSuccess(PostCommentListResponse response) {
            // Adds the page after the existing comments; the timestamp is not changed here.
            appendItems(response.getPostCommentLists());
            setHasNext(response.getHaveNext());
            incrementPage();
        }
    }
}
