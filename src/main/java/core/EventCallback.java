/*
 * Turns each SDK event into a call of a script method through the one abstract callJs that each
 * engine supplies. Lists are first turned into JSON with the shared Gson. The to...Listener
 * methods adapt the ad hub's per-format listener to these methods, and toAdCallback adapts the
 * router's AdCallback. Every adapter calls back into this object.
 */
package core;

import com.appsflyer.SdkInitializer;
import com.appsflyer.OrderInfo;
import com.appsflyer.TimedItem;
import com.appsflyer.ProductInfo;

import java.util.List;

/**
 * The base of the engines' script callbacks: each callback calls the script method of its name with its
 * argument. {@link #toAdCallback()} is what the callback router is given; it hands each of the router's
 * calls to the callback in the same place.
 */
public abstract class EventCallback {

    /**
     * Supplied by each engine. Its boolean result is what the boolean methods below return, so a
     * false tells the router that the engine did not take the event.
     */
    protected abstract boolean callJs(String jsMtd, String jsArg);

    public void onInitSuccess() {
        callJs("onInitSuccess", "");
    }

    public void onInitFailed(String value) {
        // The concatenation turns a null value into the text "null" instead of failing.
        callJs("onInitFailed", "" + value);
    }

    public boolean onStateChanged(boolean state) {
        // The flag reaches the script as the text "true" or "false".
        return callJs("onStateChanged", "" + state);
    }

    public boolean onMessage(String value) {
        // The value is passed as is, so a null reaches callJs as null.
        return callJs("onMessage", value);
    }

    public void onRewardedVideoAdLoaded(String value) {
        callJs("onRewardedVideoAdLoaded", value);
    }

    public void onRewardedVideoAdShown(String value) {
        callJs("onRewardedVideoAdShown", value);
    }

    public void onRewardedVideoAdRewarded(String value) {
        callJs("onRewardedVideoAdRewarded", value);
    }

    public void onRewardedVideoAdClosed(String value) {
        callJs("onRewardedVideoAdClosed", value);
    }

    public void onInterstitialAdShown(String value) {
        callJs("onInterstitialAdShown", value);
    }

    public void onInterstitialAdClicked(String value) {
        callJs("onInterstitialAdClicked", value);
    }

    public void onInterstitialAdClosed(String value) {
        callJs("onInterstitialAdClosed", value);
    }

    public void onBannerLoaded(String value) {
        // All three banner methods drop their argument and always send an empty string.
        callJs("onBannerLoaded", "");
    }

    public void onBannerClicked(String value) {
        callJs("onBannerClicked", "");
    }

    public void onBannerClosed(String value) {
        callJs("onBannerClosed", "");
    }

    public boolean onItemsLoaded(List<ProductInfo> items) {
        // Gson turns an empty list into "[]" and a null list into "null".
        return callJs("onItemsLoaded", SdkInitializer.getGson().toJson(items));
    }

    public boolean onRecordsLoaded(List<OrderInfo> items) {
        return callJs("onRecordsLoaded", SdkInitializer.getGson().toJson(items));
    }

    public boolean onItemsUpdated(List<ProductInfo> items) {
        return callJs("onItemsUpdated", SdkInitializer.getGson().toJson(items));
    }

    public boolean onEntriesLoaded(List<TimedItem> items) {
        return callJs("onEntriesLoaded", SdkInitializer.getGson().toJson(items));
    }

    public boolean onResult(String value) {
        return callJs("onResult", value);
    }

    public boolean shouldShowAd(String value) {
        return callJs("shouldShowAd", value);
    }

    public boolean onError(String value) {
        return callJs("onError", value);
    }

    /** The ad hub's rewarded results, each with its placement, as the script's rewarded-video calls. */
    public obroNex.AdListener toRewardedListener() {
        // Load, show, reward and close reach the script with their placement; failures and clicks
        // are dropped.
        return new obroNex.AdListener() {
            public void onAdLoaded(String placement) { onRewardedVideoAdLoaded(placement); }
            public void onAdFailed(String placement) { }
            public void onAdClicked(String placement) { }
            public void onAdRewarded(String placement) { onRewardedVideoAdRewarded(placement); }
            public void onAdClosed(String placement) { onRewardedVideoAdClosed(placement); }
            public void onAdShow(String placement) { onRewardedVideoAdShown(placement); }
        };
    }

