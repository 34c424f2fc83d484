/*
 * The void methods return nothing to the caller, while the boolean ones report whether the engine
 * took the event. EventCallback.toAdCallback maps each method to a script call by its place in the
 * list, not by its name, so a method's name does not say which script call it makes.
 */
package garrezo;

import com.appsflyer.OrderInfo;
import com.appsflyer.TimedItem;
import com.appsflyer.ProductInfo;

import java.util.List;

/** What the SDK layer tells the game's engine; a false answer means the engine did not take it yet. */
public interface AdCallback {
    void onAdsInitialized();

    void onError(String error);

    boolean setGdprApplies(boolean hasConsent);

    boolean setAppUserId(String userId);

    void onAttributionFailure(String data);

    void onRewardedVideoAdClosed(String data);

    void onInstallAttributed(String data);

    void onDeepLinkFound(String data);

    void onInterstitialAdClicked(String data);

    void onEventTracked(String data);

    void onPurchaseTracked(String data);

    void setUserId(String userId);

    void setDeviceId(String deviceId);

    void setCustomerId(String customerId);

    /**
     * The list methods return the engine's answer; EventCallback turns each list into JSON before
     * sending it.
     */
    boolean handleInstallRecords(List<ProductInfo> records);

    boolean handleEvents(List<OrderInfo> events);

    boolean handleSubscriptions(List<ProductInfo> subscriptions);

    boolean handleProducts(List<TimedItem> products);

    boolean setCurrency(String currency);

    boolean onAdShown(String adId);

    boolean shouldShowAd(String adUnitId);

    boolean setCustomerData(String customerData);

    boolean logEvent(String eventName);

    boolean handleDeepLink(String link);

    boolean onAdLoadFailed(String errorInfo);
}
