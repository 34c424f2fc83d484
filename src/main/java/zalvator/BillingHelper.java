/*
 * Adapts GoogleBillingHelper's listener to the controller's Callback and keeps an in-memory set of
 * the SKUs from every acknowledged purchase. The set answers ownership queries, and the other
 * methods forward to the superclass under the controller's names.
 */
package zalvator;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.HashSet;
import java.util.Set;

import garvofen.GoogleBillingHelper;

/**
 * The Play helper, {@link GoogleBillingHelper}, under the names the billing controller uses. The
 * controller hears it through {@link Callback}: a purchase the helper has consumed or acknowledged
 * is the purchase update, and a response code other than OK is an error.
 */
class BillingHelper extends GoogleBillingHelper {
    interface Callback {
        void onError(String message, int response);

        void onPurchaseUpdated(Purchase purchase);

        void onConnected();

        void onSetupError(int response);
    }

    /**
     * Shared with the anonymous listener, which fills it. It only grows, so ownership covers only
     * the purchases acknowledged while this instance lives.
     */
    private final Set<String> purchasedSkus;

    BillingHelper(Activity activity, final Callback callback) {
        this(activity, callback, new HashSet<String>());
    }

    /**
     * The set is created by the public constructor and passed in here so the listener given to
     * super() can capture it, since an instance field cannot be read before super() returns.
     */
    private BillingHelper(Activity activity, final Callback callback, final Set<String> purchasedSkus) {
        super(activity, new Listener() {
            @Override
            public void onResponseCode(int responseCode) {
                // An OK code is not reported here, because a successful connection reaches the
                // controller through onServiceReady instead.
                if (responseCode != BillingClient.BillingResponseCode.OK) {
                    callback.onSetupError(responseCode);
                }
            }

            @Override
            public void onServiceReady() {
                callback.onConnected();
            }

            @Override
            public void onPurchaseAcknowledged(Purchase purchase) {
                // A purchase can hold several SKUs, and each of them is marked owned before the
                // controller hears of the update.
                purchasedSkus.addAll(purchase.getSkus());
                callback.onPurchaseUpdated(purchase);
            }

            @Override
            public void onPurchaseConsumed(String purchaseToken, int responseCode) {
                callback.onError(purchaseToken, responseCode);
            }
        });
        this.purchasedSkus = purchasedSkus;
    }

    boolean isServiceConnected() {
        // Connected means the helper's last billing response code is OK. Any other code, including
        // one from a failed setup, reads as not connected.
        return getBillingResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    String getTitle(String sku) {
        SkuDetails details = getSkuDetails(sku);
        // An SKU with no loaded details yields an empty string, never null, so callers can display
        // the result directly.
        return details == null ? "" : details.getTitle();
    }

    String getDescription(String sku) {
        SkuDetails details = getSkuDetails(sku);
        return details == null ? "" : details.getDescription();
    }

    boolean isItemOwned(String sku) {
        return purchasedSkus.contains(sku);
    }

    boolean isItemPurchased(String sku) {
        return purchasedSkus.contains(sku);
    }

    boolean startPurchase(String sku, String accountId, String profileId) {
        return purchase(sku, accountId, profileId);
    }

    int getSetupResponseCode() {
        return getBillingResponseCode();
    }

    boolean checkPurchase(Purchase purchase) {
        return isSubscriptionPurchase(purchase);
    }

    void queryPurchases(String type) {
        queryPurchases();
    }
}
