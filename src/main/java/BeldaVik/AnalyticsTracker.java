/*
 * Counts calls to track in a rolling 24-hour window and reports selected counts to Firebase
 * Analytics. Each call first records the install time once and creates the Firebase instance, then
 * moves the stored window start forward and zeroes the counter once 24 hours have passed. It then
 * increments and stores the counter. From the fifth call in a window, a com.appsflyer method is
 * also called on every call. The counts in eventDays are logged only while fewer than 24 hours
 * have passed since install.
 */
package BeldaVik;

import android.app.Application;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private final String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    /**
     * Set together with eventDays on the first init, so logEventForDay returns early until init
     * has run.
     */
    private FirebaseAnalytics firebaseAnalytics = null;

    // 3 5 8 12
    private Set<Integer> eventDays;

    private AnalyticsTracker() { }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    private static String firstOpenKey = "";
    private static String installTimeKey = "";
    private static String counterKey = "";

    static {
        firstOpenKey = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
        installTimeKey = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
        counterKey = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    }

    /**
     * The install time is written only while its stored value is 0, so the first track call fixes
     * it for later calls.
     */
    private void init() {
        if (welveRa.AppUtils.getByKey(obroNex.DrataVex_2.getContext(), installTimeKey, 0L) == 0L) {
            welveRa.AppUtils.putAndCommitKey(obroNex.DrataVex_2.getContext(), installTimeKey, System.currentTimeMillis());
        }
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(obroNex.DrataVex_2.getContext());
            eventDays = new HashSet<>();
            eventDays.add(3);
            eventDays.add(5);
            eventDays.add(8);
            eventDays.add(12);
        }
    }

    public void track() {
        try {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            init();
            // A window move restarts the count, so the counter holds calls made since the current
            // window start. On the very first call the stored start is 0, the window moves, and
            // the counter becomes 1.
            if (advanceFirstOpenIfNeeded()) {
                welveRa.AppUtils.putAndCommitKey(obroNex.DrataVex_2.getContext(), counterKey, 0);
            }
            int counter = welveRa.AppUtils.getByKey(obroNex.DrataVex_2.getContext(), counterKey, 0);
            int subsequent = counter + 1;
            welveRa.AppUtils.putAndCommitKey(obroNex.DrataVex_2.getContext(), counterKey, subsequent);

            if (subsequent >= 5) {
                com.appsflyer.rS03Ejg_garvofen_2.DrataVex(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            }
            logEventForDay(subsequent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logEventForDay(int subsequent) {
        if (firebaseAnalytics == null || eventDays == null || !eventDays.contains(subsequent)) {
            return;
        }
        // Whole days since install, so events are sent only in the first 24 hours. For example, a
        // third call at hour 30 after install returns here.
        long days = daysSinceInstall();
        if (days != 0) {
            return;
        }

        if (subsequent == 3) {
            firebaseAnalytics.logEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), null);
        } else if (subsequent == 5) {
            firebaseAnalytics.logEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), null);
        } else if (subsequent == 8) {
            firebaseAnalytics.logEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), null);
        } else if (subsequent == 12) {
            firebaseAnalytics.logEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), null);
        }
    }

    // Moves the stored start forward in whole-day steps once 24 hours have passed
    private boolean advanceFirstOpenIfNeeded() {
        final long firstOpen = welveRa.AppUtils.getByKey(obroNex.DrataVex_2.getContext(), firstOpenKey, 0L);
        long now = System.currentTimeMillis();
        // Despite the variable names, d1, d2 and days count hours, not days.
        int d1 = (int)(now / (1000*60*60));
        int d2 = (int)(firstOpen / (1000*60*60));
        int days = d1 - d2;
        if (days >= 24) {
            // Moves the start by whole days only, keeping its time of day. A start at hour 100
            // checked at hour 150 gives 50 hours, 50 / 24 = 2, so the start moves 48 hours to hour
            // 148.
            long next = ((days / 24)*24*60*60*1000L) + firstOpen;
            // With no stored start the hour difference is huge, so the start is set to now instead
            // of a multiple of days from zero.
            if (firstOpen == 0L) {
                next = now;
            }
            welveRa.AppUtils.putAndCommitKey(obroNex.DrataVex_2.getContext(), firstOpenKey, next);
            return true;
        }
        return false;
    }

    private long daysSinceInstall() {
        Application context = obroNex.DrataVex_2.getContext();
        long installTime = welveRa.AppUtils.getByKey(context, installTimeKey, 0L);
        // A missing install time counts as day 0, so events would still be logged.
        if (installTime == 0L) {
            return 0;
        }
        long now = System.currentTimeMillis();

        // Integer division drops partial days: 47 hours gives 1.
        return (now - installTime) / (24 * 60 * 60 * 1000);
    }
}
