/*
 * Holds process-wide static state: the Application, the current Activity, a main-thread Handler
 * and launch facts. init must be called first with the Application, because it stores it before
 * recordDayIfChanged and consumeFirstLaunchFlag read KeyValueStorage through getContext(). After
 * init, isFirstLaunchToday and consumeFirstLaunchFlag return cached results, and
 * getTimeSinceLaunch measures from the end of init.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import welveRa.KeyValueStorage;
import rS03Ejg_garvofen.StringDecoder;

public class AppContextHolder {
    public static boolean enabled = false;
    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Activity activity;
    private static boolean firstLaunchToday = false;
    /**
     * Null means the stored flag has not been read yet; the boxed type keeps that state apart from
     * false.
     */
    private static Boolean firstLaunchFlag = null;
    /**
     * Defaults to the class-load time so getTimeSinceLaunch works before init; init resets it.
     */
    private static long launchTimeMillis = System.currentTimeMillis();
    private static Application application;

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Application app) {
        application = app;
        firstLaunchToday = recordDayIfChanged();
        // Reads and clears the stored flag once per process at startup, so later callers get the
        // cached value.
        consumeFirstLaunchFlag();
        launchTimeMillis = System.currentTimeMillis();
    }

    public static void setActivity(Activity activity) {
        AppContextHolder.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Application getContext() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static boolean isFirstLaunchToday() {
        return firstLaunchToday;
    }

    /**
     * 首次启动标志仅被获取一次，第一次是true，后续获取一直是false
     * @return 是否首次启动
     */
    public static boolean consumeFirstLaunchFlag() {
        if (firstLaunchFlag == null) {
            // Defaults to true, so a missing key counts as a first launch.
            firstLaunchFlag = (Boolean) KeyValueStorage.getByKey(getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            if(firstLaunchFlag) {
                // Writes false and commits at once, so the next process start reads false while
                // this process keeps returning true.
                KeyValueStorage.putAndCommitKey(getContext(), StringDecoder.decode(new byte[]{}, ""), false);
            }
        }
        return firstLaunchFlag;
    }

    public static long getLaunchTime() {
        return launchTimeMillis;
    }

    public static long getTimeSinceLaunch() {
        // Example: if init finished at 1,000 ms and the clock now reads 4,500 ms, this returns
        // 3,500.
        return (System.currentTimeMillis() - getLaunchTime());
    }

    /**
     * 存储启动的时间，不同日期不能使用int表述，所以要存储long，但是按照每天去检查的时间来记录天数变更
     * @return 是否是新的一天
     */
    private static boolean recordDayIfChanged() {
        long launchTime = (long)KeyValueStorage.getByKey(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // Compares whole UTC days since the epoch (86,400,000 ms each). Example: a stored
        // 90,000,000 is day 1 and a current 180,000,000 is day 2, so they differ and this returns
        // true; with nothing stored, the default 0 is day 0.
        if ((int)(currentTimeMillis / (24 * 60 * 60 * 1000)) != (int)(launchTime / (24 * 60 * 60 * 1000))) {
            // Stores the full millisecond time rather than the day number, so the same value also
            // serves as the last launch time.
            KeyValueStorage.putAndCommitKey(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), currentTimeMillis);
            return true;
        }
        return false;
    }

}
