/*
 * Abstract hook whose single method maps an int to a SignView.DayType.
 */
package com.velmelio.app.android.velmelio.android.ui.activity.activity.sign;

public abstract class CalendarAdapter {
    public abstract SignView.DayType getType(int year);
}
