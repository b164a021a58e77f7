/*
 * Fills a vertical LinearLayout inside a ScrollView with fixed-height text rows and forces its own
 * height to 2 * offset + 1 rows, so the row in the middle is the selection. Because offset empty
 * rows sit above the first item, scrollY = k * itemHeight centres item k. A touch release starts a
 * Runnable that waits for scrolling to stop, snaps to the nearest row and reports it, while
 * setSeletion scrolls and reports directly. setItems builds the empty rows from offset, so
 * setOffset has to be called first.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling picker: the items stand in a column, offset empty rows above and below, and the
 * row in the middle is the chosen one. When the column comes to rest it snaps to a row and reports
 * it. The index reported counts the empty rows above, so the first item is reported as offset.
 */
public class WheelView extends ScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int OTHER_COLOR = Color.parseColor("#BBBBBB");

    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex = 1;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Polls scrollY every 50 ms until two readings match, meaning any fling has stopped, then
     * rounds to the nearest row. Example: itemHeight 120 and y 250 give round(2.08) = 2, so it
     * scrolls to 240 and chooses item 2.
     */
    private final Runnable settle = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            // Reset so the next release starts a fresh comparison instead of matching a stale
            // reading.
            lastY = -1;
            if (itemHeight == 0) {
                return;
            }
            int row = Math.round((float) y / itemHeight);
            smoothScrollTo(0, row * itemHeight);
            choose(row);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    /**
     * Number of empty rows above and below the items; the wheel shows offset * 2 + 1 rows.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        column.removeAllViews();
        for (int i = 0; i < offset; i++) {
            column.addView(row(""));
        }
        for (String item : items) {
            column.addView(row(item));
        }
        for (int i = 0; i < offset; i++) {
            column.addView(row(""));
        }
        // Starts on the first item, which is child index offset in the column.
        selectedIndex = offset;
        paint();
        requestLayout();
    }

    /**
     * Shows the item at position (counted from 0 among the items) in the middle and reports it.
     */
    public void setSeletion(int position) {
        if (items.isEmpty()) {
            return;
        }
        final int row = Math.max(0, Math.min(position, items.size() - 1));
        // Posted so the scroll runs after layout; before layout the scroll range is still zero and
        // scrollTo would be clamped.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, row * itemHeight);
            }
        });
        choose(row);
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setSingleLine(true);
        view.setText(text);
        return view;
    }

    private void choose(int row) {
        // With no items, min(row, -1) = -1 and max(0, -1) = 0, so selectedIndex becomes offset and
        // the listener is skipped.
        row = Math.max(0, Math.min(row, items.size() - 1));
        selectedIndex = row + offset;
        paint();
        if (onWheelViewListener != null && !items.isEmpty()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(row));
        }
    }

    private void paint() {
        // Child index and selectedIndex both count the empty rows, so the coloured row is the
        // middle one.
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(i == selectedIndex ? SELECTED_COLOR : OTHER_COLOR);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: offset 1 gives 3 rows, 120dp tall with 40dp rows, whatever height the parent
        // offered.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only release or cancel schedules the settle; removing it first keeps a single poll
        // running.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(settle);
            postDelayed(settle, 50);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
