/*
 * init only passes the application to the inherited setApplication, for the tracker's start-up to
 * call.
 */
package analytics;

import android.app.Application;

/** The context holder, {@link com.appsflyer.AppContextHolder}, as the tracker starts it. */
class AppContext extends com.appsflyer.AppContextHolder {
    public static void init(Application application) {
        setApplication(application);
    }
}
