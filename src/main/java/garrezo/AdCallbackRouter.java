/*
 * Routes ad and attribution callbacks through one shared object to a replaceable delegate, which
 * is a LoggingAdCallback until setDelegate swaps it. Most boolean methods keep their argument in a
 * PendingState when the delegate returns false, so a later initialize call can offer it again.
 * Void callbacks, onAdShown and onAdLoadFailed are only forwarded and never held. initialize does
 * its work only when AdsSettings reports enabled; otherwise it reports through onError.
 */
package garrezo;

import store_garvofen.KeyValueStore;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.OrderInfo;
import com.appsflyer.TimedItem;

import java.util.List;

public class AdCallbackRouter implements garrezo.AdCallback {
    private final String TAG = strings_garvofen.StringDecoder.decode(new byte[]{}, "");
    /**
     * Created when the class loads, so getInstance never returns null, and the private constructor
     * means no other instance exists.
     */
    private static AdCallbackRouter instance = new AdCallbackRouter();
    /**
     * Must not be null: every method dereferences it without a check, so passing null to
     * setDelegate makes later calls throw NullPointerException.
     */
    private garrezo.AdCallback delegate;
    /**
     * One slot per kind of value, so a second refusal of the same kind overwrites the first
     * instead of queuing behind it.
     */
    private AdCallbackRouter.PendingState pending = new AdCallbackRouter.PendingState();

    private AdCallbackRouter() {
        this.delegate = new LoggingAdCallback();
    }

    public static AdCallbackRouter getInstance() {
        return instance;
    }

