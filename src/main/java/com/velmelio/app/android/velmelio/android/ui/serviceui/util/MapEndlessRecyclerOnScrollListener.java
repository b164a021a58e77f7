package com.velmelio.app.android.velmelio.android.ui.serviceui.util;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Asks for the next page when a list is scrolled down to its last row: onLoadMore(page) is called
 * once for each length the list has reached there, with the page number counted from 1.
 */
public abstract class MapEndlessRecyclerOnScrollListener extends OtherEndlessRecyclerOnScrollListener {

    public MapEndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
