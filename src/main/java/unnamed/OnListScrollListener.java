/*
 * Pages the product list of ProductListFragmentV2 on scroll, starting a LoadMoreCallback near the
 * end while the fragment reports a next page and no load running.
 */
package unnamed;

import android.widget.AbsListView;

import com.telbevio.gui.ui.service.ProductListFragmentV2;

/** Near the end of the product list: loads the next page when there is one. */
public class OnListScrollListener implements AbsListView.OnScrollListener {

    private final ProductListFragmentV2 fragment;

    public OnListScrollListener(ProductListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This fires when the last visible row is within one of the end: with 20 rows and 8
        // visible from index 11, 11+8=19 ≥ 19, so the next page loads.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1
                && ProductListFragmentV2.hasNext(fragment) && !ProductListFragmentV2.isLoading(fragment)) {
            fragment.new LoadMoreCallback(null).execute();
        }
    }
}
