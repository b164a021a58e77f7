/*
 * When a notification is clicked, brings the app forward and then opens the message screen with
 * the notification's data. It relaunches the class of the top activity reported by
 * DisplayUtils.getTopTask, or MainActivity when there is none, so the message screen opens over an
 * existing stack.
 */
package com.telbevio.gui.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.people.MsgActivity;

import unnamed.DisplayUtils;

/**
 * Description：通知被点击后，把应用带回前台并打开消息页面
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityManager.RunningTaskInfo taskInfo = DisplayUtils.getTopTask(context);
        ComponentName componentName;
        if (taskInfo != null && null != (componentName = taskInfo.topActivity)) {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity;
            // SINGLE_TOP reuses an instance already on top instead of stacking a new one.
            context.startActivity(new Intent().setComponent(
                    new ComponentName(context.getPackageName(),
                    componentName.getClassName())).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            context.startActivity(new Intent().setComponent(
                    new ComponentName(context.getPackageName(),
                            MainActivity.class.getName()))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        // Started after the first launch so it lands on top; it carries the "Refresh" action and a
        // copy of the clicked notification's extras.
        context.startActivity(new Intent("Refresh")
                .putExtras(intent.getExtras())
                .setComponent(
                        new ComponentName(context.getPackageName(),
                                MsgActivity.class.getName()))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
