/* Replacement for CarouselLayoutManager (com.azoft.carousellayoutmanager), which no registry serves: a small horizontal carousel; called members only. */
package com.azoft.carousellayoutmanager;

import android.view.View;

/** Draws the centre item full size and the others smaller the further they are from it. */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public void onLayoutChild(View child, float itemsFromCenter) {
        float scale = 1f - 0.25f * Math.min(1f, Math.abs(itemsFromCenter));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
