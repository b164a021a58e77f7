/*
 * Shows the current user's posts as a paged list. RefreshTask resets the page and timestamp,
 * replaces every item with page one, and saves the response's first timestamp and next-page flag.
 * LoadMoreTask, started from markLoading, sends the current page and that saved timestamp and
 * appends the result. The refreshedOnCreate flag stops the first onResume from repeating the load
 * already started in onActivityCreated. Tapping a row opens the detail screen for that post and
 * its category.
 */
package com.telbevio.gui.ui.people;

import android.os.Bundle;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.MinePostListRequest;
import com.telbevio.gui.entity.response.MinePostListResponse;
import com.telbevio.gui.entity.response.PostList;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.post.PostDetailActivity;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.ApiTask;
import unnamed.ItemAdapter;
import unnamed.MinePostAdapter;

public class MinePostFragment extends ItemListFragment<Object> {

    /**
     * True only between the refresh in onActivityCreated and the next onResume, which clears the
     * flag instead of refreshing again.
     */
    private boolean refreshedOnCreate;

    /**
     * 创建一个新的 {@link MinePostFragment} 对象
     *
     * @return MinePostFragment
     */
    public static MinePostFragment newInstance() {
        return new MinePostFragment();
    }

    @Override
    protected ItemAdapter<Object> createAdapter(List<Object> list) {
        // The list argument is not used; the adapter is built from the activity and the value 1.
        return (ItemAdapter) new MinePostAdapter(activity, 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshedOnCreate = true;
        new RefreshTask().execute();
    }

    @Override
    public void onRefresh() {
        new RefreshTask().execute();
    }

    @Override
    public void onItemClick(int position, Object item) {
        // Every list item must be a PostList, otherwise these casts throw ClassCastException.
        startActivity(PostDetailActivity.newIntent(
                activity, ((PostList) item).getPostId(), ((PostList) item).getCategoryName()
        ));
    }

    @Override
    public void markLoading() {
        // super.markLoading runs first. A LoadMoreTask then fetches the page held by the
        // fragment's counter, which the last successful request has already advanced.
        super.markLoading();

        // 加载下一页
        new LoadMoreTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first re-fetches the list from the first page.
        if (refreshedOnCreate) {
            refreshedOnCreate = false;
            return;
        }
        onRefresh();
    }

    /**
     * 刷新列表
     */
    class RefreshTask extends ApiTask<MinePostListResponse> {

        private RefreshTask() {
            // Resetting in the constructor means the request built afterwards starts from the
            // first page with a fresh timestamp.
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new MinePostListRequest(PAGE_SIZE, getPage(), -1l, -1, getTimestamp());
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
            // On error only the refresh indicator is stopped here; the list and the page counter
            // keep their earlier values.
            stopRefreshing();
        }

        @Override
        public void onSuccess(MinePostListResponse response) {
            replaceItems(DisplayUtils.mergeFeedAd(response.getMinePostLists(), null));

            // The timestamp from this first page is kept for later LoadMoreTask requests. The page
            // is advanced so that the next load asks for the following page.
            setTimestamp(response.getFirstTimestamp());
            setHasNext(response.getHaveNext());
            incrementPage();
        }

    }

    /**
     * 加载更多
     */
    class LoadMoreTask extends ApiTask<MinePostListResponse> {

        @Override
        protected BaseRequest createRequest() {
            // Unlike RefreshTask, this task resets nothing, so it depends on the page and
            // timestamp left by the last refresh or load.
            return new MinePostListRequest(PAGE_SIZE, getPage(), -1l, -1, getTimestamp());
        }

        @Override
        public void onFinish() {
            // Clearing the loading mark on both finish and cancel lets markLoading start another
            // load later.
            clearLoading();
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            clearLoading();
        }

        @Override
        public void onSuccess(MinePostListResponse response) {
            // Appends instead of replacing, and leaves the saved timestamp unchanged.
            appendItems(DisplayUtils.mergeFeedAd(response.getMinePostLists(), null));

            setHasNext(response.getHaveNext());
            incrementPage();
        }

    }

}
