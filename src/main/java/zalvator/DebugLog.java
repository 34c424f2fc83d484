package zalvator;

import android.util.Log;

class DebugLog {

    private static boolean DEBUG = true;

    /**
     * This method sets whether the application is in debug mode. In debug mode,
     * log messages will be output to logcat.
     *
     * @param debug {@code true} if the application is in debug mode.
     */
    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    /**
     * This method will print a debug message in logcat if the application is in debug
     * mode. It simply wraps the standard {@code Log.d()} method.
     *
     * @param tag The log tag.
     * @param message The message to be logged.
     */
    public static void d(String tag, String message) {
        if (!DEBUG) return;
        Log.d(tag, message);
    }

    /**
     * This method will print a verbose message in logcat if the application is in debug
     * mode. It simply wraps the standard {@code Log.v()} method.
     *
     * @param tag The log tag.
     * @param message The message to be logged.
     */
    public static void v(String tag, String message) {
        if (!DEBUG) return;
        Log.v(tag, message);
    }

    /**
     * This method will print a error message in logcat if the application is in debug
     * mode. It simply wraps the standard {@code Log.e()} method.
     *
     * @param tag The log tag.
     * @param message The message to be logged.
     */
    public static void e(String tag, String message) {
        if (!DEBUG) return;
        Log.e(tag, message);
    }
}
