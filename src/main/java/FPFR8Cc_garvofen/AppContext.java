/*
 * Static accessors that read the application and enabled flag held as static fields of DrataVex_2.
 */
package FPFR8Cc_garvofen;

import android.app.Application;

/** What the third-party ad module was started with. */
public class AppContext {
    public static Application getContext() {
        return DrataVex_2.application;
    }

    /** Whether its units preload. */
    public static boolean isEnabled() {
        return DrataVex_2.enabled;
    }
}
