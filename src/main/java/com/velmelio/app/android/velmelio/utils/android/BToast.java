package com.velmelio.app.android.velmelio.utils.android;

import android.content.Context;
import android.widget.Toast;

import com.velmelio.app.android.velmelio.android.base.VelmeLioApplication;

/**
 * One toast for the whole app: a new text replaces the one on screen instead of queueing behind
 * it. It shows through the application, so any caller (even a bare callback) may use it.
 */
public class BToast {

    private static Toast toast;

    public static void showText(Context context, String text) {
        if (text == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(VelmeLioApplication.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
