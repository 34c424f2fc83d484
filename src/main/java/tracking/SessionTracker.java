/*
 * Tracks app sessions from Android activity lifecycle callbacks and reports them to a
 * SessionListener: session start and end, how long each activity stayed resumed, and periodic
 * heartbeats. Time comes from getCurrentTimeMillis, a wall-clock base advanced by elapsed
 * realtime, and it is shared by session, activity and heartbeat durations. A session ends when the
 * started-activity count drops to zero or a registered broadcast arrives, and it restarts on the
 * next resume. reportRunnable, scheduleReport and reportIdle form a self-rescheduling heartbeat on
 * AppGlobals' handler. init must run first, and only the first call in the process has any effect.
 */
package tracking;

import core.EventReporter;
import core.PrefsUtil;
import core.AppGlobals;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * All mutable state is per instance, but the initialized flag is static, so only one
 * SessionTracker in a process can ever be initialized.
 */
public class SessionTracker {
    // 这个类只支持初始化1次
    private static boolean initialized = false;
    private final String TAG = strings.StringDecoder.decode(new byte[]{  },"");

    // 调试模式，根据应用是否可调试设置
    private boolean DEBUG = false;
    // 跟踪app session状态
    private boolean sessionActive = true;
    // 是否为新的session，通过app在后台超过30秒进行判定
    private boolean newSession = true;
    private boolean inForeground = false;
    private boolean pendingReport = false;
    // 本次session开始时间
    private long sessionStartTime = 0;
    // 最后1次上报的时间
    private long lastReportTime;

    // 设备启动时间
    private long baseElapsedRealtime = SystemClock.elapsedRealtime();
    // 毫米计时的基准时间，毫米戳 = baseWallTime + (当前启动时间 - baseElapsedRealtime)
    private long baseWallTime = System.currentTimeMillis();

    // activity堆栈
    private List<Activity> activityStack = null;
    // 启动了多少activity，结合ActivityLifecycleCallbacks用于判断是否从后台活动至前台
    private int startedActivityCount;
    // session id，由开始时间加随机数组成
    private String sessionId = strings.StringDecoder.decode(new byte[]{  },"");
    // 新session开始的时间
    private long firstSessionTime = 0;
    // 随机数生成器
    private final Random random = new Random();

    private Activity currentActivity;
    /**
     * May be null; every callback into it is guarded, and reportIdle only advances lastReportTime
     * when it is set.
     */
    private SessionListener listener;
    /**
     * Registered on the application context in init, so it receives broadcasts for the process
     * lifetime rather than for one activity.
     */
    private ActionReceiver receiver;

    // 空闲上报时间间隔，单位：秒
    private long idleTimeoutSeconds = 30;

    // 跟踪所有正在展示中的activity，记录每个activity的开始时间
    // 用来计算每个activity的展示时长
    private final Map<String, Long> activityStartTimes = new LinkedHashMap<>();

