/*
 * Wraps a Play Billing BillingClient for one Activity: it starts connecting when built, caches
 * SkuDetails returned by querySkuDetails, and launches purchase flows from that cache. Purchases
 * from a live flow (onPurchasesUpdated), from queryPurchases and from queryPurchaseHistory all
 * pass through onPurchasesUpdated into handlePurchase. handlePurchase acknowledges subscription
 * items, consumes every other item, then notifies the Listener and reports the sale. The
 * connection callback sets the connected flag and billingResponseCode; runWhenConnected defers
 * work until setup succeeds, and launchBillingFlow refuses to run until billingResponseCode is OK.
 * skuDetailsMap is locked on itself, and purchase type falls back to registered id sets when no
 * details are cached.
 */
package garvofen;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.draneRix_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 谷歌内购相关的操作
 */
public class GoogleBillingHelper implements PurchasesUpdatedListener {
    private static final String STATIC_TEXT = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    /**
     * Held by billingResponseCode until the first setup callback, so isBillingReady is false
     * before any connection result arrives.
     */
    public static final int UNKNOWN_RESPONSE_CODE = -1;

    /**
     * Built once in the constructor; destroy sets it to null only when it ends a ready connection,
     * and handlePurchasesResult checks for that null before dispatching results.
     */
    private BillingClient billingClient;

    /**
     * True after a setup callback with OK and false after onBillingServiceDisconnected;
     * runWhenConnected reads it to choose between running work now and reconnecting first.
     */
    private boolean connected;

    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    private final Activity mActivity;

    private final Listener listener;

    /**
     * Keyed by sku id and filled only by querySkuDetails results; every read and write in this
     * class synchronizes on the map itself, including purchase, which launches the flow while
     * still holding the lock.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Purchases whose acknowledge or consume callback let them through in this session;
     * handlePurchasesResult clears it before each re-scan of owned or historical purchases.
     */
    private final Set<Purchase> acknowledgedPurchases = new HashSet<>();

    /**
     * Written by every onBillingSetupFinished, success or not; a disconnect does not reset it, so
     * only the next setup result changes it.
     */
    private int billingResponseCode = UNKNOWN_RESPONSE_CODE;

    /**
     * Ids registered by querySkuDetails whose item type matched the fixed in-app string; filled
     * before any network call, so registration survives a failed query.
     */
    private Set<String> inAppSkus = new ArraySet<>();

    /**
     * Ids registered by querySkuDetails with any other item type; isSubscription and
     * isSubscriptionPurchase consult it when an id has no cached details.
     */
    private Set<String> subsSkus = new ArraySet<>();

    /**
     * Created on the first consume call; tokens are added but not removed here, so a second
     * consume with the same token returns early for the life of this helper.
     */
    private Set<String> consumingTokens;

    /**
     * onResponseCode fires on every onPurchasesUpdated, including replays from queryPurchases and
     * queryPurchaseHistory, which always pass OK; onPurchaseAcknowledged fires both for
     * acknowledged subscriptions and for consumed one-time items.
     */
    public interface Listener {
        void onResponseCode(int responseCode);

        void onServiceReady();

        void onPurchaseAcknowledged(Purchase purchase);

        void onPurchaseConsumed(String purchaseToken, int responseCode);
    }

    public interface ResponseCodeListener {
        void onResponseCode(int responseCode);
    }

