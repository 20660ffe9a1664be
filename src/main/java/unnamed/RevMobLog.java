/*
 * Static logging helpers that write to Android's Log under the "[RevMob]" tag at the info, debug,
 * warn and error levels; both verbose methods ignore their arguments and log nothing.
 */
package unnamed;

import android.util.Log;

public class RevMobLog {

    private static final String TAG = "[RevMob]";

    public static void verbose(String message, Throwable throwable) {
    }

    public static void verbose(String message) {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message, Throwable e) {
        Log.d(TAG, message, e);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