    /**
     * Fires idleTimeoutSeconds after the last scheduleReport (30 s gives 30000 ms). When the
     * session is inactive it returns without rescheduling, so heartbeats stop until initSession or
     * reportIdle calls scheduleReport again.
     */
    private final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            if (!sessionActive) return;
            reportIdle();
        }
    };

    /**
     * 初始化，只生效一次
     */
    public void init(Context context, SessionListener listener)
    {
        // 如果已经初始化过了，那就直接忽略这次初始化操作
        if (initialized) {
            Log.e(TAG, strings.StringDecoder.decode(new byte[]{  },""));
            return;
        }

        // Rebases the clock before startSession so the first sessionStartTime and id come from a
        // fresh base.
        resetClock();

        receiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(strings.StringDecoder.decode(new byte[]{  },""));
        intentFilter.addAction(strings.StringDecoder.decode(new byte[]{  },""));
        intentFilter.addAction(strings.StringDecoder.decode(new byte[]{  },""));
        context.getApplicationContext().registerReceiver(receiver,intentFilter);

        // Assumes the application context is an Application, which registerLifecycle needs for
        // lifecycle callbacks.
        final Application app = (Application) context.getApplicationContext();
        DEBUG = isDebuggable(context);

        // 记录所有activity对象的堆栈
        if (activityStack != null) activityStack.clear();
        activityStack = new LinkedList<>();

        this.listener = listener;

        // The listener is assigned first so onSessionStart reaches it. newSession starts true, so
        // this first session always gets a new id.
        startSession();
        registerLifecycle(app);

        // 安排首次空闲上报
        AppGlobals.getHandler().postDelayed(reportRunnable, idleTimeoutSeconds * 1000L);

        // Set only after setup completes, so if an earlier step throws, a later init call can
        // still run.
        initialized = true;
    }

    private void registerLifecycle(Application app)
    {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                log(strings.StringDecoder.decode(new byte[]{  },"") + activity.getComponentName().getClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                log(strings.StringDecoder.decode(new byte[]{  },"") + activity.getComponentName().getClassName());
                // Incremented on start and decremented on stop. It returns to zero only when no
                // activity is visible, which ends the session.
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    if (listener != null) {
                        listener.onActivityResumed(activity);
                    }

                    Log.v(strings.StringDecoder.decode(new byte[]{  },""), strings.StringDecoder.decode(new byte[]{  },""));
                    // 读取上次存储的时间
                    long pausedTime = PrefsUtil.getByKey(AppGlobals.getContext(), strings.StringDecoder.decode(new byte[]{  },""), 0L);
                    // Time since the last pause stored in preferences. With no stored value the
                    // default 0 makes this the full current time, so the first resume ever always
                    // takes the branch below. Example: paused at 100000, resumed at 145000 gives
                    // 45000, which is over 30000.
                    long elapsedTime = System.currentTimeMillis() - pausedTime;
                    Log.v(strings.StringDecoder.decode(new byte[]{  },""), strings.StringDecoder.decode(new byte[]{  },"") + elapsedTime);
                    // Cleared so that a short background gap keeps the same sessionId when
                    // startSession runs below. The branch sets it back to true when the gap
                    // exceeded 30 s.
                    newSession = false;
                    if (elapsedTime > 30000) {
                        EventReporter.report(strings.StringDecoder.decode(new byte[]{  },""), null, true, false);
                        PrefsUtil.putAndCommitKey(AppGlobals.getContext(), strings.StringDecoder.decode(new byte[]{  },""), System.currentTimeMillis());
                        try {
                            resume.ResumeHandler.handle(AppGlobals.getContext(),strings.StringDecoder.decode(new byte[]{  },""));
                            Log.v(strings.StringDecoder.decode(new byte[]{  },""),strings.StringDecoder.decode(new byte[]{  },""));
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        newSession = true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // The class name is the key in activityStartTimes, so two resumed instances of the
                // same class share one entry.
                String s = activity.getComponentName().getClassName();

                log(strings.StringDecoder.decode(new byte[]{  },"") + s);

                // 记录新展示的activity和开始时间
                activityStartTimes.put(s, getCurrentTimeMillis());
                // Restarts a session ended by onActivityStopped or the receiver, using the
                // newSession flag decided above.
                if (!sessionActive) startSession();
                // Can still force a new id if the last heartbeat is older than idleTimeoutSeconds
                // + 10. For 30 s that threshold is 40000 ms.
                checkSessionTimeout();

                // Keeps the counter non-negative in case a stop was seen without a matching start.
                if (startedActivityCount < 0) {
                    startedActivityCount = 0;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                try {
                    if (listener != null) {
                        listener.onActivityPaused(activity);
                    }
                    Log.v(strings.StringDecoder.decode(new byte[]{  },""), strings.StringDecoder.decode(new byte[]{  },""));
                    // 记录当前时间
                    PrefsUtil.putAndCommitKey(AppGlobals.getContext(), strings.StringDecoder.decode(new byte[]{  },""), System.currentTimeMillis());
                }catch (Exception ignored){}

                String s = activity.getComponentName().getClassName();
                log(strings.StringDecoder.decode(new byte[]{  },"") + s);
                // 记录该activity对象上报展示时长
                recordActivityDuration(s);
                // Runs after recordActivityDuration, so the listener sees the activity duration
                // and heartbeat already reported.
                if (listener != null) {
                    listener.afterActivityPaused();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                log(strings.StringDecoder.decode(new byte[]{  },"") + activity.getComponentName().getClassName());

                startedActivityCount--;
                if (startedActivityCount == 0) {
                    // Ends the session only at exactly zero. A count clamped on resume does not
                    // end it twice, because endSession checks sessionActive.
                    endSession(strings.StringDecoder.decode(new byte[]{  },""));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                log(strings.StringDecoder.decode(new byte[]{  },"") + activity.getComponentName().getClassName());
            }
        });
    }

    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Verbose logging only when the app's manifest marks it debuggable.
     */
    private void log(String content){
        if (!(DEBUG)) return;
        Log.v(TAG,content);
    }

    private Activity topActivity() {
        if (activityStack == null || activityStack.size() <= 0) return null;
        return activityStack.get(activityStack.size() - 1);
    }

    private boolean removeActivity(Activity activity) {
        if (activityStack == null || activityStack.size() <= 0) return false;
        return activityStack.remove(activity);
    }

    private void onAppReady(Application application) {
    }

    private void onAppExit() {
    }

    // 监听系统广播
    private class ActionReceiver extends BroadcastReceiver {
        /**
         * Holds the action of the most recent broadcast.
         */
        private String action = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (strings.StringDecoder.decode(new byte[]{  },"").equals(action)) {
                Log.v(strings.StringDecoder.decode(new byte[]{  },""),strings.StringDecoder.decode(new byte[]{  },""));
            } else if (strings.StringDecoder.decode(new byte[]{  },"").equals(action)) {
                Log.v(strings.StringDecoder.decode(new byte[]{  },""),strings.StringDecoder.decode(new byte[]{  },""));

                // Flushes a final heartbeat while the session is still active, then marks it
                // inactive. The heartbeat chain then stops at its next tick and restarts on the
                // next resume.
                if (sessionActive) {
                    reportIdle();
                }

                sessionActive = false;
            } else if (strings.StringDecoder.decode(new byte[]{  },"").equals(action)) {
            }
        }
    }

    private void resetClock() {
        baseElapsedRealtime = SystemClock.elapsedRealtime();
        baseWallTime = System.currentTimeMillis();
    }

    /**
     * Wall time derived from the monotonic elapsed clock, so later wall-clock changes do not
     * affect durations. Example: baseWallTime 1000000 and 5000 ms elapsed since the base return
     * 1005000.
     */
    private long getCurrentTimeMillis() {
        return baseWallTime + (SystemClock.elapsedRealtime() - baseElapsedRealtime);
    }

    private void startSession()
    {
        // Logs the previous sessionStartTime, because initSession assigns the new one afterwards.
        log(strings.StringDecoder.decode(new byte[]{  },"") + sessionStartTime);

        if (listener != null) {
            listener.onSessionStart();
        }
        initSession();
    }

    private void initSession() {
        sessionStartTime = getCurrentTimeMillis();
        // Reseeding with both clocks makes the suffix depend on the start moment.
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        if (newSession) {
            // The id is the start millis followed by a random number in 0–999 with no padding. For
            // example, start 123456 with 42 gives "12345642", and with 7 gives "1234567".
            // firstSessionTime changes only here, so a resumed session keeps its original id and
            // first time.
            sessionId = "" + sessionStartTime + random.nextInt(1000);
            firstSessionTime = sessionStartTime;
        }
        // Heartbeat durations are measured from session start, not from the previous session's
        // last report.
        lastReportTime = sessionStartTime;
        sessionActive = true;
        scheduleReport();
    }

    // 距上次上报超过空闲间隔加10秒，则开始新的session
    private void checkSessionTimeout() {
        // Compares against the last heartbeat. While the app is foregrounded the heartbeat keeps
        // this gap near idleTimeoutSeconds, so the check mostly fires after a long time in the
        // background.
        long gap = getCurrentTimeMillis() - lastReportTime;
        if (gap > (idleTimeoutSeconds + 10) * 1000L) {
            newSession = true;
            initSession();
        }
    }

    // 结束当前的session
    private void endSession(String reason) {
        // Prevents a second onSessionEnd for the same session.
        if (!sessionActive) return;
        long now = getCurrentTimeMillis();
        if (listener != null) {
            // Measured from the latest initSession, so for a resumed session it excludes time
            // before the restart.
            long duration = now - sessionStartTime;
            log(strings.StringDecoder.decode(new byte[]{  },"") + reason + strings.StringDecoder.decode(new byte[]{  },"") + duration);
            listener.onSessionEnd(sessionId, firstSessionTime, duration);
        }

        sessionActive = false;
    }

    // 记录每个activity展示的时长
    // 展示时长为当前时刻减去该activity在onResume时记录的时刻
    private void recordActivityDuration(String activityKey) {
        try {
            if (!TextUtils.isEmpty(activityKey)) {

                // If no start time was recorded for this key, unboxing the null throws and the
                // catch skips the report. reportIdle below still runs.
                long activityStartTime = activityStartTimes.remove(activityKey);
                long endTime = getCurrentTimeMillis();
                long startTime = activityStartTime;
                long duration = endTime - startTime;

                // 上报
                if (listener != null) {
                    // The session's current id and first time are passed explicitly, together with
                    // the activity's resume time and shown duration.
                    reportActivity(sessionId, firstSessionTime, activityKey, startTime, duration);
                }
            }
        } catch (Exception ignored){}

        // 上报空闲时长并重新计时
        reportIdle();
    }

    /**
     * Drops activity reports while the session is inactive.
     */
    private void reportActivity(String sessionId, long firstSessionTime, String activity, long startTime, long duration) {
        if (!sessionActive) return;
        listener.onActivityShown(sessionId, firstSessionTime, activity, startTime, duration);
    }

    // 上报距上次上报的时长，并重新安排定时任务
    private void reportIdle() {
        // Reports the time since the last report as a heartbeat, then restarts the timer.
        Log.v(TAG,strings.StringDecoder.decode(new byte[]{  },""));
        try {
            long now = getCurrentTimeMillis();
            if (this.listener != null) {
                // Example: lastReportTime 10000 and now 40000 report a duration of 30000, and the
                // next heartbeat is measured from 40000.
                long duration = now - lastReportTime;
                listener.onHeartbeat(sessionId, firstSessionTime, lastReportTime, duration);
                lastReportTime = now;
                Log.v(TAG,strings.StringDecoder.decode(new byte[]{  },"") + duration);
            }
        }catch (Exception e){
            Log.e(TAG,strings.StringDecoder.decode(new byte[]{  },""));
            e.printStackTrace();
        }

        // Reschedules even if the listener threw, so one failure does not stop later heartbeats.
        scheduleReport();
    }

    /**
     * removeCallbacks drops every pending post of reportRunnable, so at most one copy is pending
     * afterwards. This includes the extra post from init.
     */
    private void scheduleReport() {
        try {
            AppGlobals.getHandler().removeCallbacks(reportRunnable);
        } catch (Exception ignored) {
        }

        try {
            AppGlobals.getHandler().postDelayed(reportRunnable, idleTimeoutSeconds * 1000L);
        } catch (Exception ignored) {
        }
    }


}
