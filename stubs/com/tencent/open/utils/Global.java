/* Stand-in for the QQ SDK (com.tencent.tauth / open / connect), which no registry serves: a sign-in service is not rebuilt; QQ sign-in never succeeds here. Called members only. */
package com.tencent.open.utils;

import android.content.Context;

/** The application's context, as the platform holds it (android.app.ActivityThread.currentApplication()). */
public class Global {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
