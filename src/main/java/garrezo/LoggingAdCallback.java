/*
 * Default AdCallback that writes one error-level log line per callback and returns true from every
 * boolean method. Since it accepts everything, AdCallbackRouter holds no pending values while this
 * is its delegate, and a later initialize call has nothing to replay.
 */
package garrezo;

import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.OrderInfo;
import com.appsflyer.TimedItem;

import java.util.List;

public class LoggingAdCallback implements AdCallback {
    /**
     * Static, so every instance logs under the same tag.
     */
    private static String TAG = strings_garvofen.StringDecoder.decode(new byte[]{}, "");

    public LoggingAdCallback() {
    }

    @Override
    public void onAdsInitialized() {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onError(String error) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean setGdprApplies(boolean hasConsent) {
        // The flag is appended to the decoded message, so its true or false value shows in the
        // log.
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + hasConsent);
        return true;
    }

    @Override
    public boolean setAppUserId(String userId) {
        // The id is appended as is; a null id prints as the text null.
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + userId);
        return true;
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
        // Each of these string callbacks appends its argument, named errorMessage here whatever it
        // carries, to a decoded prefix.
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + errorMessage);
    }

    @Override
    public void onRewardedVideoAdClosed(String errorMessage) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + errorMessage);
    }

    @Override
    public void onInstallAttributed(String errorMessage) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + errorMessage);
    }

    @Override
    public void onDeepLinkFound(String errorMessage) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + errorMessage);
    }

    @Override
    public void onInterstitialAdClicked(String errorMessage) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + errorMessage);
    }

    @Override
    public void onEventTracked(String errorMessage) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + errorMessage);
    }

    @Override
    public void onPurchaseTracked(String errorMessage) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, "") + errorMessage);
    }

    @Override
    public void setUserId(String userId) {
        // Only a fixed message is logged; the id itself is not written, and the same holds for
        // device and customer ids below.
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void setDeviceId(String deviceId) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void setCustomerId(String customerId) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean handleInstallRecords(List<ProductInfo> records) {
        // Returning true tells the router the records were accepted, so it keeps nothing for
        // replay; the other list handlers do the same.
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean handleEvents(List<OrderInfo> events) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean handleSubscriptions(List<ProductInfo> subscriptions) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean handleProducts(List<TimedItem> products) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean setCurrency(String currencyCode) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        // The currency code is not logged, only a fixed message.
        return true;
    }

    @Override
    public boolean onAdShown(String ad) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        // The router passes this true back without holding the ad id either way.
        return true;
    }

    @Override
    public boolean shouldShowAd(String adUnitId) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        // Accepting every ad unit means the router never keeps one for replay while this delegate
        // is set.
        return true;
    }

    @Override
    public boolean setCustomerData(String customerData) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean logEvent(String eventName) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean handleDeepLink(String deepLink) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        // The deep link is not written to the log, only a fixed message.
        return true;
    }

    @Override
    public boolean onAdLoadFailed(String errorInfo) {
        Log.e(TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        // The router returns this value to its caller unchanged.
        return true;
    }
}
