/*
 * Draws a CalendarManager's page as rows of day cells, rebuilt from scratch on every render.
 * populateLayout builds the header and the empty weeks container, and init hands over the manager;
 * render does nothing until both have happened, in either order. Taps, arrows and changeDate all
 * go to the manager first, then redraw. arrayData only decides which cells get a dot.
 */
package com.velmelio.app.android.velmelio.utils.android.CalendarNew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelio.app.android.velmelio.utils.android.CalendarNew.manager.CalendarManager;

import org.joda.time.LocalDate;
import org.json.JSONObject;

/**
 * A calendar that shows a month, or one week when collapsed (see CalendarManager): a title with
 * the month and arrows to the previous and next page, the days of the week, and the days. Days
 * that setArrayData names (keys yyyy-MM-dd) are marked with a dot; a tap on a day selects it and
 * tells the OnDateSelect listener.
 */
public class CollapseCalendarView extends LinearLayout {

    /**
     * Columns start on Sunday to match the grid, whose first day getFirstShownDay moves back to a
     * Sunday.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Opaque ARGB background of the selected day's cell; its text turns white.
     */
    private static final int SELECTED_COLOR = 0xFF2E9E5B;

    public interface OnDateSelect {
        void onDateSelected(LocalDate date);
    }

    public interface OnTitleClickListener {
        void onTitleClick();
    }

    private CalendarManager manager;
    /**
     * Never null, since setArrayData swaps null for an empty object, so dayCell can call has
     * without a check.
     */
    private JSONObject arrayData = new JSONObject();
    private OnDateSelect dateSelectListener;
    private OnTitleClickListener titleClickListener;
    private TextView title;
    private LinearLayout weeks;

    public CollapseCalendarView(Context context) {
        this(context, null);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the title, the arrows and the row of week days. */
    public void populateLayout() {
        // Clearing first means a second call replaces the header and week rows instead of stacking
        // another set.
        removeAllViews();
        LinearLayout header = new LinearLayout(getContext());
        TextView previous = cell("<");
        title = cell("");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = cell(">");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                movePage(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                movePage(1);
            }
        });
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick();
                }
            }
        });
        // Weights 1, 5 and 1 give each arrow a seventh of the width and the title the other five
        // sevenths.
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        addView(row(WEEK_DAYS));
        // render returns early until this container exists.
        weeks = new LinearLayout(getContext());
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        // Draws the days at once when init was called before populateLayout.
        render();
    }

    /** Shows the manager's days and reports its selected day (the screen loads that day). */
    public void init(CalendarManager manager) {
        this.manager = manager;
        render();
        // Only a listener set before init hears the starting day; one set later waits for the next
        // selection.
        if (dateSelectListener != null && manager.getSelectedDay() != null) {
            dateSelectListener.onDateSelected(manager.getSelectedDay());
        }
    }

    /** Whether the days show their Chinese calendar names: this calendar shows the numbers only (false). */
    public void showChinaDay(boolean show) {
    }

    public void setArrayData(JSONObject data) {
        arrayData = data != null ? data : new JSONObject();
        render();
    }

    public void setDateSelectListener(OnDateSelect listener) {
        dateSelectListener = listener;
    }

    public void setTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }

    /** Selects the day given as yyyy-MM-dd, as a tap on it would. */
    public void changeDate(String date) {
        // A malformed string makes LocalDate.parse throw; a well-formed day outside the manager's
        // range is silently ignored by select.
        select(LocalDate.parse(date));
    }

    private void select(LocalDate day) {
        // When the manager refuses the day (out of range), nothing is redrawn and the listener is
        // not called.
        if (manager != null && manager.selectDay(day)) {
            render();
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(day);
            }
        }
    }

    private void movePage(int count) {
        if (manager != null) {
            // The manager may keep the page unchanged when the move would leave the range; the
            // redraw runs anyway.
            manager.movePage(count);
            render();
        }
    }

    private void render() {
        // Needs both init (manager) and populateLayout (weeks).
        if (manager == null || weeks == null) {
            return;
        }
        LocalDate shown = manager.getShownDay();
        // The title follows the shown day, not the selected one, so arrows change it while the
        // selection stays put.
        title.setText(shown.getYear() + "年" + shown.getMonthOfYear() + "月");
        weeks.removeAllViews();
        LocalDate day = manager.getFirstShownDay();
        // Example: a 31-day month starting on a Wednesday begins its grid three days earlier; from
        // that Sunday to the last day is 33 days, and 33 / 7 + 1 gives 5 rows of 7 cells.
        for (int week = 0; week < manager.getWeekCount(); week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                row.addView(dayCell(day), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day = day.plusDays(1);
            }
            weeks.addView(row);
        }
    }

    private TextView dayCell(final LocalDate day) {
        String text = String.valueOf(day.getDayOfMonth());
        // Keys are LocalDate.toString (yyyy-MM-dd); unmarked days get a blank second line so every
        // cell keeps the same height.
        TextView cell = cell(arrayData.has(day.toString()) ? text + "\n•" : text + "\n ");
        // Selection wins over the grey of a day outside the month.
        if (day.equals(manager.getSelectedDay())) {
            cell.setBackgroundColor(SELECTED_COLOR);
            cell.setTextColor(Color.WHITE);
        } else if (manager.getState() == CalendarManager.State.MONTH && day.getMonthOfYear() != manager.getShownDay().getMonthOfYear()) {
            cell.setTextColor(Color.LTGRAY);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a grey day of another month selects it, and because selectDay also moves
                // the shown day, the page jumps to that month.
                select(day);
            }
        });
        return cell;
    }

    private LinearLayout row(String[] texts) {
        LinearLayout row = new LinearLayout(getContext());
        for (String text : texts) {
            row.addView(cell(text), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.DKGRAY);
        // Padding is in pixels, not dp.
        cell.setPadding(0, 8, 0, 8);
        return cell;
    }
}
