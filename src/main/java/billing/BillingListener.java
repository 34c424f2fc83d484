/*
 * Adapts the Play facade's callbacks to the purchase manager's names through default methods, so
 * an implementer writes only the four methods declared here. A one-time purchase arrives as
 * onCreateOrder with its signature, and a subscription arrives as onPurchaseSuccess without one.
 */
package billing;

/** What the Play facade tells the purchase manager: {@link zalvator.BillingListener} under its names. */
public interface BillingListener extends zalvator.BillingListener {
    void onPurchaseSuccess(String purchaseJson);

    void onCreateOrder(String purchaseJson, String signature);

    void onPurchaseFailed(int responseCode);

    void onSkuDetailsReady();

    @Override
    default void onSkusLoaded() {
        onSkuDetailsReady();
    }

    @Override
    default void onPurchased(String purchaseJson, String signature) {
        onCreateOrder(purchaseJson, signature);
    }

    @Override
    default void onSubscriptionPurchased(String purchaseJson) {
        onPurchaseSuccess(purchaseJson);
    }

    @Override
    default void onError(int responseCode) {
        onPurchaseFailed(responseCode);
    }
}
