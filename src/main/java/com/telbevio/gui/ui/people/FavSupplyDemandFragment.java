/*
 * Lists the supply and demand entries the user has favorited, page by page. A refresh task resets
 * the page counter read by getPage and replaces the whole list; it runs when the activity is
 * created, on pull-to-refresh and on every resume. A load-more task, started from markLoading,
 * requests the current page and appends the result. Tapping a row opens
 * SupplyDemandDetailActivityV2, passing the id, category name, type and grade that the list
 * response already carries.
 */
package com.telbevio.gui.ui.people;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandFavoriteListRequest;
import com.telbevio.gui.entity.response.SupplyDemandFavoriteListResponse;
import com.telbevio.gui.entity.response.SupplyDemandList;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.supply.SupplyDemandDetailActivityV2;

import java.util.List;

import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.SupplyDemandListAdapter;

public class FavSupplyDemandFragment extends ItemListFragment<SupplyDemandList> {

    public static FavSupplyDemandFragment newInstance() {
        return new FavSupplyDemandFragment();
    }

    @Override
    protected ItemAdapter<SupplyDemandList> createAdapter(List<SupplyDemandList> items) {
        return new SupplyDemandListAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onResume also calls onRefresh, so opening the fragment sends two refresh requests in a
        // row.
        new FavSupplyDemandRefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new FavSupplyDemandRefreshTask().execute();
    }

    @Override
    public void onItemClick(int position, SupplyDemandList item) {
        // Every row is a SupplyDemandList, so no type check is done. The detail intent gets type
        // and grade from the list entry rather than from a new request.
        startActivity(
                SupplyDemandDetailActivityV2.newIntentWithGrade(
                        activity,
                        item.getId(),
                        item.getCategoryName(),
                        item.getType(),
                        item.getGrade()
                )
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from the first page, including the return from the detail activity.
        onRefresh();
    }

    @Override
    public void markLoading() {
        super.markLoading();

        // Starts a request for the current page. The counter advances only on success, so the same
        // page is retried after a failure.
        new FavSupplyDemandLoadMoreTask().execute();
    }

    /**
     * 下拉刷新：用最新的内容更新整个列表。
     */
    class FavSupplyDemandRefreshTask extends ApiTask<SupplyDemandFavoriteListResponse> {

        private FavSupplyDemandRefreshTask() {
            // Reset before execute, so the refresh always asks for the first page whatever
            // load-mores did before.
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandFavoriteListRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onStart() {
            // Refresh shows a loading indicator, whereas load-more shows none and relies on the
            // loading mark set by markLoading.
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
            stopRefreshing();
        }

        @Override
        public void onCancel() {
            // Cancellation fires no onSuccess, so the pull-to-refresh state has to be stopped here
            // or it would stay on.
            stopRefreshing();
        }

        @Override
        public void onSuccess(SupplyDemandFavoriteListResponse response) {
            replaceItems(response.getSupplyDemandFavoriteLists());
            setHasNext(response.getHaveNext());
            resetPage();
            // Reset and then increment leave the counter one past the first page; the next
            // load-more therefore fetches the second page.
            incrementPage();
        }
    }

    /**
     * 翻页加载：向列表的底部追加新内容。
     */
    class FavSupplyDemandLoadMoreTask extends ApiTask<SupplyDemandFavoriteListResponse> {

        private FavSupplyDemandLoadMoreTask() {
            // none
        }

        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandFavoriteListRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onFinish() {
            clearLoading();
        }

        @Override
        public void onError() {
            super.onError();

            // Clearing the mark on error allows markLoading to run again and retry the same page.
            clearLoading();
        }

        @Override
        public void onSuccess(SupplyDemandFavoriteListResponse response) {
            appendItems(response.getSupplyDemandFavoriteLists());
            setHasNext(response.getHaveNext());
            // Appends and moves the counter one page forward. For example, a load-more that
            // fetched the second page leaves the counter pointing at the third.
            incrementPage();
        }
    }
}
