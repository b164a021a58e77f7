package com.velmelio.app.android.velmelio.utils.android.CalendarNew.manager;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * What a CollapseCalendarView shows: the selected day, the page (the month, or in WEEK state the
 * week, that holds the shown day) and the range of days that may be chosen.
 */
public class CalendarManager {

    public enum State {
        MONTH, WEEK
    }

    private LocalDate selected;
    private LocalDate shown;
    private State state;
    private final LocalDate minDate;
    private final LocalDate maxDate;

    public CalendarManager(LocalDate selected, State state, LocalDate minDate, LocalDate maxDate) {
        this.selected = selected;
        this.shown = selected;
        this.state = state;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    /** Switches between the month and the week of the shown day. */
    public void toggleView() {
        state = state == State.MONTH ? State.WEEK : State.MONTH;
        shown = selected;
    }

    public State getState() {
        return state;
    }

    public LocalDate getSelectedDay() {
        return selected;
    }

    public LocalDate getShownDay() {
        return shown;
    }

    /** Selects the day when it is in range; true when it did. */
    public boolean selectDay(LocalDate day) {
        if (day.isBefore(minDate) || day.isAfter(maxDate)) {
            return false;
        }
        selected = day;
        shown = day;
        return true;
    }

    /** Moves the page by count months (or weeks in WEEK state), staying in range. */
    public void movePage(int count) {
        LocalDate next = state == State.MONTH ? shown.plusMonths(count) : shown.plusWeeks(count);
        LocalDate first = state == State.MONTH ? next.withDayOfMonth(1) : next;
        LocalDate last = state == State.MONTH ? next.dayOfMonth().withMaximumValue() : next;
        if (!last.isBefore(minDate) && !first.isAfter(maxDate)) {
            shown = next;
        }
    }

    /** The first day (a Sunday) of the grid of the page. */
    public LocalDate getFirstShownDay() {
        LocalDate first = state == State.MONTH ? shown.withDayOfMonth(1) : shown;
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    /** How many weeks the page shows. */
    public int getWeekCount() {
        if (state == State.WEEK) {
            return 1;
        }
        LocalDate last = shown.dayOfMonth().withMaximumValue();
        return Days.daysBetween(getFirstShownDay(), last).getDays() / 7 + 1;
    }
}
