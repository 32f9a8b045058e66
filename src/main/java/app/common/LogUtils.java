/*
 * Debug and error logging under the single tag AMC; logException passes the exception along so its
 * stack trace is logged too.
 */
package app.common;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AMC";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logException(Exception e) {
        Log.e(TAG, e.toString(), e);
    }
}
