/*
 * Subclasses give the SignView.DayType for each position index.
 */
package com.velmelio.app.android.velmelio.android.ui.view;

import com.velmelio.app.android.velmelio.android.ui.activity.activity.sign.SignView;

public abstract class CalendarAdapter {
    public abstract SignView.DayType getType(int position);
}
