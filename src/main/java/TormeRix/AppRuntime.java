/*
 * Shares a main-thread Handler and a Context and Activity, each set by its own init overload and
 * null until then.
 */
package TormeRix;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppRuntime {
    /**
     * Bound to the main looper at class load, so posted work runs on the UI thread.
     */
    private final static Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context context;
    private static Activity activity;

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context context) {
        AppRuntime.context = context;
    }

    public static void init(Activity activity) {
        AppRuntime.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }
}
