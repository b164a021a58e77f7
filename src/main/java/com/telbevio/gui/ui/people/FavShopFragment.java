/*
 * Shows the shops the user has favorited as a paged list of UserList items. A refresh task resets
 * the shared page counter and replaces the list; it runs on activity creation, on pull-to-refresh
 * and on each resume. A load-more task, started by markLoading, requests the counter's current
 * page and appends the results. Both tasks read getUserFavoriteLists from the same
 * UserFavoriteListResponse type, and a tap opens ShopActivity for that row's user id.
 */
package com.telbevio.gui.ui.people;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.UserFavoriteListRequest;
import com.telbevio.gui.entity.response.UserFavoriteListResponse;
import com.telbevio.gui.entity.response.UserList;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.UserListAdapter;

/**
 * Favorite shop list. Items are typed UserList, so the response list is used directly without
 * mergeFeedAd.
 */
public class FavShopFragment extends ItemListFragment<UserList> {

    public static FavShopFragment newInstance() {
        return new FavShopFragment();
    }

    @Override
    protected ItemAdapter<UserList> createAdapter(List<UserList> items) {
        return new UserListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onResume refreshes too, so the first display sends two refresh requests.
        new FavShopRefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new FavShopRefreshTask().execute();
    }

    @Override
    public void onItemClick(int position, UserList item) {
        // No type check is needed because the adapter's items are typed UserList. Every row opens
        // the shop of its getUserId.
        startActivity(
                ShopActivity.newIntent(activity, item.getUserId())
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume brings the list back from the first page after returning from
        // ShopActivity.
        onRefresh();
    }

    @Override
    public void markLoading() {
        super.markLoading();

        // The request goes to the counter's current page. The counter only moves forward in
        // onSuccess, so a failed page is requested again on the next call.
        new FavShopLoadMoreTask().execute();
    }

    /**
     * 下拉刷新：用最新的内容更新整个列表。
     */
    class FavShopRefreshTask extends ApiTask<UserFavoriteListResponse> {

        private FavShopRefreshTask() {
            // Resetting here, before execute, makes createRequest target the first page even after
            // several load-mores.
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new UserFavoriteListRequest(PAGE_SIZE, getPage());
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
            // A cancelled refresh gets no other callback that stops the pull-to-refresh state, so
            // it is stopped here.
            stopRefreshing();
        }

        @Override
        public void onSuccess(UserFavoriteListResponse response) {
            replaceItems(response.getUserFavoriteLists());
            setHasNext(response.getHaveNext());
            resetPage();
            // After reset and increment, the counter is one past the first page, so the next
            // load-more asks for the second page.
            incrementPage();
        }
    }

    /**
     * 翻页加载：向列表的底部追加新内容。
     */
    class FavShopLoadMoreTask extends ApiTask<UserFavoriteListResponse> {

        private FavShopLoadMoreTask() {
            // none
        }

        @Override
        protected BaseRequest createRequest() {
            return new UserFavoriteListRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onFinish() {
            clearLoading();
        }

        @Override
        public void onError() {
            super.onError();

            // The loading mark is cleared on error too, so a later markLoading can retry.
            clearLoading();
        }

        @Override
        public void onSuccess(UserFavoriteListResponse response) {
            appendItems(response.getUserFavoriteLists());
            setHasNext(response.getHaveNext());
            // Appends the rows and advances the counter by one, so repeated load-mores move
            // forward one page at a time.
            incrementPage();
        }
    }
}
