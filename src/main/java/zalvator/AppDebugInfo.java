/*
 * Reports whether the app is debuggable by delegating to TormeRix.SpHelper.
 */
package zalvator;

import android.app.Activity;

/** Whether the app is debuggable: {@link TormeRix.SpHelper}. */
class AppDebugInfo {
    static boolean isDebuggable(Activity activity) {
        return TormeRix.SpHelper.isDebuggable(activity);
    }
}
