/* Replacement for CarouselLayoutManager (com.azoft.carousellayoutmanager), which no registry serves: a small horizontal carousel; called members only. */
package com.azoft.carousellayoutmanager;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its items (all of one size) in a row, the selected one in the centre and up to maxVisibleItems
 * on each side. Scrolling moves the row; the item nearest the centre is the selected one, and the
 * selection listeners hear of each change.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int INVALID_POSITION = -1;

    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<OnCenterItemSelectionListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int itemWidth;
    private int itemHeight;
    /** How far the row is scrolled, in pixels: item i is centred when it is i * itemWidth. */
    private int scrollOffset;
    private int centerPosition = INVALID_POSITION;

    /** The callers ask for a horizontal row that does not wrap around. */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public int getCenterItemPosition() {
        return centerPosition;
    }

    /** Pixels to scroll by so that the item at position stands in the centre. */
    public int getOffsetToPosition(int position) {
        return position * itemWidth - scrollOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            scrollOffset = 0;
            updateCenter(INVALID_POSITION);
            return;
        }
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, (state.getItemCount() - 1) * itemWidth));
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || itemWidth == 0) {
            return 0;
        }
        int to = Math.max(0, Math.min(scrollOffset + dx, (state.getItemCount() - 1) * itemWidth));
        int moved = to - scrollOffset;
        scrollOffset = to;
        fill(recycler, state);
        return moved;
    }

    /** Shows the items around the centre ones, places them, and removes the ones gone from view. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int center = itemWidth == 0 ? 0 : Math.round(scrollOffset / (float) itemWidth);
        int first = Math.max(0, center - maxVisibleItems);
        int last = Math.min(state.getItemCount() - 1, center + maxVisibleItems);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position < first || position > last) {
                removeAndRecycleView(child, recycler);
            }
        }
        int centerX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        for (int position = first; position <= last; position++) {
            View child = findViewByPosition(position);
            if (child == null) {
                child = recycler.getViewForPosition(position);
                addView(child);
                measureChildWithMargins(child, 0, 0);
            }
            int left = centerX - itemWidth / 2 + position * itemWidth - scrollOffset;
            layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null) {
                postLayoutListener.onLayoutChild(child, (position * itemWidth - scrollOffset) / (float) itemWidth);
            }
        }
        updateCenter(center);
    }

    /** The listeners hear of a new centre after the layout pass, when they may change the adapter. */
    private void updateCenter(final int center) {
        if (center == centerPosition) {
            return;
        }
        centerPosition = center;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (centerPosition == center) {
                    for (OnCenterItemSelectionListener listener : new ArrayList<OnCenterItemSelectionListener>(selectionListeners)) {
                        listener.onCenterItemChanged(center);
                    }
                }
            }
        });
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    /** Told of each item placed, with its distance from the centre in items (negative: to the left). */
    public interface PostLayoutListener {
        void onLayoutChild(View child, float itemsFromCenter);
    }
}
