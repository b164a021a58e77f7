package com.velmelio.app.android.velmelio.android.ui.serviceui.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a list is scrolled down to its last row: onLoadMore(page) is called
 * once for each length the list has reached there, with the page number counted from 1.
 */
public abstract class OtherEndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int loadedAtCount = -1;
    private int currentPage = 1;

    public OtherEndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int count = layoutManager.getItemCount();
        if (dy > 0 && count > 0 && count != loadedAtCount
                && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            loadedAtCount = count;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
