// Stand-in for the outside analytics SDK that the SDK layer reaches through this facade
// (RennoRix.LogUtil wraps it): it keeps what it is given where a test can read it.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class draneRix_2 {

    /** One event as the SDK was given it. */
    public static class Event {
        public final String name;
        public final String label;
        public final Map<String, String> params;
        public final int value;

        Event(String name, String label, Map<String, String> params, int value) {
            this.name = name;
            this.label = label;
            this.params = params;
            this.value = value;
        }
    }

    public static final List<Event> events = new CopyOnWriteArrayList<>();
    public static final List<String> errors = new CopyOnWriteArrayList<>();
    public static String appKey;
    public static Activity resumed;

    public static void init(Application application, String key) {
        appKey = key;
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    public static void reportError(String error) {
        errors.add(error);
    }

    public static void rS03Ejg_garvofen(Context context, Throwable error) {
        errors.add(String.valueOf(error));
    }

    public static void rS03Ejg_garvofen(Context context, String name) {
        events.add(new Event(name, null, null, 0));
    }

    public static void rS03Ejg_garvofen(Context context, String name, String label) {
        events.add(new Event(name, label, null, 0));
    }

    public static void DrataVex(Context context, String name) {
        events.add(new Event(name, null, null, 0));
    }

    public static void rS03Ejg_garvofen(Context context, String name, Map<String, String> params) {
        events.add(new Event(name, null, params, 0));
    }

    public static void rS03Ejg_garvofen(Context context, String name, Map<String, String> params, int value) {
        events.add(new Event(name, null, params, value));
    }
}
