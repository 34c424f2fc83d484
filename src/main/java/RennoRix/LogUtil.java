/*
 * Forwards events of several shapes to draneRix_2 and measures named durations. One overload
 * forwards a value only when it lies strictly between 0 and maxValue, and writes an Android error
 * log otherwise. startTimer records a start time in a shared map. A later stopTimer with the same
 * name computes the elapsed milliseconds, reports them as an event value and removes the entry, so
 * each start serves one stop.
 */
package RennoRix;

import android.content.Context;
import android.util.Log;

import com.appsflyer.draneRix_2;

import java.util.HashMap;
import java.util.Map;

import rS03Ejg_garvofen.rS03Ejg_garvofen_2;

public class LogUtil {

    private static final Map<String, Long> timers = new HashMap<>();

    public static void logEvent(Context context, String message) {
        draneRix_2.rS03Ejg_garvofen(context, message);
    }

    public static void logEvent(Context context, Throwable th) {
        draneRix_2.rS03Ejg_garvofen(context, th);
    }

    public static void logEvent(Context context, String tag, String message) {
        draneRix_2.rS03Ejg_garvofen(context, tag, message);
    }

    public static void logCustom(Context context, String eventObject) {
        draneRix_2.DrataVex(context, eventObject);
    }

    public static void logEvent(Context context, String eventObject, Map<String, String> params) {
        draneRix_2.rS03Ejg_garvofen(context, eventObject, params);
    }

    public static void logEvent(Context context, String eventObject, Map<String, String> params, int value) {
        draneRix_2.rS03Ejg_garvofen(context, eventObject, params, value);
    }

    /**
     * For example, with maxValue 10 a value of 5 is forwarded, while 0 or 10 only produce a Log.e
     * entry.
     */
    public static void logEvent(Context context, String eventObject, Map<String, String> params, int value, int maxValue) {
        if (value <= 0 || value >= maxValue) {
            Log.e(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + eventObject + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + value);
        } else {
            draneRix_2.rS03Ejg_garvofen(context, eventObject, params, value);
        }
    }

    public static void startTimer(Context context, String timerName) {
        synchronized (timers) {
            // Calling start again with the same name overwrites the earlier start time.
            timers.put(timerName, System.currentTimeMillis());
        }
    }

    public static long stopTimer(Context context, String timerName) {
        // The default limit 2147483 equals Integer.MAX_VALUE / 1000 rounded down.
        return stopTimer(context, timerName, 2147483);
    }

    public static long stopTimer(Context context, String timerName, int maxSeconds) {
        try {
            synchronized (timers) {
                Long startTime = timers.get(timerName);
                if (startTime != null) {
                    // Elapsed milliseconds are narrowed to int. For example, a start of 1000 and a
                    // current time of 4500 give 3500, and 3500 / 1000 = 3 seconds is then compared
                    // with maxSeconds.
                    int time = (int) (System.currentTimeMillis() - startTime);
                    // A non-positive or too-long duration is not reported, but the entry is still
                    // removed and the time is still returned.
                    if (time > 0 && time / 1000 < maxSeconds) {
                        logEvent(context, timerName, null, time);
                    }
                    timers.remove(timerName);
                    return time;
                }
            }
        } catch (Exception e) {
        }
        // Reached when no timer of that name exists, or when an exception was swallowed above.
        return 0;
    }
}
