// Stand-in for Google Play Billing 4.x (com.android.billingclient.api), called members only. It
// answers as a store where nothing is paid: setup succeeds, listings come back for the products a
// test has listed (with the price the test gives), and a purchase flow ends in USER_CANCELED with
// nothing owned, unless a test's own call (setPurchase) has a paid purchase waiting for that product.
// Acknowledge and consume work on the purchases it holds. Answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    public static class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even without a listener and without enablePendingPurchases, which itself does
         * nothing here. Google Play Billing's builder throws IllegalArgumentException in either
         * case.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /** A purchase the store holds: paid and waiting for its flow, then owned until consumed. */
    private static class Held {
        final String sku;
        final String type;
        final String token = UUID.randomUUID().toString();
        final String orderId = "GPA." + UUID.randomUUID();
        boolean owned;
        boolean acknowledged;

        Held(String sku, String type) {
            this.sku = sku;
            this.type = type;
        }

        Purchase toPurchase() {
            try {
                JSONObject json = new JSONObject().put("orderId", orderId)
                        .put("productIds", new JSONArray().put(sku)).put("purchaseToken", token)
                        .put("purchaseState", 0).put("acknowledged", acknowledged)
                        .put("autoRenewing", SkuType.SUBS.equals(type));
                // Google Play signs each purchase's JSON, and getSignature returns that signature.
                // Here the signature is always empty.
                return new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final Map<String, SkuDetails> listings = new HashMap<>();
    private static final Map<String, Held> held = new LinkedHashMap<>();
    private static final List<Held> history = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Lists a product in the store (a test's own call). */
    public static synchronized void setSkuDetails(String sku, String type, String price, long priceAmountMicros,
                                                  String currencyCode, String title, String description) {
        listings.put(sku, new SkuDetails(sku, type, price, priceAmountMicros, currencyCode, title, description));
    }

    /** Pays for a product: its next purchase flow delivers it (a test's own call). */
    public static synchronized void setPurchase(String sku, String type) {
        held.put(sku, new Held(sku, type));
    }

    private final PurchasesUpdatedListener listener;
    /**
     * Only isReady reads this. No other call checks it, so queries, flows, acknowledge and consume
     * all answer OK here, even before startConnection or after endConnection. Google Play Billing
     * answers those calls with SERVICE_DISCONNECTED.
     */
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static boolean isType(String type) {
        return SkuType.INAPP.equals(type) || SkuType.SUBS.equals(type);
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        // Setup always succeeds. onBillingServiceDisconnected is never called, although the real
        // client calls it when the Play service connection drops.
        MAIN.post(() -> {
            connected = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return connected;
    }

    public void endConnection() {
        connected = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(FeatureType.SUBSCRIPTIONS.equals(feature)
                ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        if (!isType(params.type)) {
            MAIN.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.DEVELOPER_ERROR), null));
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.skus) {
                SkuDetails listing = listings.get(sku);
                if (listing != null && listing.getType().equals(params.type)) {
                    details.add(listing);
                }
            }
        }
        MAIN.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /**
     * The activity is ignored and no purchase screen opens. The outcome is posted to the listener
     * at once, with no user choice.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.skuDetails.getSku();
        final Held purchase;
        synchronized (BillingClient.class) {
            purchase = held.get(sku);
            if (purchase != null && purchase.owned) {
                return result(BillingResponseCode.ITEM_ALREADY_OWNED);
            }
            if (purchase != null) {
                purchase.owned = true;
                history.add(purchase);
            }
        }
        MAIN.post(() -> {
            if (purchase == null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            } else {
                List<Purchase> bought = new ArrayList<>();
                bought.add(purchase.toPurchase());
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
            }
        });
        return result(BillingResponseCode.OK);
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        if (!isType(type)) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.DEVELOPER_ERROR), null);
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Held purchase : held.values()) {
                if (purchase.owned && purchase.type.equals(type)) {
                    owned.add(purchase.toPurchase());
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), owned);
    }

    public void queryPurchaseHistoryAsync(String type, final PurchaseHistoryResponseListener historyListener) {
        if (!isType(type)) {
            MAIN.post(() -> historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.DEVELOPER_ERROR), null));
            return;
        }
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Held purchase : history) {
                if (purchase.type.equals(type)) {
                    records.add(new PurchaseHistoryRecord(purchase.toPurchase().getOriginalJson(), ""));
                }
            }
        }
        MAIN.post(() -> historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records));
    }

    private static Held ownedByToken(String token) {
        for (Held purchase : held.values()) {
            if (purchase.owned && purchase.token.equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    /**
     * Consuming also removes the paid purchase. A later flow for this product ends in
     * USER_CANCELED unless setPurchase is called again, whereas Google Play lets a consumed
     * product be bought again.
     */
    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener consumeListener) {
        final int code;
        synchronized (BillingClient.class) {
            Held purchase = ownedByToken(params.purchaseToken);
            if (purchase != null) {
                held.remove(purchase.sku);
            }
            code = purchase == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK;
        }
        MAIN.post(() -> consumeListener.onConsumeResponse(result(code), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener acknowledgeListener) {
        final int code;
        synchronized (BillingClient.class) {
            Held purchase = ownedByToken(params.purchaseToken);
            if (purchase != null) {
                purchase.acknowledged = true;
            }
            code = purchase == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK;
        }
        MAIN.post(() -> acknowledgeListener.onAcknowledgePurchaseResponse(result(code)));
    }
}
