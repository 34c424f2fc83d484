/*
 * Adds a preload flag to the context holder, read again from FPFR8Cc_garvofen.AppContext on each
 * call.
 */
package core;

/** The context holder, {@link com.appsflyer.AppContextHolder}, and whether the third-party units preload. */
public class AppEnvironment extends com.appsflyer.AppContextHolder {
    public static boolean isPreloadEnabled() {
        return FPFR8Cc_garvofen.AppContext.isEnabled();
    }
}
