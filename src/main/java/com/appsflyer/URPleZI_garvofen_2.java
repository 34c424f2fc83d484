/*
 * Gives AppContextHolder's static methods extra names. FPFR8Cc_garvofen returns false when no
 * context is set, so the debuggable check runs only when a context exists.
 */
package com.appsflyer;

import android.app.Activity;

/** The context holder under the name most callers use: {@link AppContextHolder}. */
public class URPleZI_garvofen_2 extends AppContextHolder {

    public static Activity SelmeTro() {
        return getActivity();
    }

    public static long quavoZa() {
        return getTimeSinceLaunch();
    }

    public static boolean URPleZI_garvofen() {
        return consumeFirstLaunchFlag();
    }

    /** Whether the app is debuggable. */
    public static boolean FPFR8Cc_garvofen() {
        return getContext() != null && obroNex.DrataVex_2.DrataVex(getContext());
    }
}
