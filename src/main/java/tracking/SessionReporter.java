/*
 * Turns SessionListener callbacks into LogUtil.logEvent calls named after each callback. The
 * activity hooks are empty, and session start sends only its name. The end, shown and heartbeat
 * reports send a string map built by session() plus their own fields, with the duration as the
 * numeric value. Every map value becomes a string, and each long duration is cast to int.
 */
package tracking;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import RennoRix.LogUtil;

/**
 * The listener the start gives {@link SessionTracker}: sessions, shown activities and the idle
 * heartbeat go to the analytics SDK, each under its callback's name with its duration as the value.
 */
public class SessionReporter implements SessionListener {
    private final Context context;

    public SessionReporter(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh mutable map on each call so callers can add their own fields; the
     * first-session time is written in decimal, for example 1700 becomes "1700".
     */
    private static Map<String, String> session(String sessionId, long firstSessionTime) {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("firstSessionTime", String.valueOf(firstSessionTime));
        return params;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void afterActivityPaused() {
    }

    @Override
    public void onSessionStart() {
        LogUtil.logEvent(context, "onSessionStart");
    }

    @Override
    public void onSessionEnd(String sessionId, long firstSessionTime, long duration) {
        // The cast keeps only the low 32 bits, so a duration above Integer.MAX_VALUE wraps; for
        // example, 2^32 + 5 becomes 5.
        LogUtil.logEvent(context, "onSessionEnd", session(sessionId, firstSessionTime), (int) duration);
    }

    @Override
    public void onActivityShown(String sessionId, long firstSessionTime, String activity, long startTime, long duration) {
        Map<String, String> params = session(sessionId, firstSessionTime);
        params.put("activity", activity);
        params.put("startTime", String.valueOf(startTime));
        LogUtil.logEvent(context, "onActivityShown", params, (int) duration);
    }

    @Override
    public void onHeartbeat(String sessionId, long firstSessionTime, long lastReportTime, long duration) {
        Map<String, String> params = session(sessionId, firstSessionTime);
        params.put("lastReportTime", String.valueOf(lastReportTime));
        LogUtil.logEvent(context, "onHeartbeat", params, (int) duration);
    }
}