    /**
     * Replays nothing by itself; held values reach the new delegate only when initialize runs
     * afterwards.
     */
    public void setDelegate(garrezo.AdCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdsInitialized() {
        this.delegate.onAdsInitialized();
    }

    @Override
    public void onError(String error) {
        this.delegate.onError(error);
    }

    @Override
    public boolean setGdprApplies(boolean hasConsent) {
        // Recorded before forwarding and whatever the delegate answers, unlike the values held
        // only on refusal.
        this.pending.gdprApplies = hasConsent;
        return this.delegate.setGdprApplies(hasConsent);
    }

    @Override
    public boolean setAppUserId(String userId) {
        this.pending.appUserId = userId;
        return this.delegate.setAppUserId(userId);
    }

    @Override
    public void onAttributionFailure(String error) {
        this.delegate.onAttributionFailure(error);
    }

    @Override
    public void onRewardedVideoAdClosed(String data) {
        this.delegate.onRewardedVideoAdClosed(data);
    }

    @Override
    public void onInstallAttributed(String data) {
        this.delegate.onInstallAttributed(data);
    }

    @Override
    public void onDeepLinkFound(String data) {
        this.delegate.onDeepLinkFound(data);
    }

    @Override
    public void onInterstitialAdClicked(String data) {
        this.delegate.onInterstitialAdClicked(data);
    }

    @Override
    public void onEventTracked(String data) {
        this.delegate.onEventTracked(data);
    }

    @Override
    public void onPurchaseTracked(String data) {
        this.delegate.onPurchaseTracked(data);
    }

    @Override
    public void setUserId(String userId) {
        this.delegate.setUserId(userId);
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.delegate.setDeviceId(deviceId);
    }

    @Override
    public void setCustomerId(String customerId) {
        this.delegate.setCustomerId(customerId);
    }

    @Override
    public boolean handleInstallRecords(List<ProductInfo> records) {
        // Example: if the delegate returns false for a list of three records, that list becomes
        // installRecords and false still goes back to the caller; a true result leaves any list
        // already held in place.
        boolean result = this.delegate.handleInstallRecords(records);
        if (!result) {
            this.pending.installRecords = records;
        }

        return result;
    }

    @Override
    public boolean handleEvents(List<OrderInfo> events) {
        boolean result = this.delegate.handleEvents(events);
        if (!result) {
            this.pending.events = events;
        }

        return result;
    }

    @Override
    public boolean handleSubscriptions(List<ProductInfo> subscriptions) {
        boolean result = this.delegate.handleSubscriptions(subscriptions);
        if (!result) {
            this.pending.subscriptions = subscriptions;
        }

        return result;
    }

    @Override
    public boolean handleProducts(List<TimedItem> products) {
        boolean result = this.delegate.handleProducts(products);
        if (!result) {
            this.pending.products = products;
        }

        return result;
    }

    @Override
    public boolean setCurrency(String currency) {
        boolean result = this.delegate.setCurrency(currency);
        if (!result) {
            this.pending.currency = currency;
        }

        return result;
    }

    @Override
    public boolean onAdShown(String adId) {
        // A false result here is returned but not held, so the ad id is never replayed.
        return this.delegate.onAdShown(adId);
    }

    @Override
    public boolean shouldShowAd(String adUnitId) {
        // Only the ad unit id from the latest refusal is kept.
        boolean result = this.delegate.shouldShowAd(adUnitId);
        if (!result) {
            this.pending.adUnit = adUnitId;
        }

        return result;
    }

    @Override
    public boolean setCustomerData(String customerData) {
        boolean result = this.delegate.setCustomerData(customerData);
        if (!result) {
            this.pending.customerData = customerData;
        }

        return result;
    }

    @Override
    public boolean logEvent(String eventName) {
        boolean result = this.delegate.logEvent(eventName);
        if (!result) {
            this.pending.eventName = eventName;
        }

        return result;
    }

    @Override
    public boolean handleDeepLink(String link) {
        boolean result = this.delegate.handleDeepLink(link);
        if (!result) {
            this.pending.deepLink = link;
        }

        return result;
    }

    @Override
    public boolean onAdLoadFailed(String errorInfo) {
        return this.delegate.onAdLoadFailed(errorInfo);
    }

    /**
     * Runs in this order: initial sync, onAdsInitialized, consent, app user id, then the held
     * values, so replays reach a delegate that has already been given consent and user id.
     */
    public void initialize() {
        if (AdsSettings.getInstance().enabled) {
            Log.v(this.TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
            // Runs before consent and the app user id are read from AppsFlyerManager below.
            welvanex.AppsFlyerManager.getInstance().syncInitialState();
            // getInstance() returns this same object, so this is the same as calling
            // onAdsInitialized directly.
            getInstance().onAdsInitialized();
            boolean consent = welvanex.AppsFlyerManager.getInstance().isEnabled();
            String key = strings_garvofen.StringDecoder.decode(new byte[]{}, "");
            // One of two decoded strings is stored, chosen only by the enabled flag, before the
            // delegate is told about consent.
            String value = strings_garvofen.StringDecoder.decode(consent ? new byte[]{3} : new byte[]{82}, "");
            KeyValueStore.put(key, value, true);
            // The enabled flag doubles as the GDPR argument and is written to the holder that is
            // about to be swapped out.
            this.setGdprApplies(consent);
            // TextUtils.isEmpty covers both null and "", so neither is ever passed to
            // setAppUserId.
            if (!TextUtils.isEmpty(welvanex.AppsFlyerManager.getInstance().getAppUserId())) {
                this.setAppUserId(welvanex.AppsFlyerManager.getInstance().getAppUserId());
            }
            // Replay the values the previous delegate did not accept; what it refuses again is held again
            AdCallbackRouter.PendingState held = this.pending;
            // A fresh holder must be in place before replaying, so each value refused again lands
            // there and not in the holder being read.
            this.pending = new AdCallbackRouter.PendingState();
            if (held.installRecords != null) {
                this.handleInstallRecords(held.installRecords);
            }
            if (held.events != null) {
                Log.v(this.TAG, strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
                this.handleEvents(held.events);
            }
            if (held.subscriptions != null) {
                this.handleSubscriptions(held.subscriptions);
            }
            if (held.products != null) {
                this.handleProducts(held.products);
            }
            if (held.currency != null) {
                this.setCurrency(held.currency);
            }
            if (held.adUnit != null) {
                this.shouldShowAd(held.adUnit);
            }
            if (held.customerData != null) {
                this.setCustomerData(held.customerData);
            }
            if (held.eventName != null) {
                this.logEvent(held.eventName);
            }
            if (held.deepLink != null) {
                this.handleDeepLink(held.deepLink);
            }
        } else {
            // Nothing is forwarded or replayed in this branch, and held values stay for a later
            // call.
            getInstance().onError(strings_garvofen.StringDecoder.decode(new byte[]{}, ""));
        }

    }

    /**
     * A null slot means nothing is held for that kind; the two lists of ProductInfo are kept apart
     * by the method that filled them.
     */
    public static class PendingState {
        boolean gdprApplies;
        String appUserId;
        List<ProductInfo> installRecords = null;
        List<OrderInfo> events = null;
        List<ProductInfo> subscriptions = null;
        List<TimedItem> products = null;
        String currency = null;
        String adUnit = null;
        String customerData = null;
        String eventName = null;
        String deepLink = null;
    }
}
