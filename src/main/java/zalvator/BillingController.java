/*
 * Wraps a BillingHelper as one process-wide instance that keeps two SKU sets, in-app and
 * subscription, and passes helper callbacks to the BillingListener stored in BillingState. setSkus
 * records the SKUs and starts one details query per type. Each query clears a per-type loaded
 * flag, and its callback sets it again; onSkusLoaded fires once no query is pending. Purchase
 * updates are matched against the SKU sets to choose the listener method. init must run before
 * most methods, because they use the helper directly, and destroy releases it.
 */
package zalvator;

import codec.StringCodec;
import reporting.EventReporter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

class BillingController implements BillingHelper.Callback {

    private static String TAG = StringCodec.decode(new byte[]{}, "");

    private BillingHelper billingHelper;

    /**
     * False only while a details query of that type is pending. Starting true means a type with no
     * SKUs never holds back onSkusLoaded.
     */
    private boolean inAppLoaded = true;
    private boolean subsLoaded = true;

    /**
     * Set true by the first OK details response of that type and never reset, not even by destroy.
     */
    private boolean inAppSucceeded = false;
    private boolean subsSucceeded = false;

    /**
     * Both sets grow across setSkus calls, and ArraySet drops duplicate SKUs. isSubscription and
     * onPurchaseUpdated sort SKUs by membership here.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subscriptionSkus = new ArraySet<>();

    public boolean isBillingInitSuccess() {

        final boolean isServiceConnected = billingHelper != null && billingHelper.isServiceConnected();

        // Success needs a connected helper and either no pending query for both types or an OK
        // response for both. Because the loaded flags start true, a connected helper reports
        // success before setSkus runs. After a failed in-app query, inAppLoaded stays false, so
        // success then needs both succeeded flags.
        final boolean inAppSucceed = inAppLoaded && subsLoaded;
        final boolean subsSucceed = inAppSucceeded && subsSucceeded;

        final boolean result = billingHelper != null && isServiceConnected && (inAppSucceed || subsSucceed);

        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + result
                +StringCodec.decode(new byte[]{}, "") + isServiceConnected
                +StringCodec.decode(new byte[]{}, "") + inAppLoaded
                +StringCodec.decode(new byte[]{}, "") + subsLoaded
                +StringCodec.decode(new byte[]{}, "") + inAppSucceeded
                +StringCodec.decode(new byte[]{}, "") + subsSucceeded);

        return result;
    }

    /**
     * Call these getters only between init and destroy, because they use billingHelper without a
     * null check.
     */
    public String getPrice(String sku) {
        return billingHelper.getPrice(sku);
    }

    public String getTitle(String sku) {
        return billingHelper.getTitle(sku);
    }

    public long getPriceAmountMicros(String sku) {
        return billingHelper.getPriceAmountMicros(sku);
    }

    public String getDescription(String sku) {
        return billingHelper.getDescription(sku);
    }

    private BillingController() {
    }

    // thread safe
    public static BillingController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The nested holder delays construction until getInstance first loads it, and class
     * initialization runs once per class loader.
     */
    private static final class SingletonHolder {
        private static final BillingController INSTANCE = new BillingController();
    }

