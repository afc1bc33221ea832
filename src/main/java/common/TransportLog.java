/*
 * Writes Android log lines at debug, info and error level under tags prefixed with "TRuntime.",
 * and debug fills one argument into its format string first.
 */
package common;

import android.util.Log;

/** The event transport's log, tagged per component. */
public final class TransportLog {
    private TransportLog() {
    }

    public static void debug(String tag, String format, Object argument) {
        Log.d("TRuntime." + tag, String.format(format, argument));
    }

    public static void info(String tag, String message) {
        Log.i("TRuntime." + tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
