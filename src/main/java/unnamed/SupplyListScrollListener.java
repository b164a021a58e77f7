/*
 * Starts the fragment's loadMoreLoader from scroll events when more pages exist and no load is
 * running.
 */
package unnamed;

import android.widget.AbsListView;

import com.telbevio.gui.ui.supply.SupplyDemandPagerItemFragment;

/** Loads the next page of the supply list when its last rows come into view. */
public class SupplyListScrollListener implements AbsListView.OnScrollListener {
    private final SupplyDemandPagerItemFragment host;

    public SupplyListScrollListener(SupplyDemandPagerItemFragment host) {
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The list must be longer than the screen and the view within four rows of the end. With
        // 30 items and 10 visible from row 16, 16 + 10 = 26 >= 26, so a load starts. The length
        // test keeps a short list from loading pages on its own.
        if (host.hasNext && !host.loading && totalItemCount > visibleItemCount
                && firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
            host.loadMoreLoader.execute();
        }
    }
}
