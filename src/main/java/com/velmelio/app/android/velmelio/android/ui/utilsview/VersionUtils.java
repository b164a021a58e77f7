/*
 * Asks the user at runtime for camera permission when the given Activity does not already hold it,
 * using the support library compat helpers.
 */
package com.velmelio.app.android.velmelio.android.ui.utilsview;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class VersionUtils {
    /**
     * 检查并申请相机权限
     */
    public static void checkAndRequestPermissionAbove23(Activity context) {
        int cameraPermission
                = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        // When permission is already granted nothing is requested; otherwise the result reaches
        // the Activity's onRequestPermissionsResult with request code 10001.
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.CAMERA}, 10001);
        }
    }
}
