/*
 * Forwards each scroll callback to whatever listener the fragment holds at that moment, reading it
 * afresh on every call. It also asks for the next page once the last rows come into view.
 */
package unnamed;

import android.widget.AbsListView;

import com.telbevio.gui.ui.base.ItemListFragment;

/** Passes list scrolls on to the fragment's scroll listener, and asks for the next page near the end. */
public class ItemScrollListener implements AbsListView.OnScrollListener {

    private final ItemListFragment fragment;

    public ItemScrollListener(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AbsListView.OnScrollListener listener = ItemListFragment.scrollListenerOf(fragment);
        if (listener != null) listener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AbsListView.OnScrollListener listener = ItemListFragment.scrollListenerOf(fragment);
        if (listener != null) listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Fires once the visible rows reach the second-to-last item. With 20 items, the first
        // visible at 15 and 4 visible, 19 >= 19, so it fires. The loading check keeps later scroll
        // events from firing it again while the fragment reports loading.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1
                && ItemListFragment.hasNextOf(fragment) && !ItemListFragment.loadingOf(fragment)) {
            fragment.markLoading();
        }
    }
}
