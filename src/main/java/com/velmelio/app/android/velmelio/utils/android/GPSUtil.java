package com.velmelio.app.android.velmelio.utils.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/** Whether the device can tell where it is, and the way into opening a service shop, which needs it. */
public class GPSUtil {

    /** True when satellite or network location is switched on. */
    public static boolean isOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Opening a service shop: with location on, the provider introduction opens; otherwise the
     * user is asked to switch location on (the settings screen answers requestCode).
     */
    public static void isOpenLocation(final Activity activity, final int requestCode) {
        if (isOPen(activity)) {
            IntentTools.startProviderMemo(activity);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("为了定位的精准，请打开GPS定位")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
