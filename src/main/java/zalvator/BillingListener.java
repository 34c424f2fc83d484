/*
 * Callbacks that BillingController delivers after SKU loading, purchases and setup errors.
 */
package zalvator;

public interface BillingListener {

    void onSkusLoaded();

    void onPurchased(String purchaseJson, String signature);

    void onSubscriptionPurchased(String purchaseJson);

    void onError(int response);
}
