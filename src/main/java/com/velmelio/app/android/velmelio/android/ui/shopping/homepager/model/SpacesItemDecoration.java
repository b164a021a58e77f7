/*
 * Gives every RecyclerView item the same gap on its left, right and bottom, in pixels, as Rect
 * offsets are.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top stays 0, so the first row touches the list's top edge. Two items side by side are 2
        // × space apart, e.g. 8 px for space 4, while the outer edges get only 4.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
