/*
 * Adapts zalvator.BillingListener to three differently named methods. Each default override
 * forwards its arguments unchanged, so an implementer writes only onProductsUpdated,
 * onPurchaseSigned and onPurchaseData.
 */
package playbilling;

/** What the Play facade tells the legacy billing manager: {@link zalvator.BillingListener} under its names. */
public interface BillingCallback extends zalvator.BillingListener {
    void onProductsUpdated();

    void onPurchaseSigned(String purchaseJson, String signature);

    void onPurchaseData(String purchaseJson);

    @Override
    default void onSkusLoaded() {
        onProductsUpdated();
    }

    @Override
    default void onPurchased(String purchaseJson, String signature) {
        onPurchaseSigned(purchaseJson, signature);
    }

    @Override
    default void onSubscriptionPurchased(String purchaseJson) {
        onPurchaseData(purchaseJson);
    }
}
