/*
 * Pages the product list from scroll events. It starts a ProductListCallback task when the end of
 * the list is near, the activity reports another page, and no load is flagged as running.
 */
package unnamed;

import android.widget.AbsListView;

import com.telbevio.gui.ui.service.ProductListActivity;

/** Near the end of the product list: loads the next page when there is one. */
public class ScrollListener implements AbsListView.OnScrollListener {

    private final ProductListActivity activity;

    public ScrollListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This fires once the last visible row reaches the second-to-last item. With 20 items and
        // rows 10 to 18 visible, 10 + 9 = 19 >= 19, so a load starts. The loading check ignores
        // scroll events while a load is flagged.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1
                && ProductListActivity.hasNext(activity) && !ProductListActivity.isLoading(activity)) {
            activity.new ProductListCallback(null).execute();
        }
    }
}
