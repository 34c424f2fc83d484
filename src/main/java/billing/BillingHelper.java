/*
 * Renames BillingManager's static calls for the purchase manager, each one a direct delegate. The
 * user id becomes the developer payload, and subscription status stands for a limited product.
 */
package billing;

/** The Play facade, {@link zalvator.BillingManager}, under the names the purchase manager uses. */
public class BillingHelper extends zalvator.BillingManager {
    public static void setUserId(String userId) {
        setDeveloperPayload(userId);
    }

    /** In-app products first, then subscriptions. */
    public static void setSkuIds(String[] inAppSkus, String[] subsSkus) {
        setSkus(inAppSkus, subsSkus);
    }

    /** Delivers the owned purchases again. */
    public static void refreshProducts() {
        restorePurchases();
    }

    /** A time-limited product is sold as a subscription. */
    public static boolean isLimitedProduct(String sku) {
        return isSubscription(sku);
    }
}
