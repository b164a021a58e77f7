package com.velmelio.app.android.velmelio.android.base;

import android.app.Activity;

import com.base.platform.utils.android.ToastTool;
import com.telbevio.gui.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one Application object (the manifest names it); T's code sees the same object as
 * App. It hands its context to ToastTool and keeps the activities that register themselves.
 */
public class VelmeLioApplication extends App {

    private static VelmeLioApplication instance;

    private final List<Activity> activityRecode = new ArrayList<Activity>();

    public static VelmeLioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        ToastTool.init(this);
    }

    public void addActivityRecode(Activity activity) {
        if (!activityRecode.contains(activity)) {
            activityRecode.add(activity);
        }
    }

    public void removeActivityRecode(Activity activity) {
        activityRecode.remove(activity);
    }
}
