/* Replacement for the maker's base library (com.base), which no registry serves: called members only. */
package com.base.platform.utils.android;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast through the application context that the Application hands in at start. */
public class ToastTool {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void show(String text) {
        if (context != null && text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
