/*
 * Exposes BillingManager's destroy under the name onDestroy, passing the activity straight
 * through.
 */
package billing;

import android.app.Activity;

/** The Play facade, {@link zalvator.BillingManager}, under the names the SDK facade uses. */
public class BillingBridge extends zalvator.BillingManager {
    public static void onDestroy(Activity activity) {
        destroy(activity);
    }
}
