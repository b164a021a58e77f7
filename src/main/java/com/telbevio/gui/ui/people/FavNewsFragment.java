/*
 * Shows the signed-in user's favorite news as a paged list, driven by two ApiTask subclasses that
 * share one page counter read through getPage. The refresh task starts from the first page and
 * replaces the whole list; the load-more task requests the current page and appends to it. A
 * refresh runs when the activity is created, on pull-to-refresh and on every resume, and a
 * load-more runs each time markLoading is called. Both tasks pass the response through
 * DisplayUtils.mergeFeedAd before handing it to the list, and a click on a NewsList row opens
 * NewsDetailActivity.
 */
package com.telbevio.gui.ui.people;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsFavoriteListRequest;
import com.telbevio.gui.entity.response.NewsFavoriteListResponse;
import com.telbevio.gui.entity.response.NewsList;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.news.NewsDetailActivity;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.ItemAdapter;
import unnamed.NewsListAdapter;

/**
 * Favorite news list. Items are Object because they come from DisplayUtils.mergeFeedAd; only
 * NewsList entries react to clicks.
 */
public class FavNewsFragment extends ItemListFragment<Object> {

    public static FavNewsFragment newInstance() {
        return new FavNewsFragment();
    }

    @Override
    protected ItemAdapter<Object> createAdapter(List<Object> items) {
        return new NewsListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onResume also refreshes, so the first display of this fragment starts two refresh tasks:
        // this one and the one from onResume.
        new FavNewsRefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new FavNewsRefreshTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading from the first page on every resume means that coming back from
        // NewsDetailActivity, opened in onItemClick, shows the list as the server currently has
        // it.
        onRefresh();
    }

    @Override
    public void onItemClick(int position, Object item) {
        // Rows of any other type get no action, because the merged list can hold entries that are
        // not news.
        if (item instanceof NewsList) {
            startActivity(NewsDetailActivity.createIntent(
                    activity,
                    ((NewsList) item).getNewsId(),
                    ((NewsList) item).getCategoryName()
            ));
        }
    }

    @Override
    public void markLoading() {
        super.markLoading();

        // Each call starts a request for the current page. The counter only advances in onSuccess,
        // so after a failed load the next call asks for the same page again.
        new FavNewsLoadMoreTask().execute();
    }

    class FavNewsRefreshTask extends ApiTask<NewsFavoriteListResponse> {

        /**
         * The counter is reset in the constructor, so createRequest asks for the first page no
         * matter how far earlier load-mores had advanced it.
         */
        private FavNewsRefreshTask() {
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new NewsFavoriteListRequest(PAGE_SIZE, getPage());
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
        public void onSuccess(NewsFavoriteListResponse response) {
            replaceItems(DisplayUtils.mergeFeedAd(response.getNewsFavoriteLists(), null));
            setHasNext(response.getHaveNext());
            resetPage();
            // Resetting and then incrementing leaves the counter exactly one past the first page,
            // so the next load-more fetches the second page.
            incrementPage();
        }
    }

    class FavNewsLoadMoreTask extends ApiTask<NewsFavoriteListResponse> {

        private FavNewsLoadMoreTask() {
            // none
        }

        @Override
        protected BaseRequest createRequest() {
            return new NewsFavoriteListRequest(PAGE_SIZE, getPage());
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
        public void onSuccess(NewsFavoriteListResponse response) {
            // The list is appended to rather than replaced, and the counter moves up by one, so
            // successive load-mores walk forward one page at a time.
            appendItems(DisplayUtils.mergeFeedAd(response.getNewsFavoriteLists(), null));
            setHasNext(response.getHaveNext());
            incrementPage();
        }
    }

}
