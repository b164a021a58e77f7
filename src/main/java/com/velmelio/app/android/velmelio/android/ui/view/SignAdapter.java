package com.velmelio.app.android.velmelio.android.ui.view;

import com.velmelio.app.android.velmelio.android.ui.activity.activity.sign.SignView;
import com.velmelio.app.android.velmelio.models.SignEntity;

import java.util.List;

/**
 * Day types of the sign-in calendar, one entry per day of the month (entry 0 is day 1). A day
 * type of 0 is signed, 2 is today not yet signed, anything else not signed.
 */
public class SignAdapter extends CalendarAdapter {
    private final List<SignEntity> data;

    public SignAdapter(List<SignEntity> data) {
        this.data = data;
    }

    @Override
    public SignView.DayType getType(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return SignView.DayType.UNSIGNED;
        }
        switch (data.get(position).getDayType()) {
            case 0:
                return SignView.DayType.SIGNED;
            case 2:
                return SignView.DayType.WAITING;
            default:
                return SignView.DayType.UNSIGNED;
        }
    }
}
