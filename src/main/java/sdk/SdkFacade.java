/*
 * Routes the app's lifecycle callbacks, analytics, ad configuration, remote config and billing
 * through one eagerly built singleton. Most public methods call isNewSdk() each time and pick a
 * branch: for billing, Analytics setup and resume/pause forwarding the branches reach different
 * managers (purchase.PurchaseManager and BillingBridge versus billing.BillingManager), while
 * elsewhere both branches make the same call. The track* methods build JSON payloads in sendEvent
 * and hand them to Analytics.logEvent, tagging each with the flag from isFlagSet(). Activity
 * callbacks are meant to be forwarded in order: created, resumed, paused, destroyed.
 */
package sdk;

import analytics.Analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.URPleZI_garvofen_2;
import com.appsflyer.draneRix_2;
import com.appsflyer.quavoZa_2;

import manager.AdConfigManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import billing.BillingBridge;

/**
 * 所有对聚合的接口全通过本类访问, 不要直接访问聚合SDK
 */
public class SdkFacade {

    /**
     * Built during class initialization; because the constructor is private, getInstance() is the
     * only way to reach it.
     */
    private static final SdkFacade INSTANCE = new SdkFacade();
    /**
     * Set once, when INSTANCE is constructed, so it records the first use of SdkFacade rather than
     * anything per session.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Only trackSessionCount changes this, adding one per call; no event payload includes it.
     */
    private int sessionCount=0;

    public static SdkFacade getInstance() {
        return INSTANCE;
    }

    private SdkFacade() {
    }

    /**
     * Read fresh on every tracking call, so a change in the underlying flag shows up on the next
     * event.
     */
    private boolean isFlagSet() {
        return URPleZI_garvofen_2.URPleZI_garvofen();
    }

