/*
 * Callbacks fall into two groups. Activity resume and pause hooks carry the Activity. Session,
 * shown-activity and heartbeat reports carry the session id, the first-session time and durations
 * as longs.
 */
package tracking;

import android.app.Activity;

/** Hears the sessions and activities that {@link SessionTracker} follows. */
public interface SessionListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void afterActivityPaused();

    void onSessionStart();

    void onSessionEnd(String sessionId, long firstSessionTime, long duration);

    void onActivityShown(String sessionId, long firstSessionTime, String activity, long startTime, long duration);

    void onHeartbeat(String sessionId, long firstSessionTime, long lastReportTime, long duration);
}
