package com.velmelio.app.android.velmelio.android.ui.serviceui.util;

import android.content.Context;

/** Facts of the device's screen. */
public class DeviceUtils {

    /** The width of the screen in pixels. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
