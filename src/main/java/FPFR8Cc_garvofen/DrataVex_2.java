package FPFR8Cc_garvofen;

import android.app.Application;

/** The base start of the third-party ad module: it keeps the application and whether to preload. */
public class DrataVex_2 {
    static Application application;
    static boolean enabled;

    public static void rS03Ejg_garvofen(Application app, boolean preload) {
        application = app;
        enabled = preload;
    }
}
