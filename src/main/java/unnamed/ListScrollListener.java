package unnamed;

import android.widget.AbsListView;

/**
 * Between the shop screen and its pages: a page's list scrolled (with the page's index), and a
 * page became current (with the offset its list must line up to under the header).
 */
public interface ListScrollListener {
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pageIndex);

    void onPageSelected(int topOffset);
}
