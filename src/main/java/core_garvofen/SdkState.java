/*
 * Adds a readiness test to the context holder: it is true once FPFR8Cc_garvofen.AppContext holds a
 * context.
 */
package core_garvofen;

/** The context holder and whether the third-party ad module has been started. */
public class SdkState extends com.appsflyer.AppContextHolder {
    public static boolean isReady() {
        return FPFR8Cc_garvofen.AppContext.getContext() != null;
    }
}
