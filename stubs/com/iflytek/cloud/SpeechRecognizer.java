/* Stand-in for iFlytek speech (com.iflytek.cloud), which no registry serves: a speech device service is not rebuilt; it starts, hears nothing and reports no text. Called members only. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** The recognition engine: it starts (its InitListener hears SUCCESS) and keeps the parameters it is given. */
public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<String, String>();

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public void cancel() {
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
