/*
 * Starts the host's loadMoreTask while more pages exist and none is loading, once the last visible
 * row is within four of the end.
 */
package unnamed;

import android.widget.AbsListView;

import com.telbevio.gui.ui.post.PostPagerItemFragment;

/** Loads the next page of the post list when its last rows come into view. */
public class PostListScrollListener implements AbsListView.OnScrollListener {
    private final PostPagerItemFragment host;

    public PostListScrollListener(PostPagerItemFragment host) {
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount > visibleItemCount skips lists that fit on screen. With 30 rows and 10
        // visible from index 16, 16+10=26 ≥ 26, so the next page loads.
        if (host.hasMore && !host.loading && totalItemCount > visibleItemCount
                && firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
            host.loadMoreTask.execute();
        }
    }
}
