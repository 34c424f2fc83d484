/*
 * Counts started activities to see the app move between foreground and background, and turns those
 * moves into session callbacks. Monitor is registered by Starter; it and its delayed finish task
 * run on the main thread, so its fields need no locking. Each move to the background reports a
 * session end and schedules finish after SESSION_TIMEOUT_MS. A return before then cancels finish
 * and continues the same session, while a later return starts a new session with a fresh id.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Follows the app's activities: it tells when the app comes to the foreground and goes to the
 * background, and keeps its sessions. A session ends each time the app goes to the background and is
 * finished once the app has stayed there 30 seconds; coming back after that starts a new session.
 */
class ActivityMonitor {
    static final long SESSION_TIMEOUT_MS = 30_000L;

    interface Callback {
        void onForeground();

        void onBackground();

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onSessionStart(String appid, long start, String sessionid, long sessionCount, long appCount);

        void onSessionEnd(String appid, long start, long end);

        void onSessionFinish(String appid, long start, long end, long duration);
    }

    static class Starter {
        void start(Application application, Callback callback) {
            application.registerActivityLifecycleCallbacks(new Monitor(application.getPackageName(), callback));
        }
    }

    private static class Monitor implements Application.ActivityLifecycleCallbacks {
        private final String appid;
        private final Callback callback;
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * The number of activities started and not yet stopped. Only the changes from 0 to 1 and
         * from 1 to 0 do anything.
         */
        private int started;
        /**
         * Kept only in memory, so it starts again from 0 with each process. The appCount passed
         * alongside it is always 1.
         */
        private long sessionCount;
        private String sessionId;
        private long sessionStart;
        private long sessionEnd;
        /**
         * Example: start at 0 ms, background at 60000, return at 70000 (same session), background
         * at 100000. finish then runs at 130000 and reports a duration of 100000.
         */
        private final Runnable finish = new Runnable() {
            @Override
            public void run() {
                callback.onSessionFinish(appid, sessionStart, sessionEnd, sessionEnd - sessionStart);
                // Clearing the id is what lets the next start open a new session.
                sessionId = null;
            }
        };

        Monitor(String appid, Callback callback) {
            this.appid = appid;
            this.callback = callback;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ > 0) {
                return;
            }
            // A return within the timeout cancels the pending finish while sessionId is still set,
            // so no new session starts.
            handler.removeCallbacks(finish);
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString();
                sessionStart = System.currentTimeMillis();
                sessionCount++;
                callback.onSessionStart(appid, sessionStart, sessionId, sessionCount, 1);
            }
            callback.onForeground();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started > 0) {
                return;
            }
            // Overwritten on each move to the background, so finish reports the latest one.
            sessionEnd = System.currentTimeMillis();
            callback.onBackground();
            callback.onSessionEnd(appid, sessionStart, sessionEnd);
            handler.postDelayed(finish, SESSION_TIMEOUT_MS);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            callback.onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            callback.onActivityPaused(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