    /**
     * Registers this helper as the PurchasesUpdatedListener so flow results arrive in
     * onPurchasesUpdated, then connects at once; onServiceReady fires only if that first setup
     * returns OK, and a failed setup is not retried here.
     */
    public GoogleBillingHelper(Activity activity, Listener listener) {
        LogUtils.d(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        mActivity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        LogUtils.d(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        // startConnection runs this before it stores billingResponseCode, so inside onServiceReady
        // on the first connection isBillingReady still returns false and getBillingResponseCode
        // still returns -1.
        startConnection(new Runnable() {

            @Override
            public void run() {
                if (GoogleBillingHelper.this.listener != null) {
                    GoogleBillingHelper.this.listener.onServiceReady();
                }
                Log.d(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            }
        });
    }

    /**
     * True only when the most recent setup result was OK; launchBillingFlow depends on it, while
     * runWhenConnected uses the separate connected flag.
     */
    boolean isBillingReady() {
        return billingResponseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Returns the formatted price from cached details, or an empty string when the id was never
     * fetched by querySkuDetails or its entry is null.
     */
    public String getPrice(String productId) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(productId)) {
                SkuDetails skuDetails = skuDetailsMap.get(productId);
                if (skuDetails != null) {
                    return skuDetails.getPrice();
                }
            }
        }
        return "";
    }

    /**
     * Same lookup as getPrice but returns the original (pre-discount) price string; empty string
     * when uncached.
     */
    public String getOriginalPrice(String productId) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(productId)) {
                SkuDetails skuDetails = skuDetailsMap.get(productId);
                if (skuDetails != null) {
                    return skuDetails.getOriginalPrice();
                }
            }
        }
        return "";
    }
    /**
     * Returns null for an id that querySkuDetails has not cached yet; reportPurchase relies on
     * this null to skip reporting.
     */
    public SkuDetails getSkuDetails(String productId) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(productId)) {
                return skuDetailsMap.get(productId);
            }
        }
        return null;
    }


    /**
     * Returns the price in micros, so a price of 4.99 comes back as 4990000; returns 0 for an
     * uncached id, which callers cannot tell apart from a free item.
     */
    public long getPriceAmountMicros(String productId) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(productId)) {
                SkuDetails skuDetails = skuDetailsMap.get(productId);
                if (skuDetails != null) {
                    return skuDetails.getPriceAmountMicros();
                }
            }
        }
        return 0;
    }

    /**
     * Returns the currency code from cached details, or an empty string when the id is uncached.
     */
    public String getPriceCurrencyCode(String productId) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(productId)) {
                SkuDetails skuDetails = skuDetailsMap.get(productId);
                if (skuDetails != null) {
                    return skuDetails.getPriceCurrencyCode();
                }
            }
        }
        return "";
    }

    /**
     * Reached both from the client after a flow and from handlePurchasesResult with a built OK
     * result; the Listener sees the code first, then each purchase is handled in list order. An OK
     * code with a null list only notifies the Listener.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        listener.onResponseCode(responseCode);

        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            LogUtils.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            Toast.makeText(mActivity, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                    Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                    + responseCode + billingResult.getDebugMessage());
        }
    }

    /**
     * Passes empty account and profile ids, which makes launchBillingFlow build params without
     * them.
     */
    public boolean purchase(String productId) {
        return purchase(productId, "", "");
    }

    /**
     * Returns false when the id has no cached SkuDetails, so querySkuDetails must have finished
     * for this id before a purchase can start.
     */
    public boolean purchase(String productId, String obfuscatedAccountId, String obfuscatedProfileId) {
        synchronized (skuDetailsMap) {
            if (!skuDetailsMap.containsKey(productId)) {
                return false;
            }
            return launchBillingFlow(skuDetailsMap.get(productId), obfuscatedAccountId, obfuscatedProfileId);
        }
    }

    public boolean launchBillingFlow(SkuDetails skuDetails) {
        return launchBillingFlow(skuDetails, "", "");
    }

    /**
     * Returns false until setup stored OK. True means the flow was launched, not that anything was
     * bought; the outcome arrives later in onPurchasesUpdated.
     */
    public boolean launchBillingFlow(SkuDetails skuDetails, String obfuscatedAccountId, String obfuscatedProfileId) {
        if (!isBillingReady()) {
            return false;
        }
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + obfuscatedAccountId
                + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + obfuscatedProfileId);
        BillingFlowParams billingFlowParams;
        // Both ids are attached only when both are non-empty; if either is empty, neither is sent,
        // e.g. ("acct", "") launches with no ids at all.
        if (TextUtils.isEmpty(obfuscatedAccountId) || TextUtils.isEmpty(obfuscatedProfileId)) {
            billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
        } else {
            billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(obfuscatedAccountId)
                    .setObfuscatedProfileId(obfuscatedProfileId)
                    .build();
        }

        BillingResult billingResult = billingClient.launchBillingFlow(mActivity, billingFlowParams);
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Ends the connection only if the client reports ready; otherwise the client is kept and not
     * ended. The connected flag is left as it was.
     */
    public void destroy() {
        LogUtils.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * 请求谷歌账号的sku详情。
     *
     * @param itemType 可以理解为商品的分类。
     * @param skuList  具体的商品id。
     */
    public void querySkuDetails(final String itemType, final List<String> skuList, final SkuDetailsResponseListener listener) {
        // itemType is compared with a fixed string; a match registers the ids as in-app, and any
        // other type, including an unexpected one, registers them as subscriptions.
        if (TextUtils.equals(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), itemType)) {
            inAppSkus.addAll(skuList);
        } else {
            subsSkus.addAll(skuList);
        }
        // If not connected, this starts a new connection and runs the query only on a successful
        // setup; after a failed setup the query never runs and the caller's listener is never
        // called.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList).setType(itemType);
                // Each SkuDetails is cached under getSku(), replacing an earlier entry with the
                // same id; ids that the store does not return are simply absent from the cache.
                billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            synchronized (skuDetailsMap) {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    LogUtils.d(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + skuDetails);
                                    skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                                }
                            }
                        }
                        // This listener is the method parameter, which shadows the helper's
                        // Listener field; it is called on every response after caching, so it can
                        // read getPrice and friends right away.
                        listener.onSkuDetailsResponse(billingResult, skuDetailsList);

                    }
                });
            }
        });
    }

    /**
     * 消费 商品
     * 可针对一次性购买来消费商品，并允许再次购买该商品。讨个巧:)
     */
    public void consume(final String purchaseToken, final String skuId) {
        // A token already in the set returns without calling consumeAsync or the Listener; the set
        // is created on first use, when it cannot contain the token anyway.
        if (consumingTokens == null) {
            consumingTokens = new HashSet<>();
        } else if (consumingTokens.contains(purchaseToken)) {
            LogUtils.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }

        // The token is recorded before connecting, so it counts as in progress even if the
        // connection fails and consumeAsync never runs.
        consumingTokens.add(purchaseToken);
        final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                // Reports the token given back by the client with its response code, on success
                // and on failure alike.
                listener.onPurchaseConsumed(outToken, billingResult.getResponseCode());
            }
        };

        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                consumeParams.setPurchaseToken(purchaseToken);
                billingClient.consumeAsync(consumeParams.build(), consumeListener);
            }
        });
    }

    /**
     * Returns -1 until the first setup callback, then the last setup result.
     */
    public int getBillingResponseCode() {
        return billingResponseCode;
    }

    /**
     * Handles one purchase: only PURCHASED items go on, subscriptions are acknowledged and all
     * others consumed, and the Listener plus reportPurchase run from the async callbacks.
     */
    private void handlePurchase(final Purchase purchase) {

        PurchaseModels.PurchaseResponse purchaseResponse = new PurchaseModels.PurchaseResponse();
        purchaseResponse.key = AppGlobals.purchaseKey;
        // Only the first sku is taken, and only when the list is non-empty; with no skus the value
        // stays unset.
        if (purchase.getSkus() != null && !purchase.getSkus().isEmpty()) {
            purchaseResponse.value = purchase.getSkus().get(0);
        }

        LogUtils.d(TAG, String.format(
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                purchase.isAcknowledged(), purchase.getPurchaseState(), purchase.getOriginalJson()
        ));

        // Pending or unspecified purchases return here without being acknowledged, consumed or
        // reported.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        // Acknowledging keeps a subscription owned, while consuming a one-time item lets it be
        // bought again; isSubscriptionPurchase decides which path runs.
        if (isSubscriptionPurchase(purchase)) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    // Goes on when the acknowledgement returned OK, or when it failed but the
                    // purchase already reports acknowledged; e.g. an already acknowledged
                    // subscription replayed by queryPurchases still reaches the Listener even if
                    // this call fails.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                            && !purchase.isAcknowledged()) {
                        return;
                    }
                    acknowledgedPurchases.add(purchase);
                    listener.onPurchaseAcknowledged(purchase);
                    LogUtils.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + purchase.getOriginalJson());
                    // Only purchases with a non-empty order id are reported, with a fixed type
                    // string selecting the event name in reportPurchase.
                    if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                        reportPurchase(purchase, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    }
                }
            });
        } else {
            ConsumeParams params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.consumeAsync(params, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // Only an OK consume is recorded, passed to onPurchaseAcknowledged and
                    // reported; a failed consume produces no callback to the Listener here.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        acknowledgedPurchases.add(purchase);
                        listener.onPurchaseAcknowledged(purchase);
                        LogUtils.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + purchase.getOriginalJson());
                        reportPurchase(purchase, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    }
                }
            });
        }
        // Runs right after the async acknowledge or consume is dispatched, so it logs before
        // either callback fires.
        LogUtils.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + purchase
                + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + purchase.getSignature()
                + purchase.isAutoRenewing());
    }

    /**
     * Classifies by the first sku only, so skus [A, B] are judged by A alone; an empty sku list
     * counts as not a subscription, which sends the purchase down the consume path.
     */
    public boolean isSubscriptionPurchase(Purchase purchase) {
        synchronized (skuDetailsMap) {
            final ArrayList<String> skus = purchase.getSkus();
            if (skus.isEmpty()) {
                return false;
            }
            String sku = skus.get(0);
            // Cached details decide by comparing their type with a fixed string; without details
            // the id counts as a subscription if querySkuDetails registered it as one or it starts
            // with a fixed prefix.
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            }
            //注意：如果有人打算对这个类重构，请注意在没有注册该skuDetails的时候，可能类型判断会错误。
            return subsSkus.contains(sku) ||
                    sku.startsWith(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        }
    }

    /**
     * Same rules as isSubscriptionPurchase for a bare id; a null productId that is not cached and
     * not registered throws at startsWith.
     */
    public boolean isSubscription(String productId) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(productId)) {
                return TextUtils.equals(skuDetailsMap.get(productId).getType(),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            }
            //注意：如果有人打算对这个类重构，请注意在没有注册该skuDetails的时候，可能类型判断会错误。
            return subsSkus.contains(productId) ||
                    productId.startsWith(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        }
    }

    /**
     * Results are dropped when the client was destroyed or the code is not OK. Otherwise
     * acknowledgedPurchases is cleared and the list is replayed through onPurchasesUpdated with a
     * built OK, so the Listener sees OK (0) for every re-scan.
     */
    private void handlePurchasesResult(Purchase.PurchasesResult purchasesResult) {
        if (billingClient == null || purchasesResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtils.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                    + purchasesResult.getResponseCode()
                    + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return;
        }
        LogUtils.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        acknowledgedPurchases.clear();

        BillingResult billingResult = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK)
                .build();

        onPurchasesUpdated(billingResult, purchasesResult.getPurchasesList());
    }

    /**
     * A synchronous feature check on the client; a non-OK code is logged and counts as
     * unsupported.
     */
    public boolean isSubscriptionSupported() {
        BillingResult billingResult = billingClient.isFeatureSupported(
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtils.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                    + billingResult.getResponseCode());
        }
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * 查询当前已拥有的购买，并交给 onPurchasesUpdated 处理。
     */
    public void queryPurchases() {
        // Once connected, runs a first query, then a second query for subscriptions when
        // supported. The second query's list is appended to the first result's list only if its
        // code is OK. The merged result goes to handlePurchasesResult.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                // Both elapsed times are measured from this one start, so the second logged figure
                // covers both queries.
                long startTime = System.currentTimeMillis();
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                LogUtils.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                                + (System.currentTimeMillis() - startTime)
                                + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

                if (isSubscriptionSupported()) {
                    Purchase.PurchasesResult subscriptionResult = billingClient.queryPurchases(
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    LogUtils.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                                    + (System.currentTimeMillis() - startTime)
                                    + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    LogUtils.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                                    + subscriptionResult.getResponseCode()
                                    + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                                    + subscriptionResult.getPurchasesList().size());
                    if (subscriptionResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        purchasesResult.getPurchasesList().addAll(subscriptionResult.getPurchasesList());
                    } else {
                        LogUtils.e(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    }
                } else if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtils.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                } else {
                    LogUtils.d(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                            rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                                    + purchasesResult.getResponseCode());
                }
                // Only the first query's code is checked downstream, so if it failed, any appended
                // subscription purchases are dropped with it.
                handlePurchasesResult(purchasesResult);
            }
        });
    }

    /**
     * 这个方法和queryPurchases()方法最大的区别是：
     * <p>
     * queryPurchases()方法，每次调用都会同步返回商品数据，而queryPurchaseHistoryAsync()方法，每次调用都会执行网络请求并异步返回商品数据。
     */
    public void queryPurchaseHistory(final String skuType) {
        // A skuType equal to the fixed subscription string returns silently when subscriptions are
        // unsupported; skuType must be non-null because equals is called on it.
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                if (skuType.equals(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))
                        && !isSubscriptionSupported()) {
                    return;
                }

                billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(
                            BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecords) {
                        // A record whose JSON the Purchase constructor cannot parse throws
                        // JSONException, which lands in this catch and stops the whole batch
                        // before handlePurchasesResult.
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                List<Purchase> purchases = new ArrayList<>();
                                // Each history record is rebuilt as a Purchase from its JSON and
                                // signature, so history entries go through the same acknowledge or
                                // consume path as owned purchases.
                                for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecords) {
                                    purchases.add(new Purchase(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature()));
                                }

                                Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(billingResult, purchases);
                                LogUtils.d(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + billingResult
                                                + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                                                + purchasesResult.getPurchasesList());

                                handlePurchasesResult(purchasesResult);
                            } else {
                                Log.d(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                                        String.format(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                                                billingResult.getResponseCode(), billingResult.getDebugMessage()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * The callback runs only on an OK setup and before billingResponseCode is stored; on failure
     * the callback is dropped and connected keeps its prior value.
     */
    public void startConnection(final Runnable callback) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Log.d(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                        rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    if (callback != null) {
                        callback.run();
                    }
                }
                billingResponseCode = responseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag is cleared; the next runWhenConnected call notices it and starts a
                // fresh connection.
                connected = false;
            }
        });
    }

    /**
     * When connected the work runs on the caller's thread at once; otherwise it becomes the setup
     * callback and runs only after a successful connection. Each call while disconnected starts
     * its own connection attempt.
     */
    private void runWhenConnected(Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            startConnection(runnable);
        }
    }

    /**
     * 根据商品id和商品类型，收集汇报相应的事件数据。
     */
    private void reportPurchase(final Purchase purchase, final String skuType) {
        if (purchase == null) {
            return;
        }

        ArrayList<String> skuIds = purchase.getSkus();
        if (skuIds.isEmpty()) {
            return;
        }

        SkuDetails skuDetails = getSkuDetails(skuIds.get(0));
        if (skuDetails == null) {
            return;
        }

        final String eventName;
        // The event name is one of two fixed strings, picked by comparing skuType with a fixed
        // string.
        if (TextUtils.equals(skuType, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
            eventName = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
        } else {
            eventName = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
        }
        // Divides by one million to get whole currency units, e.g. 4990000 micros gives 4.99.
        double eventValue = skuDetails.getPriceAmountMicros() / 1000000d; // micro转单位
        String currencyCode = skuDetails.getPriceCurrencyCode();
        String orderId = purchase.getOrderId();
        try {
            //appsflyer 汇报
            com.appsflyer.rS03Ejg_garvofen_2.rS03Ejg_garvofen(eventName, eventValue, currencyCode, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each reporting call has its own try, so an exception from the first one still lets this
        // second one run; its third argument joins the formatted price, currency code and micros
        // with fixed separators.
        try {
            draneRix_2.rS03Ejg_garvofen(
                    com.appsflyer.AppContextHolder.getContext()
                    , eventName
                    , skuDetails.getPrice()
                            + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                            + currencyCode
                            + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")
                            + skuDetails.getPriceAmountMicros());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
