/*
 * Formats each message with String.format over its arguments and logs it under one fixed tag, so a
 * literal percent sign in a message must be written as %%.
 */
package unnamed;

import android.util.Log;

/** Log lines with printf-style formatting over android.util.Log. */
public class Logger {

    private static final String TAG = "telbevio";

    public static void error(Throwable throwable, String message, Object... args) {
        Log.e(TAG, String.format(message, args), throwable);
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, String.format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, String.format(message, args));
    }
}
