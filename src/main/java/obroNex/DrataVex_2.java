/*
 * Forwards each static accessor to the matching static method of URPleZI_garvofen_2 unchanged, and
 * adds one check of the app's debuggable flag.
 */
package obroNex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.URPleZI_garvofen_2;

public class DrataVex_2 {

    public static Application getContext() {
        return URPleZI_garvofen_2.getContext();
    }

    public static boolean FPFR8Cc_garvofen() {
        return URPleZI_garvofen_2.FPFR8Cc_garvofen();
    }

    public static Handler getHandler() {
        return URPleZI_garvofen_2.getHandler();
    }

    public static Activity SelmeTro() {
        return URPleZI_garvofen_2.SelmeTro();
    }

    public static boolean DrataVex(Context context) {
        // Masks the application flags with FLAG_DEBUGGABLE; any nonzero result means the manifest
        // marks the app debuggable.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}