    public boolean isItemOwned(String skuId) {
        boolean result = billingHelper.isItemOwned(skuId);
        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + result);
        return result;
    }

    public boolean startPurchase(String skuId, String skuType, String oldSkuId) {
        boolean result = billingHelper.startPurchase(skuId, skuType, oldSkuId);
        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + result);
        return result;
    }

    /**
     * Answers from the locally recorded set, so it works without a connected helper and before
     * details load.
     */
    public boolean isSubscription(String sku) {
        return subscriptionSkus.contains(sku);
    }

    public String getCurrencyCode(String sku) {
        return billingHelper.getPriceCurrencyCode(sku);
    }

    public void setSkus(String[] inAppSkuArray, String[] subsSkuArray) {

        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));

        // A null or empty array is skipped, and that type's loaded flag stays as it was.
        if (inAppSkuArray != null && inAppSkuArray.length > 0) {
            inAppSkus.addAll(Arrays.asList(inAppSkuArray));
            querySkuDetails(StringCodec.decode(new byte[]{}, ""), inAppSkuArray);
        }

        if (subsSkuArray != null && subsSkuArray.length > 0) {
            subscriptionSkus.addAll(Arrays.asList(subsSkuArray));
            querySkuDetails(StringCodec.decode(new byte[]{}, ""), subsSkuArray);
        }
    }

    private void querySkuDetails(final String type, final String[] sku) {
        // Queries run only once the helper has a setup response code of zero or more. Otherwise
        // nothing happens: the SKUs stay recorded and the flags are unchanged.
        if (billingHelper != null && billingHelper.getSetupResponseCode() > -1) {
            ArrayList<String> skuList = new ArrayList<>(Arrays.asList(sku));
            // A type equal to the decoded in-app constant clears inAppLoaded, and any other type
            // is treated as a subscription.
            if (TextUtils.equals(StringCodec.decode(new byte[]{}, ""), type)) {
                inAppLoaded = false;
            } else {
                subsLoaded = false;
            }
            billingHelper.querySkuDetails(type, skuList, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // A null result goes to the success branch. A non-OK code only logs and leaves
                    // that type's loaded flag false.
                    if (billingResult != null && billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.d(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, "") + type
                                +StringCodec.decode(new byte[]{}, "") + billingResult.getResponseCode()
                                +StringCodec.decode(new byte[]{}, "") + billingResult.getDebugMessage());
                    } else {
                        Log.d(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, "") + type);
                        if (skuDetailsList != null) {
                            Log.d(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, "") + skuDetailsList.size());
                        }

                        if (TextUtils.equals(type, StringCodec.decode(new byte[]{}, ""))) {
                            inAppLoaded = true;
                            inAppSucceeded = true;
                        } else {
                            subsLoaded = true;
                            subsSucceeded = true;
                        }
                    }

                    // For example, setSkus with both arrays clears both flags, the first callback
                    // sets one again, and the second sets the other and fires onSkusLoaded. With
                    // only in-app SKUs, subsLoaded is already true, so the in-app callback alone
                    // fires it.
                    if (inAppLoaded && subsLoaded) {
                        BillingState.listener.onSkusLoaded();
                    }
                }
            });
        }
    }

    @Override
    public void onError(final String message, final int response) {
        Log.d(TAG, StringCodec.decode(new byte[]{}, "") + message
                +StringCodec.decode(new byte[]{}, "") + response);
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {

        ArrayList<String> purchasedSkus = purchase.getSkus();
        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + purchasedSkus);

        if (purchasedSkus.isEmpty()){
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }

        // Only the first SKU of a purchase decides the routing below.
        final String sku = purchasedSkus.get(0);

        DebugLog.d(TAG, StringCodec.decode(new byte[]{}, "") + purchase.toString());

        if (TextUtils.isEmpty(sku)) {
            Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }

        // A subscription purchase must also pass checkPurchase. A SKU in neither set produces no
        // callback, and neither does a subscription that fails the check and is not also in the
        // in-app set.
        if (billingHelper.checkPurchase(purchase) && subscriptionSkus.contains(sku)) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            final String productName = StringCodec.decode(new byte[]{}, "");
            EventReporter.reportValue(productName, 1, true);
            String originalJson = "";
            // Adds the app's package name to the purchase JSON. If parsing fails, the listener
            // receives an empty string.
            try {
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                jsonObject.put(StringCodec.decode(new byte[]{}, ""), BillingState.activity.getPackageName());
                originalJson = jsonObject.toString();
            } catch (Exception e){
                e.printStackTrace();
            }
            BillingState.listener.onSubscriptionPurchased(originalJson);
        } else if (inAppSkus.contains(sku)) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            final String productName = StringCodec.decode(new byte[]{}, "");
            EventReporter.reportValue(productName, 1, true);
            BillingState.listener.onPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onSetupError(final int response) {
        // Passes on only the response code. The listener must already be set by
        // BillingManager.init.
        BillingState.listener.onError(response);
    }

    public void onResume(Activity activity) {
    }

    public void restorePurchases() {
        // Restores only after a fully OK setup, which is stricter than the check in
        // querySkuDetails, and runs one query per decoded type string.
        if (billingHelper != null && billingHelper.getSetupResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingHelper.queryPurchases(StringCodec.decode(new byte[]{}, ""));
            billingHelper.queryPurchases(StringCodec.decode(new byte[]{}, ""));
        }
    }

    public void init(Activity activity) {
        // Each call builds a new helper without destroying the previous one, and the SKU sets and
        // flags carry over.
        billingHelper = new BillingHelper(activity, this);
    }

    public void destroy(Activity activity) {
        // With the helper set to null, isBillingInitSuccess and isItemPurchased return false.
        if (billingHelper != null) {
            billingHelper.destroy();
            billingHelper = null;
        }
    }

    public boolean isItemPurchased(String sku) {
        return billingHelper != null && billingHelper.isItemPurchased(sku);
    }
}
