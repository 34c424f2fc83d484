/*
 * Static activity, listener and payload that BillingManager sets for the billing code.
 */
package zalvator;

import android.app.Activity;

public class BillingState {

    public static Activity activity = null;
    public static BillingListener listener;
    public static String developerPayload = "";
}
