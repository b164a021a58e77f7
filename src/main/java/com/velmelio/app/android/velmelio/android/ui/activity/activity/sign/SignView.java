/*
 * Draws the current month as a 7-column grid of square cells, each width/7 on a side. Row 0 holds
 * the Sunday-first weekday header and the days start at row 1. readMonth caches today, the month
 * length and the column of the 1st. Measuring, drawing and hit-testing all read these cached
 * values, which change only in the constructor and in notifyDataSetChanged. The adapter is asked
 * for each day's type while drawing, and a tap that ends on today's cell calls the listener.
 */
package com.velmelio.app.android.velmelio.android.ui.activity.activity.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velmelio.app.android.velmelio.android.ui.view.CalendarAdapter;

import java.util.Calendar;

/**
 * The sign-in calendar of the current month: a row of weekday names, then the days, each drawn
 * by its DayType from the adapter (position 0 is day 1). Tapping today calls the listener.
 */
public class SignView extends View {
    /**
     * Sunday first, matching Calendar.DAY_OF_WEEK minus 1.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int MAIN = Color.parseColor("#2E7D32");
    private static final int TEXT = Color.parseColor("#666666");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CalendarAdapter adapter;
    private OnTodayClickListener onTodayClickListener;
    private int firstWeekday;
    private int daysInMonth;
    private int today;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        circlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        readMonth();
    }

    private void readMonth() {
        Calendar calendar = Calendar.getInstance();
        today = calendar.get(Calendar.DAY_OF_MONTH);
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the column: a month
        // starting on Wednesday gives 3.
        firstWeekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public void setAdapter(CalendarAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    /**
     * Re-reads the date as well as redrawing. It requests layout because the number of week rows
     * may differ.
     */
    public void notifyDataSetChanged() {
        readMonth();
        requestLayout();
        invalidate();
    }

    public void setOnTodayClickListener(OnTodayClickListener onTodayClickListener) {
        this.onTodayClickListener = onTodayClickListener;
    }

    private int weeks() {
        // Counts the rows the cells take, rounded up: a 31-day month starting on Friday (5) needs
        // (5+31+6)/7 = 6 rows, and a 28-day month starting on Sunday needs 34/7 = 4.
        return (firstWeekday + daysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / 7;
        // The height is the header row plus the week rows, each one cell tall, within the parent's
        // limits via resolveSize. The width is taken as given.
        setMeasuredDimension(width, resolveSize(cell * (weeks() + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / 7f;
        float radius = cell * 0.35f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Offset from a cell's top that centres the text vertically. It is used as-is for the
        // header and added to each day row's top.
        float baseline = (cell - metrics.ascent - metrics.descent) / 2;
        textPaint.setColor(TEXT);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, baseline, textPaint);
        }
        for (int day = 1; day <= daysInMonth; day++) {
            // Day 1 sits at index firstWeekday; index%7 is the column and index/7 + 1 is the row
            // below the header. With firstWeekday 3, day 10 is index 12: column 5, row 2.
            int index = firstWeekday + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float top = cell * (index / 7 + 1);
            // The adapter is asked at position day - 1. With no adapter every day draws plain.
            DayType type = adapter != null ? adapter.getType(day - 1) : DayType.UNSIGNED;
            if (type == DayType.SIGNED) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(MAIN);
                canvas.drawCircle(cx, top + cell / 2, radius, circlePaint);
                textPaint.setColor(Color.WHITE);
            } else if (type == DayType.WAITING) {
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setColor(MAIN);
                canvas.drawCircle(cx, top + cell / 2, radius, circlePaint);
                textPaint.setColor(MAIN);
            } else {
                textPaint.setColor(TEXT);
            }
            canvas.drawText(String.valueOf(day), cx, top + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN must be consumed, or the UP would not arrive here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / 7f;
            // Reverses the drawing maths, with the header row coming out as -1. A tap in drawn row
            // 2 (row 1 here), column 5, with firstWeekday 3, gives 1*7+5-3+1 = 10. The row >= 0
            // check ignores the header.
            int row = (int) (event.getY() / cell) - 1;
            int column = (int) (event.getX() / cell);
            int day = row * 7 + column - firstWeekday + 1;
            if (row >= 0 && day == today && onTodayClickListener != null) {
                onTodayClickListener.onTodayClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * How a day is drawn: signed in, not signed in, or today waiting to be signed.
     */
    public enum DayType {
        SIGNED, UNSIGNED, WAITING
    }

    public interface OnTodayClickListener {
        void onTodayClick();
    }
}
