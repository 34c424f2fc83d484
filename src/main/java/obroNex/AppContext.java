/*
 * Adds two static checks on top of DrataVex_2. isDebug forwards the context to its DrataVex
 * method. isReady answers whether getContext currently returns non-null.
 */
package obroNex;

import android.content.Context;

/** The context holder as the icon ads read it: {@link DrataVex_2}. */
public class AppContext extends DrataVex_2 {
    public static boolean isDebug(Context context) {
        return DrataVex(context);
    }

    /** Whether the SDK layer has its application. */
    public static boolean isReady() {
        return getContext() != null;
    }
}
