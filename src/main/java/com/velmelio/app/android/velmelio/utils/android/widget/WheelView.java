/*
 * currentItem is the wheel's only position. The rows are rebuilt from the adapter around it: row r
 * shows item currentItem - visibleItems / 2 + r, so the adapter is also asked for indices below 0
 * or past the end. setCurrentItem clamps, redraws and tells the changing listeners. onTouchEvent
 * turns drag distance into single steps and brackets each gesture with scroll start and finish
 * calls.
 */
package com.velmelio.app.android.velmelio.utils.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.velmelio.app.android.velmelio.utils.android.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: a column of visibleItems rows with the current item in the middle. Dragging
 * moves the current item one row per row height; a tap picks the row tapped.
 */
public class WheelView extends LinearLayout {

    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    /**
     * Starts at 0 and changes only through setCurrentItem, which keeps it inside the adapter's
     * range.
     */
    private int currentItem;
    /**
     * Drag anchor, moved in whole row heights so the rest of a partial drag carries over to the
     * next move.
     */
    private float lastY;
    /**
     * Press point, used only to decide whether the drag has gone far enough to count as scrolling.
     */
    private float downY;
    /**
     * True from startScrolling until the gesture ends with up or cancel.
     */
    private boolean scrolling;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        // Removing the old rows makes showItems build fresh ones instead of handing the new
        // adapter the old adapter's views.
        removeAllViews();
        showItems();
    }

    public void setVisibleItems(int count) {
        // The middle row is visibleItems / 2, for example row 2 of 5.
        visibleItems = count;
        removeAllViews();
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Without items nothing changes, and currentItem keeps its old value.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // With 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        // When clamping gives the same item, nothing redraws or notifies, so dragging past either
        // end goes quiet.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        showItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Shows the rows around the current item, reusing the rows already there. */
    private void showItems() {
        if (adapter == null) {
            return;
        }
        for (int row = 0; row < visibleItems; row++) {
            // Only the first visibleItems children are used; an existing row is passed to the
            // adapter to refill and is added only when it is new.
            View cached = row < getChildCount() ? getChildAt(row) : null;
            // With 5 rows and currentItem 0, the rows ask for items -2 through 2.
            View view = adapter.getItem(currentItem - visibleItems / 2 + row, cached, this);
            if (cached == null) {
                addView(view);
            }
        }
    }

    private int rowHeight() {
        // Before layout the first row's height is 0, so the fallback is the view's height split by
        // visibleItems, never below 1; this keeps the move loops from looping forever and the tap
        // division from dividing by zero.
        int height = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        return height > 0 ? height : Math.max(1, getHeight() / Math.max(1, visibleItems));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                // Keeps a scrolling parent from taking the gesture away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int height = rowHeight();
                // Scrolling starts once the finger is half a row from where it pressed.
                if (!scrolling && Math.abs(event.getY() - downY) >= height / 2f) {
                    startScrolling();
                }
                // Moving the finger up advances to later items one row at a time: with height 40,
                // lastY 100 and y 15, the 85-pixel gap gives two steps and leaves lastY at 20.
                while (lastY - event.getY() >= height) {
                    lastY -= height;
                    setCurrentItem(currentItem + 1);
                }
                while (event.getY() - lastY >= height) {
                    lastY += height;
                    setCurrentItem(currentItem - 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift that never reached the threshold is a tap and picks the row under the
                // finger: with 5 rows of 40 pixels, y 130 gives row 3, so currentItem + 3 - 2
                // moves one item forward. The tap still reports a scroll start and finish.
                if (!scrolling && event.getAction() == MotionEvent.ACTION_UP) {
                    startScrolling();
                    setCurrentItem(currentItem + (int) (event.getY() / rowHeight()) - visibleItems / 2);
                }
                // A cancel without a scroll notifies nothing, since the finish call needs a
                // matching start.
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startScrolling() {
        scrolling = true;
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }
}
