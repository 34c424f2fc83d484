/*
 * Passes the given context and event name to LogUtil.logEvent and does nothing else.
 */
package resume;

import android.content.Context;

import RennoRix.LogUtil;

/** What the app does when it comes back after a while in the background: it logs the resume. */
public class ResumeHandler {
    public static void handle(Context context, String event) {
        LogUtil.logEvent(context, event);
    }
}