    /**
     * Builds one JSON payload per call and logs it. A duration of 45000 is attached, while 0,
     * 120000 and the -1 from trackLaunch are all left out. Any exception from building or logging
     * is printed and dropped, so tracking never fails the caller.
     */
    private void sendEvent(String eventName, long duration,boolean retro) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(cipher.StringCipher.decode(new byte[0], ""), eventName);
            // only durations between 0 and 120 seconds are attached
            if (duration > 0 && duration < 120000) {
                eventData.put(cipher.StringCipher.decode(new byte[0], ""), duration);
            }
            // The retro key is added only when true, so a missing key means false.
            if (retro) {
                eventData.put(cipher.StringCipher.decode(new byte[0], ""), true);
            }
            Analytics.logEvent(cipher.StringCipher.decode(new byte[0], ""), eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Application argument is not used; only the ConfigManager singleton is initialized.
     */
    public void init(Application application) {
        MelroVan.ConfigManager.getInstance().init();
    }

    /**
     * Nothing here caches this result, so if it changes between calls, one activity can be set up
     * on one billing path and resumed on the other.
     */
    public boolean isNewSdk() {
        return com.appsflyer.CalmeLia_2.PelreLor();
    }

    /**
     * Sets up the billing manager that onActivityResumed, onActivityPaused and
     * isBillingInitSuccess later consult on the same branch.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isNewSdk()) {
            purchase.PurchaseManager.getInstance().initBilling(activity);
        } else {
            billing.BillingManager.getInstance().register(activity);
        }
    }

    /**
     * Both branches post APP_RESUMED before any listener is notified, then forward to the same
     * helpers and finish with the billing manager. BillingBridge.onResume is called only on the
     * new path.
     */
    public void onActivityResumed(Activity activity) {
        if (isNewSdk()) {
            events.EventBus.getInstance().post(events.EventKeys.APP_RESUMED, null);
            draneRix_2.onResume(activity);
            com.appsflyer.rS03Ejg_garvofen_2.onResume();
            BillingBridge.onResume(activity);
            quavoZa_2.onResume(activity);
            purchase.PurchaseManager.getInstance().onResume(activity);
        } else {
            events.EventBus.getInstance().post(events.EventKeys.APP_RESUMED, null);
            draneRix_2.onResume(activity);
            com.appsflyer.rS03Ejg_garvofen_2.onResume();
            quavoZa_2.onResume(activity);
            billing.BillingManager.getInstance().onResume(activity);
        }
    }

    /**
     * Mirrors onActivityResumed in the same order, but no branch calls a BillingBridge pause hook.
     */
    public void onActivityPaused(Activity activity) {
        if (isNewSdk()) {
            events.EventBus.getInstance().post(events.EventKeys.APP_PAUSED, null);
            draneRix_2.onPause(activity);
            com.appsflyer.rS03Ejg_garvofen_2.onPause();
            quavoZa_2.onPause(activity);
            purchase.PurchaseManager.getInstance().onPause(activity);
        } else {
            events.EventBus.getInstance().post(events.EventKeys.APP_PAUSED, null);
            draneRix_2.onPause(activity);
            com.appsflyer.rS03Ejg_garvofen_2.onPause();
            quavoZa_2.onPause(activity);
            billing.BillingManager.getInstance().onPause(activity);
        }
    }

    /**
     * Both branches call BillingBridge.onDestroy, including on the old billing path.
     */
    public void onActivityDestroyed(Activity activity) {
        if (isNewSdk()) {
            BillingBridge.onDestroy(activity);
        } else {
            BillingBridge.onDestroy(activity);
        }
    }

    /**
     * The old path passes a second, decoded argument to Analytics.init; the new path passes only
     * the Application.
     */
    public void initSdk(Application app) {
        if (isNewSdk()) {
            Analytics.init(app);
        } else {
            Analytics.init(app, cipher.StringCipher.decode(new byte[0], ""));
        }
    }

    /**
     * Connectivity is checked with the context from URPleZI_garvofen_2, not one supplied by the
     * caller, and is posted as the event's boolean payload.
     */
    public void onNetworkChanged() {
        if (isNewSdk()) {
            events.EventBus.getInstance().post(events.EventKeys.NETWORK_CHANGED, meldelio.DeviceInfo.isNetworkConnected(URPleZI_garvofen_2.getContext()));
        } else {
            events.EventBus.getInstance().post(events.EventKeys.NETWORK_CHANGED, meldelio.DeviceInfo.isNetworkConnected(URPleZI_garvofen_2.getContext()));
        }
    }

    public void refresh() {
        if (isNewSdk()) {
            welvanex.AppsFlyerManager.getInstance().syncInitialState();
        } else {
            welvanex.AppsFlyerManager.getInstance().syncInitialState();
        }
    }

    public boolean isActive() {
        if (isNewSdk()) {
            return welvanex.AppsFlyerManager.getInstance().isEnabled();
        } else {
            return welvanex.AppsFlyerManager.getInstance().isEnabled();
        }
    }

    /**
     * Returns the app user id held by welvanex.AppsFlyerManager, not a value read from the device.
     */
    public String getDeviceId() {
        if (isNewSdk()) {
            return welvanex.AppsFlyerManager.getInstance().getAppUserId();
        }
        return welvanex.AppsFlyerManager.getInstance().getAppUserId();
    }

    /**
     * The value comes from AppsFlyerManager.getPercent().
     */
    public float getFloatValue() {
        if (isNewSdk()) {
            return welvanex.AppsFlyerManager.getInstance().getPercent();
        }
        return welvanex.AppsFlyerManager.getInstance().getPercent();
    }

    public float getRemoteFloat() {
        if (isNewSdk()) {
            return PriroVik.FeatureConfig.getInstance().getFloatField();
        } else {
            return PriroVik.FeatureConfig.getInstance().getFloatField();
        }
    }

    public String getRemoteString() {
        if (isNewSdk()) {
            return remote.DeviceIdentity.getInstance().getRemoteString();
        } else {
            return remote.DeviceIdentity.getInstance().getRemoteString();
        }
    }

    public long getTimestamp() {
        if (isNewSdk()) {
            return VellaZa.ServerTimeSync.getInstance().getServerTime();
        } else {
            return VellaZa.ServerTimeSync.getInstance().getServerTime();
        }
    }

    /**
     * The tag list is passed through unchanged as the argument to loadAds.
     */
    public void setTags(List<Integer> tags) {
        if (isNewSdk()) {
            AdConfigManager.getInstance().loadAds(tags);
        } else {
            AdConfigManager.getInstance().loadAds(tags);
        }
    }

    /**
     * code is always stored, and code2 only when TextUtils.isEmpty is false. For example, code2 of
     * null or "" gives a one-entry map, and "x" gives two. The map then goes through
     * reportEvent(int, Map) to requestAd.
     */
    public void pMaxCreate(int eventType, String code, String code2) {
        if (isNewSdk()) {
            Map<String, String> mp = new HashMap<>();
            mp.put(cipher.StringCipher.decode(new byte[0], ""), code);
            if (!TextUtils.isEmpty(code2)) {
                mp.put(cipher.StringCipher.decode(new byte[0], ""), code2);
            }
            reportEvent(eventType, mp);
        } else {
            Map<String, String> mp = new HashMap<>();
            mp.put(cipher.StringCipher.decode(new byte[0], ""), code);
            if (!TextUtils.isEmpty(code2)) {
                mp.put(cipher.StringCipher.decode(new byte[0], ""), code2);
            }
            reportEvent(eventType, mp);
        }
    }

    public void reportEvent(int eventType, Map<String, String> body) {
        if (isNewSdk()) {
            AdConfigManager.getInstance().requestAd(eventType,body);
        } else {
            AdConfigManager.getInstance().requestAd(eventType,body);
        }
    }

    /**
     * Unlike the Map overload, a single string is passed to requestAdWithValue without building a
     * map.
     */
    public void reportEvent(int eventType, String code) {
        if (isNewSdk()) {
            AdConfigManager.getInstance().requestAdWithValue(eventType,code);
        } else {
            AdConfigManager.getInstance().requestAdWithValue(eventType,code);
        }
    }

    public void flush() {
        if (isNewSdk()) {
            AdConfigManager.getInstance().refreshAds();
        } else {
            AdConfigManager.getInstance().refreshAds();
        }
    }

    /**
     * The user id is handed to AdConfigManager.onRefresh.
     */
    public void setCustomerId(String userId) {
        if (isNewSdk()) {
            AdConfigManager.getInstance().onRefresh(userId);
        } else {
            AdConfigManager.getInstance().onRefresh(userId);
        }
    }

    /**
     * The channel is handed to handleSingleItem.
     */
    public void setChannel(String channel) {
        if (isNewSdk()) {
            AdConfigManager.getInstance().handleSingleItem(channel);
        } else {
            AdConfigManager.getInstance().handleSingleItem(channel);
        }
    }

    /**
     * Reads the flag once, so both launch events carry the same retro value. Passing -1 keeps the
     * duration out of both payloads.
     */
    public void trackLaunch() {
        boolean retro = isFlagSet();
        sendEvent(cipher.StringCipher.decode(new byte[0], ""), -1,retro);
        sendEvent(cipher.StringCipher.decode(new byte[0], ""), -1,retro);
    }

    /**
     * The duration is read from URPleZI_garvofen_2.quavoZa() at call time. It is attached only
     * when it falls inside sendEvent's window.
     */
    public void trackSessionStart() {
        long duration = URPleZI_garvofen_2.quavoZa();
        sendEvent(cipher.StringCipher.decode(new byte[0], ""), duration,isFlagSet());
    }

    public void trackSessionEnd() {
        long duration = URPleZI_garvofen_2.quavoZa();
        sendEvent(cipher.StringCipher.decode(new byte[0], ""), duration,isFlagSet());
    }

    public void trackSessionPause() {
        long duration = URPleZI_garvofen_2.quavoZa();
        sendEvent(cipher.StringCipher.decode(new byte[0], ""), duration,isFlagSet());
    }

    /**
     * The counter goes up before the event is sent, and the count itself is not part of the
     * payload.
     */
    public void trackSessionCount() {
        sessionCount++;
        long duration = URPleZI_garvofen_2.quavoZa();
        sendEvent(cipher.StringCipher.decode(new byte[0], ""), duration,isFlagSet());
    }

    public void trackSessionResume() {
        long duration = URPleZI_garvofen_2.quavoZa();
        sendEvent(cipher.StringCipher.decode(new byte[0], ""), duration,isFlagSet());
    }

    /**
     * Skips the isNewSdk() check and always goes to EventTracker.
     */
    public void trackEvent(String event, boolean isCOAType, String key1, String value1) {
        EventTracker.getInstance().trackEvent(event, isCOAType, key1, value1);
    }

    public void refreshConfig() {
        if (isNewSdk()) {
            update.ConfigUpdater.getInstance().refreshConfig();
        } else {
            update.ConfigUpdater.getInstance().refreshConfig();
        }
    }

    /**
     * The typed lookups here and below pass the key, and the default where there is one, straight
     * to FeatureConfig. How missing keys are handled depends on FeatureConfig.
     */
    public boolean getEnableFunc(String value) {
        if (isNewSdk()) {
            return PriroVik.FeatureConfig.getInstance().getEnableFunc(value);
        } else {
            return PriroVik.FeatureConfig.getInstance().getEnableFunc(value);
        }
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (isNewSdk()) {
            return PriroVik.FeatureConfig.getInstance().getBooleanValue(key,defaultValue);
        } else {
            return PriroVik.FeatureConfig.getInstance().getBooleanValue(key,defaultValue);
        }
    }

    public float getNumberValue(String key, float defaultValue) {
        if (isNewSdk()) {
            return PriroVik.FeatureConfig.getInstance().getNumberValue(key,defaultValue);
        } else {
            return PriroVik.FeatureConfig.getInstance().getNumberValue(key,defaultValue);
        }
    }

    public String getStringValue(String key, String defaultValue) {
        if (isNewSdk()) {
            return PriroVik.FeatureConfig.getInstance().getStringValue(key,defaultValue);
        } else {
            return PriroVik.FeatureConfig.getInstance().getStringValue(key,defaultValue);
        }
    }

    /**
     * Asks the same manager that onActivityCreated set up on this branch.
     */
    public boolean isBillingInitSuccess() {
        if (isNewSdk()) {
            return purchase.PurchaseManager.getInstance().isBillingInitSuccess();
        } else {
            return billing.BillingManager.getInstance().isBillingInitSuccess();
        }
    }

    /**
     * The new path goes through the static BillingBridge rather than PurchaseManager, which
     * handles consumption below.
     */
    public void launchBillingFlow(String skuId) {
        if (isNewSdk()) {
            BillingBridge.launchBillingFlow(skuId);
        } else {
            billing.BillingManager.getInstance().launchBillingFlow(skuId);
        }
    }

    /**
     * signedData is forwarded unchanged to the manager for the current branch.
     */
    public void consumeBillingIapPurchase(String signedData) {
        if (isNewSdk()) {
            purchase.PurchaseManager.getInstance().consumeBillingIapPurchase(signedData);
        } else {
            billing.BillingManager.getInstance().consumeBillingIapPurchase(signedData);
        }
    }

    /**
     * The advertising id comes from DeviceIdentity on both branches.
     */
    public String getAdvertisingId() {
        if (isNewSdk()) {
            return remote.DeviceIdentity.getInstance().getAdvertisingId();
        } else {
            return remote.DeviceIdentity.getInstance().getAdvertisingId();
        }
    }

    /**
     * The memory callbacks here and below have empty bodies, so calling them has no effect.
     */
    public void onTrimMemory() {
    }

    public void onLowMemory() {
    }
}
