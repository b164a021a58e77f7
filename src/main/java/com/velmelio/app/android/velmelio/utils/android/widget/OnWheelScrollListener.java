package com.velmelio.app.android.velmelio.utils.android.widget;

/** Hears a wheel's scrolling start and end. */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
