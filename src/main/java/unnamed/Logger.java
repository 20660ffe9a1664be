package unnamed;

import android.util.Log;

/**
 * Logging of the ads client, under the tag "Ads".
 */
public final class Logger {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable throwable) {
        // Logged at warning level, together with the throwable's stack trace.
        Log.w(TAG, message, throwable);
    }
}
