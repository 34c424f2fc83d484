/*
 * Wraps android.util.Log behind one static switch. Every method checks enabled and drops the
 * message when it is off, so nothing is logged until setEnabled(true) is called. The switch is a
 * plain static field, false by default and shared by the whole process.
 */
package com.appsflyer;

import android.util.Log;

public class SdkLog {
    private static boolean enabled;

    /**
     * Takes effect for every later call in the process, from any caller.
     */
    public static void setEnabled(boolean enabled) {
        SdkLog.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.d(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.i(tag, msg, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.v(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    /**
     * Logs only the throwable, with no message.
     */
    public static void w(String tag, Throwable tr) {
        if (enabled) {
            Log.w(tag, tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.w(tag, msg, tr);
        }
    }
}
