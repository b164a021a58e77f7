package com.telbevio.gui;

import android.app.Application;
import android.content.Context;

/**
 * T's Application. The manifest names V's VelmeLioApplication, which extends this class, so V and
 * T share one Application object. T's helpers read App.context lazily (preferences, the base URL,
 * toasts, images), so setting these two fields is the whole start-up T needs.
 */
public class App extends Application {

    public static Context context;
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
