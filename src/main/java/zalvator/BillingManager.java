package zalvator;

import codec.StringCodec;
import reporting.EventReporter;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

public class BillingManager {

    private static String TAG = StringCodec.decode(new byte[]{}, "");

    /**
     * Initializes billing
     *
     * @param billingListener receives callbacks when billing responds
     */
    public static void init(final Activity activity, final BillingListener billingListener) {

        DebugLog.setDebug(AppDebugInfo.isDebuggable(activity));
        BillingState.activity = activity;
        BillingState.listener = billingListener;

        BillingController.getInstance().init(activity);

        final ArrayMap<String, Object> paramMap = new ArrayMap<String, Object>() {{
            put(StringCodec.decode(new byte[]{}, ""),
                    StringCodec.decode(new byte[]{}, ""));
            put(StringCodec.decode(new byte[]{}, ""),
                    StringCodec.decode(new byte[]{}, ""));
        }};
        EventReporter.reportEvent(StringCodec.decode(new byte[]{}, ""), paramMap);
    }

    public static void onResume(final Activity activity) {
        BillingController.getInstance().onResume(activity);
    }

    public static void destroy(final Activity activity) {
        BillingController.getInstance().destroy(activity);
    }

    public static void setDeveloperPayload(final String developerPayload) {
        BillingState.developerPayload = developerPayload;
    }

    /**
     * Check whether billing is initialized correctly and prepared for purchasing
     *
     * @return true on success or false on setup failure
     */
    public static boolean isBillingInitSuccess() {
        return BillingController.getInstance().isBillingInitSuccess();
    }

    /**
     * Set the SKU items
     *
     * @param inAppSkuArray arrays of IAP items
     * @param subsSkuArray arrays of Subscription items
     */
    public static void setSkus(final String[] inAppSkuArray, final String[] subsSkuArray) {
        BillingController.getInstance().setSkus(inAppSkuArray, subsSkuArray);
    }

    /**
     * Restores all IAP and Subscription purchases
     */
    public static void restorePurchases() {
        BillingController.getInstance().restorePurchases();
    }

    /**
     * Starts the purchase flow
     *
     * @param sku The sku to purchase
     */
    public static void launchBillingFlow(final String sku) {
        launchPurchaseFlow(sku,"", "");
    }

    /**
     * Starts the purchase flow on the UI thread.
     *
     * @param sku      Sku to purchase
     */
    public static void launchPurchaseFlow(final String sku, final String skuType, final String oldSkuList) {

        BillingState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingController.getInstance().startPurchase(sku, skuType, oldSkuList);
            }
        });
    }

    public static String getPrice(final String sku) {
        return BillingController.getInstance().getPrice(sku);
    }

    public static String getTitle(final String sku) {
        return BillingController.getInstance().getTitle(sku);
    }

    public static boolean isItemPurchased(final String sku) {
        final boolean result = BillingController.getInstance().isItemPurchased(sku);
        Log.v(TAG, sku + StringCodec.decode(new byte[]{}, "") + result);
        return result;
    }

    public static long getPriceAmountMicros(final String sku) {
        return BillingController.getInstance().getPriceAmountMicros(sku);
    }

    public static boolean isSubscription(final String sku) {
        return BillingController.getInstance().isSubscription(sku);
    }

    public static String getCurrencyCode(final String sku) {
        return BillingController.getInstance().getCurrencyCode(sku);
    }

    public static String getDescription(final String sku) {
        return BillingController.getInstance().getDescription(sku);
    }
}
