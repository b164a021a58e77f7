/*
 * Lists the comments for the id given in the fragment arguments, loading the first page as soon as
 * the activity is created. RefreshTask resets page and timestamp when constructed and replaces the
 * list; LoadMoreTask, started by markLoading, appends further pages using the timestamp the
 * refresh stored. Tapping a comment goes through CommentDialogHelper.requireLogin. A successful
 * result for request code 10025 puts the returned comment at the top of the list without
 * reloading.
 */
package com.telbevio.gui.ui.supply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandCommentListRequest;
import com.telbevio.gui.entity.response.SupplyDemandCommentList;
import com.telbevio.gui.entity.response.SupplyDemandCommentListResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.SupplyDemandCommentAdapter;
import unnamed.CommentItemClickListener;
import unnamed.CommentDialogHelper;
import unnamed.ApiTask;
import com.google.gson.Gson;
import unnamed.SearchListener;
import unnamed.ItemAdapter;

public class SupplyDetailCommentFragment extends ItemListFragment<SupplyDemandCommentList> implements SearchListener {
    /**
     * Stays 0 when there are no arguments, since onCreate then leaves it untouched; getLong also
     * yields 0 when "id" is absent.
     */
    public long commentId;

    public static SupplyDetailCommentFragment newInstance(long commentId) {
        SupplyDetailCommentFragment fragment = new SupplyDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", commentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commentId = getArguments().getLong("id");
        }
    }

    @Override
    protected ItemAdapter<SupplyDemandCommentList> createAdapter(List<SupplyDemandCommentList> items) {
        return new SupplyDemandCommentAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads unconditionally, since commentId alone selects the list and there is no keyword to
        // wait for.
        new RefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new RefreshTask().execute();
    }

    @Override
    public void onItemClick(final int position, final SupplyDemandCommentList item) {
        // The item is passed to CommentItemClickListener together with this fragment, and
        // requireLogin receives that listener.
        CommentDialogHelper.requireLogin(activity, new CommentItemClickListener(this, item));
    }

    @Override
    public void markLoading() {
        super.markLoading();
        new LoadMoreTask().execute();
    }

    class LoadMoreTask extends ApiTask<SupplyDemandCommentListResponse> {
        @Override
        protected BaseRequest createRequest() {
            // Requests comments for commentId at the current page, with -1 and the timestamp
            // stored by the last refresh.
            return new SupplyDemandCommentListRequest(commentId, PAGE_SIZE, getPage(), -1, getTimestamp());
        }

        @Override
        public void onSuccess(SupplyDemandCommentListResponse response) {
            appendItems(response.getSupplyDemandCommentLists());
            setHasNext(response.getHaveNext());
            // The page moves forward only after a success, so a failed load asks for the same page
            // again next time.
            incrementPage();
        }

        @Override
        public void onError() {
            clearLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            clearLoading();
        }
    }

    class RefreshTask extends ApiTask<SupplyDemandCommentListResponse> {
        /**
         * Resetting in the constructor means the request built when the task executes always
         * starts at the first page.
         */
        private RefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandCommentListRequest(commentId, PAGE_SIZE, getPage(), -1, getTimestamp());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onSuccess(SupplyDemandCommentListResponse response) {
            // No toast is shown for an empty result here; an empty page simply clears the list.
            replaceItems(response.getSupplyDemandCommentLists());
            setTimestamp(response.getFirstTimestamp());
            setHasNext(response.getHaveNext());
            incrementPage();
        }

        @Override
        public void onError() {
            hideProgress();
            stopRefreshing();
        }

        @Override
        public void onFinish() {
            stopRefreshing();
        }
    }

    @Override
    public void search(String... keywords) {
        // Keywords are ignored; any call just reloads the comments from the first page.
        new RefreshTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent carries one comment as JSON under "SupplyDemandCommentResponse"; Gson
        // turns it into an item that is prepended, leaving the page counter and timestamp as they
        // were.
        if (resultCode == Activity.RESULT_OK && requestCode == 10025) {
            String jsonResponse = data.getStringExtra("SupplyDemandCommentResponse");
            SupplyDemandCommentList item = new Gson().fromJson(jsonResponse, SupplyDemandCommentList.class);
            prependItem(item);
        }
    }
}
