/*
 * Shows the signed-in user's favorite posts as a paged list, using a refresh task and a load-more
 * task that share the page counter read through getPage. A refresh resets the counter and replaces
 * the items; it runs when the activity is created, on pull-to-refresh and in onResume. A load-more
 * runs whenever markLoading is called and appends the current page. Both tasks feed the response
 * through DisplayUtils.mergeFeedAd, and a click on a PostList row opens PostDetailActivity with
 * its id and category name.
 */
package com.telbevio.gui.ui.people;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PostFavoriteListRequest;
import com.telbevio.gui.entity.response.PostFavoriteListResponse;
import com.telbevio.gui.entity.response.PostList;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.post.PostDetailActivity;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.ItemAdapter;
import unnamed.PostListAdapter;

/**
 * Favorite post list. Items are Object because they come from DisplayUtils.mergeFeedAd; only
 * PostList entries open a detail.
 */
public class FavPostFragment extends ItemListFragment<Object> {

    public static FavPostFragment newInstance() {
        return new FavPostFragment();
    }

    @Override
    protected ItemAdapter<Object> createAdapter(List<Object> items) {
        return new PostListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Together with the refresh in onResume, the first display starts two refresh tasks.
        new FavPostRefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new FavPostRefreshTask().execute();
    }

    @Override
    public void onItemClick(int position, Object item) {
        // Only PostList rows open a detail. Any other entry that the merge puts into the list is
        // ignored on click.
        if (item instanceof PostList) {
            startActivity(
                    PostDetailActivity.newIntent(
                            activity,
                            ((PostList) item).getPostId(),
                            ((PostList) item).getCategoryName()
                    )
            );
        }
    }

    @Override
    public void markLoading() {
        super.markLoading();

        // Starts a fresh request for whatever page the counter holds. Because the counter is not
        // advanced here, a failed load is asked for again on the next call.
        new FavPostLoadMoreTask().execute();
    }


    class FavPostRefreshTask extends ApiTask<PostFavoriteListResponse> {

        private FavPostRefreshTask() {
            // The timestamp and page are reset before execute, so the request that createRequest
            // builds always targets the first page.
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new PostFavoriteListRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onCancel() {
            // A cancelled refresh still clears the pull-to-refresh indicator. Without this, the
            // spinner would stay visible because no success callback follows.
            stopRefreshing();
        }

        @Override
        public void onSuccess(PostFavoriteListResponse response) {
            replaceItems(DisplayUtils.mergeFeedAd(response.getPostFavoriteLists(), null));
            setHasNext(response.getHaveNext());
            // The page advances only after a successful load, so a failed one is retried from the
            // same page. It is set from the first page, so overlapping refreshes advance it once.
            resetPage();
            incrementPage();
        }

        @Override
        public void onFinish() {
            hideProgress();
            // Both indicators are cleared: the progress shown in onStart and the pull-to-refresh
            // state.
            stopRefreshing();
        }
    }

    class FavPostLoadMoreTask extends ApiTask<PostFavoriteListResponse> {

        private FavPostLoadMoreTask() {
            // none
        }

        @Override
        protected BaseRequest createRequest() {
            return new PostFavoriteListRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onFinish() {
            clearLoading();
        }

        @Override
        public void onError() {
            super.onError();

            // Clearing the loading mark on error as well as in onFinish lets markLoading run
            // again, so the user can retry the failed page.
            clearLoading();
        }

        @Override
        public void onSuccess(PostFavoriteListResponse response) {
            // Appends the next page and advances the counter by one. For example, right after a
            // refresh the counter sits one past the first page, so this call loads the second page
            // and moves on to the third.
            appendItems(DisplayUtils.mergeFeedAd(response.getPostFavoriteLists(), null));
            setHasNext(response.getHaveNext());
            incrementPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, including the return from PostDetailActivity.
        onRefresh();
    }
}
