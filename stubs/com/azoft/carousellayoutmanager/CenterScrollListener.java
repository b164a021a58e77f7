/* Replacement for CarouselLayoutManager (com.azoft.carousellayoutmanager), which no registry serves: a small horizontal carousel; called members only. */
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

/** When a scroll comes to rest, scrolls on until the nearest item stands in the centre. */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof CarouselLayoutManager) {
            CarouselLayoutManager carousel = (CarouselLayoutManager) manager;
            int dx = carousel.getOffsetToPosition(carousel.getCenterItemPosition());
            if (dx != 0) {
                recyclerView.smoothScrollBy(dx, 0);
            }
        }
    }
}