    /** The ad hub's interstitial results, as the script's interstitial calls. */
    public obroNex.AdListener toInterstitialListener() {
        // Only show, click and close go on; load, failure and reward are dropped.
        return new obroNex.AdListener() {
            public void onAdLoaded(String placement) { }
            public void onAdFailed(String placement) { }
            public void onAdClicked(String placement) { onInterstitialAdClicked(placement); }
            public void onAdRewarded(String placement) { }
            public void onAdClosed(String placement) { onInterstitialAdClosed(placement); }
            public void onAdShow(String placement) { onInterstitialAdShown(placement); }
        };
    }

    /** The ad hub's banner results, as the script's banner calls. */
    public obroNex.AdListener toBannerListener() {
        // The tag is handed on, but the banner methods drop it, so the script gets an empty
        // string.
        return new obroNex.AdListener() {
            public void onAdLoaded(String tag) { onBannerLoaded(tag); }
            public void onAdFailed(String tag) { }
            public void onAdClicked(String tag) { onBannerClicked(tag); }
            public void onAdRewarded(String tag) { }
            public void onAdClosed(String tag) { onBannerClosed(tag); }
            public void onAdShow(String tag) { }
        };
    }

    /**
     * Routes each router call to a script method by its place in the list, not by its name. For
     * example, onAttributionFailure reaches the script as onRewardedVideoAdLoaded, and
     * onInstallAttributed reaches it as onRewardedVideoAdRewarded.
     */
    public garrezo.AdCallback toAdCallback() {
        return new garrezo.AdCallback() {
            public void onAdsInitialized() { onInitSuccess(); }
            public void onError(String error) { onInitFailed(error); }
            // The consent flag reaches the script through onStateChanged as "true" or "false".
            public boolean setGdprApplies(boolean hasConsent) { return onStateChanged(hasConsent); }
            public boolean setAppUserId(String userId) { return onMessage(userId); }
            public void onAttributionFailure(String data) { onRewardedVideoAdLoaded(data); }
            // The router's onRewardedVideoAdClosed reaches the script as onRewardedVideoAdShown.
            public void onRewardedVideoAdClosed(String data) { onRewardedVideoAdShown(data); }
            public void onInstallAttributed(String data) { onRewardedVideoAdRewarded(data); }
            // EventCallback.this is needed because this anonymous class has its own
            // onRewardedVideoAdClosed. A bare call would reach that one and end up at
            // onRewardedVideoAdShown.
            public void onDeepLinkFound(String data) { EventCallback.this.onRewardedVideoAdClosed(data); }
            public void onInterstitialAdClicked(String data) { onInterstitialAdShown(data); }
            // Qualified for the same reason: a bare call would reach this class's
            // onInterstitialAdClicked, which sends onInterstitialAdShown.
            public void onEventTracked(String data) { EventCallback.this.onInterstitialAdClicked(data); }
            public void onPurchaseTracked(String data) { onInterstitialAdClosed(data); }
            // These three end in the banner methods, which drop the id they are given.
            public void setUserId(String userId) { onBannerLoaded(userId); }
            public void setDeviceId(String deviceId) { onBannerClicked(deviceId); }
            public void setCustomerId(String customerId) { onBannerClosed(customerId); }
            // Each list call returns the script's answer for the matching JSON call.
            public boolean handleInstallRecords(List<ProductInfo> records) { return onItemsLoaded(records); }
            public boolean handleEvents(List<OrderInfo> events) { return onRecordsLoaded(events); }
            public boolean handleSubscriptions(List<ProductInfo> subscriptions) { return onItemsUpdated(subscriptions); }
            public boolean handleProducts(List<TimedItem> products) { return onEntriesLoaded(products); }
            public boolean setCurrency(String currency) { return onResult(currency); }
            // These four always answer false, so the router is always told that the engine did not
            // take them.
            public boolean onAdShown(String adId) { return false; }
            // Qualified because this anonymous class declares its own shouldShowAd, and a bare
            // call would call itself.
            public boolean shouldShowAd(String adUnitId) { return EventCallback.this.shouldShowAd(adUnitId); }
            public boolean setCustomerData(String customerData) { return false; }
            public boolean logEvent(String eventName) { return false; }
            public boolean handleDeepLink(String link) { return false; }
            // Qualified because the anonymous onError above would otherwise be called, and it
            // sends onInitFailed.
            public boolean onAdLoadFailed(String errorInfo) { return EventCallback.this.onError(errorInfo); }
        };
    }
}
