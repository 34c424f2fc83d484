/*
 * Offers static aliases over zalvator.BillingManager. register, updateSkus, refresh and setUserId
 * forward directly to init, setSkus, restorePurchases and setDeveloperPayload, and add no logic of
 * their own.
 */
package playbilling;

import android.app.Activity;

/** The Play facade, {@link zalvator.BillingManager}, under the names the legacy billing manager uses. */
public class BillingClient extends zalvator.BillingManager {
    public static void register(Activity activity, BillingCallback callback) {
        init(activity, callback);
    }

    public static void updateSkus(String[] inAppSkus, String[] subsSkus) {
        setSkus(inAppSkus, subsSkus);
    }

    /** Delivers the owned purchases again. */
    public static void refresh() {
        restorePurchases();
    }

    public static void setUserId(String userId) {
        setDeveloperPayload(userId);
    }
}
