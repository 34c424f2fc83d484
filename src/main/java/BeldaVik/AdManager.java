/*
 * Singleton front for the ad stack. init wires the waterfall's rewarded and interstitial listeners
 * and the banner listener, and the show and has methods pass straight to AdWaterfallManager and
 * BannerManager. A rewarded request falls back to an interstitial when no rewarded video is ready.
 * The interstitialFallbackShown flag carries that choice to the interstitial callbacks, which then
 * send rewarded events and pay the reward on close. The three load*Config methods parse a JSON
 * string, each applying at most once through its own flag, and every callback is passed on to a
 * game-side listener read at callback time.
 */
package BeldaVik;

import BeldeTia.PelreLor_2;

import analytics.AdTracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.SdkLog;
import com.appsflyer.quavoZa_2;

import obroNex.BannerManager;
import ads.RewardedVideoManager;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告管理类：单例，管理激励视频、插屏、Banner 广告
 */
public class AdManager {
    private static String TAG = "";
    static {
        // Static initialisers run in textual order, so TAG is assigned here before INSTANCE is
        // built below.
        TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    }
    
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this one object.
     */
    private static final AdManager INSTANCE = new AdManager();
    
    /**
     * Set only by loadRewardedConfig, and only once its first array was non-empty and handed to
     * loadRewardedAds.
     */
    private boolean initialConfigApplied = false;
    /**
     * Set only by loadBannerConfig, after a non-empty array reached updateIconAdConfig.
     */
    private boolean interstitialConfigApplied = false;
    /**
     * Set only by loadInterstitialConfig, after its first array reached loadInterstitialAds.
     */
    private boolean secondaryConfigApplied = false;
    // 激励视频不可用时以插屏代替展示
    private boolean interstitialFallbackShown = false;
    
    /**
     * Game-side listeners, one per format, with adListener serving the banner; any may stay null,
     * and every callback checks before forwarding, so the setters may run before or after init.
     */
    private obroNex.AdListener adListener = null;
    private obroNex.AdListener interstitialListener = null;
    private obroNex.AdListener rewardedListener = null;
    
    /**
     * Epoch milliseconds of the last interstitial show or close; stays 0 until the first one.
     */
    private long lastAdTimeMillis = 0;
    
    private AdManager() {
    }
    
    public static AdManager getInstance() {
        return INSTANCE;
    }
    
    // 设置 Banner 广告回调
    public void setBannerListener(obroNex.AdListener listener) {
        this.adListener = listener;
    }
    
    // 设置插屏广告回调
    public void setInterstitialListener(obroNex.AdListener listener) {
        this.interstitialListener = listener;
    }
    
    // 设置激励视频回调
    public void setRewardedListener(obroNex.AdListener listener) {
        this.rewardedListener = listener;
    }
    
    /**
     * Builds a params object from eventName plus format, source and placement, skipping any that
     * is null or empty. It nests params in an outer object beside a fixed key/value pair and logs
     * that through AdTracker.logJsonObject. Example: sendEvent(e, null, null, p) yields params
     * holding only the event name and p. JSON errors are printed and swallowed, so callers never
     * see an exception.
     */
    private void sendEvent(String eventName, String format, String source, String placement) {
        try {
            JSONObject mainJson = new JSONObject();
            JSONObject paramsJson = new JSONObject();
            
            paramsJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), eventName);
            
            if (!TextUtils.isEmpty(format)) {
                paramsJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), format);
            }
            if (!TextUtils.isEmpty(source)) {
                paramsJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), source);
            }
            if (!TextUtils.isEmpty(placement)) {
                paramsJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), placement);
            }
            
            mainJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            mainJson.put(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), paramsJson);
            
            AdTracker.logJsonObject(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), mainJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // 解析配置 JSON 并下发，成功后不再重复处理
    public void loadRewardedConfig(String configParams) {
        // Both logs run before the checks, so every call is logged even when it is then ignored.
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + configParams);
        
        // Null or empty input returns early without touching the flag.
        if (TextUtils.isEmpty(configParams)) {
            return;
        }
        if (initialConfigApplied) {
            return;
        }
        
        try {
            // A malformed string throws here and is caught below with the flag still false, so a
            // later call can retry.
            JSONObject configJson = new JSONObject(configParams);
            
            // Nothing is applied unless RenvoVio() returns true and both keys are present;
            // optJSONArray still returns null when a value is not an array, hence the null checks.
            if (com.appsflyer.CalmeLia_2.RenvoVio()) {
                if (configJson.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")) && configJson.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                    JSONArray nativeSetArray = configJson.optJSONArray(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    JSONArray configSetArray = configJson.optJSONArray(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    
                    if (nativeSetArray != null && nativeSetArray.length() > 0) {
                        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                        gartetra.AdWaterfallManager.getInstance().loadRewardedAds(nativeSetArray);
                        // Only this branch sets the flag, so the second array alone never blocks
                        // later calls. Example: with an empty first array and a second array of
                        // two entries, loadRewardedVideoAds gets both entries, the flag stays
                        // false, and the next call passes them again.
                        initialConfigApplied = true;
                    }
                    
                    // Handled on every call that gets this far, whether or not the first array was
                    // used.
                    if (configSetArray != null && configSetArray.length() > 0) {
                        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                        PelreLor.ThirdPartyAds.loadRewardedVideoAds(configSetArray);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // 解析配置 JSON 并下发，成功后不再重复处理
    public void loadInterstitialConfig(String configParams) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + configParams);
        
        if (TextUtils.isEmpty(configParams)) {
            return;
        }
        // Same flow as loadRewardedConfig, but guarded and set by secondaryConfigApplied and
        // routed to loadInterstitialAds and updateInterstitialConfig.
        if (secondaryConfigApplied) {
            return;
        }
        
        try {
            JSONObject configJson = new JSONObject(configParams);
            
            if (com.appsflyer.CalmeLia_2.RenvoVio()) {
                if (configJson.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")) && configJson.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                    JSONArray nativeSetArray = configJson.optJSONArray(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    JSONArray configSetArray = configJson.optJSONArray(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    
                    if (nativeSetArray != null && nativeSetArray.length() > 0) {
                        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                        gartetra.AdWaterfallManager.getInstance().loadInterstitialAds(nativeSetArray);
                        // As in the rewarded method, only a non-empty first array marks this
                        // config as applied.
                        secondaryConfigApplied = true;
                    }
                    
                    if (configSetArray != null && configSetArray.length() > 0) {
                        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                        PelreLor.ThirdPartyAds.updateInterstitialConfig(configSetArray);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // 解析配置 JSON 并下发，成功后不再重复处理
    public void loadBannerConfig(String configParams) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + configParams);
        
        if (TextUtils.isEmpty(configParams)) {
            return;
        }
        // Needs only one key. The flag checked and set here is interstitialConfigApplied, so this
        // method's once-only state is separate from loadInterstitialConfig's.
        if (interstitialConfigApplied) {
            return;
        }
        
        try {
            JSONObject configJson = new JSONObject(configParams);
            
            if (com.appsflyer.CalmeLia_2.RenvoVio()) {
                if (configJson.has(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                    JSONArray configSetArray = configJson.optJSONArray(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    
                    if (configSetArray != null && configSetArray.length() > 0) {
                        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                        PelreLor.ThirdPartyAds.updateIconAdConfig(configSetArray);
                        // Set only when the array was non-empty, so a missing or empty array lets
                        // a later call try again.
                        interstitialConfigApplied = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // 初始化激励视频、插屏和 Banner 广告
    public void init(Activity activity, ViewGroup bannerContainer) {
        // quavoZa_2.DrataVex runs with the activity before any ad setup.
        quavoZa_2.DrataVex(activity);
        
        // Order is rewarded, interstitial, then banner; each setup installs the listener that
        // routes that format's callbacks back into this class.
        setupRewardedAds(activity);
        
        setupInterstitialAds(activity);
        
        setupBannerAd(activity, bannerContainer);
    }
    
    public boolean hasRewardedVideo(String placementId) {
        // Also true when only an interstitial is ready, matching the fallback in
        // showRewardedVideo, so a true result does not say which kind will show.
        return gartetra.AdWaterfallManager.getInstance().hasRewardedVideo(placementId) || hasInterstitialAd(placementId);
    }
    
    public void loadAppOpen(String placementId) {
        // Only sends a tracking event with the placement; no ad is loaded here.
        sendEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), null, null, placementId);
    }
    
    public void showAppOpen(String placementId) {
        // Only sends a tracking event with the placement; no ad is shown here.
        sendEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), null, null, placementId);
    }
    
    // 优先展示激励视频，不可用时以插屏代替
    public void showRewardedOrInterstitial(String placementId) {
        // Same branch as showRewardedVideo, but no tracking event is sent first.
        if (gartetra.AdWaterfallManager.getInstance().hasRewardedVideo(placementId)) {
            gartetra.AdWaterfallManager.getInstance().showRewardedVideo(placementId);
        } else {
            // Set before showing so the interstitial's show and close callbacks see it. Only
            // showInterstitialAd clears it, so until that runs, any interstitial close reported to
            // the listener below also pays a reward.
            interstitialFallbackShown = true;
            gartetra.AdWaterfallManager.getInstance().showInterstitialAd(placementId);
        }
    }
    
    public void showRewardedVideo(String placementId) {
        // Sent before availability is checked, so it is logged even when the interstitial fallback
        // shows instead.
        sendEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), null, null, placementId);
        
        if (gartetra.AdWaterfallManager.getInstance().hasRewardedVideo(placementId)) {
            gartetra.AdWaterfallManager.getInstance().showRewardedVideo(placementId);
        } else {
            interstitialFallbackShown = true;
            gartetra.AdWaterfallManager.getInstance().showInterstitialAd(placementId);
        }
    }
    
    public boolean hasInterstitialAd(String placementId) {
        return gartetra.AdWaterfallManager.getInstance().hasInterstitialAd(placementId);
    }
    
    public void showInterstitialAd(String placementId) {
        // Clearing the flag first means this interstitial's show sends no rewarded event and its
        // close pays no reward.
        interstitialFallbackShown = false;
        gartetra.AdWaterfallManager.getInstance().showInterstitialAd(placementId);
    }
    
    public void showBannerAd(int bannerType) {
        BannerManager.getInstance().showBannerAd(bannerType);
    }
    
    public void hideBanner() {
        BannerManager.getInstance().reload();
    }
    
    // 最近一次插屏展示或关闭的时间（毫秒）
    public long getLastAdTime() {
        return lastAdTimeMillis;
    }
    
    private void updateLastAdTime() {
        // Updated on interstitial show and close only; a rewarded close calls
        // InterstitialManager.updateLastShowTime instead and leaves this value alone.
        lastAdTimeMillis = new Date().getTime();
    }
    
    private void setupRewardedAds(Activity activity) {
        // RewardedVideoManager is initialised before the waterfall's rewarded listener is
        // installed.
        RewardedVideoManager.getInstance().init(activity);
        
        // Slots as used here: rS03Ejg_garvofen is shown, DrataVex rewarded, obroNex clicked,
        // BeldaVik closed. R21AOqw_garvofen() gives the placement for tracking events and the tag
        // for the game listener, and getNetwork() gives the source.
        gartetra.AdWaterfallManager.getInstance().setRewardedListener(new PelreLor_2() {
            @Override
            public void rS03Ejg_garvofen(BeldeTia.BeldaVik_2 entity) {
                sendEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), entity.getNetwork(), entity.R21AOqw_garvofen());
                if (rewardedListener != null) {
                    rewardedListener.onAdShow(entity.R21AOqw_garvofen());
                }
            }
            
            @Override
            public void DrataVex(BeldeTia.BeldaVik_2 entity) {
                sendEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), entity.getNetwork(), entity.R21AOqw_garvofen());
                if (rewardedListener != null) {
                    rewardedListener.onAdRewarded(entity.R21AOqw_garvofen());
                }
            }
            
            @Override
            public void obroNex(BeldeTia.BeldaVik_2 entity) {
                if (rewardedListener != null) {
                    rewardedListener.onAdClicked(entity.R21AOqw_garvofen());
                }
            }
            
            @Override
            public void BeldaVik(BeldeTia.BeldaVik_2 entity) {
                if (rewardedListener != null) {
                    rewardedListener.onAdClosed(entity.R21AOqw_garvofen());
                }
                // Runs after the listener, whether or not one is set.
                obroNex.InterstitialManager.getInstance().updateLastShowTime();
            }
        });
    }
    
    private void setupInterstitialAds(Activity activity) {
        // InterstitialManager loads with the activity before the waterfall's interstitial listener
        // is installed.
        obroNex.InterstitialManager.getInstance().load(activity);
        
        // Slots as used here: rS03Ejg_garvofen is shown, DrataVex clicked, obroNex closed.
        gartetra.AdWaterfallManager.getInstance().setInterstitialListener(new BeldeTia.DrataVex_2() {
            @Override
            public void rS03Ejg_garvofen(BeldeTia.rS03Ejg_garvofen_2 entity) {
                // Tracking events are sent only for fallback interstitials; a direct interstitial
                // just reaches its listener and updates the time.
                if (interstitialFallbackShown) {
                    sendEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), entity.getNetwork(), entity.R21AOqw_garvofen());
                }
                if (interstitialListener != null) {
                    interstitialListener.onAdShow(entity.R21AOqw_garvofen());
                }
                updateLastAdTime();
            }
            
            @Override
            public void DrataVex(BeldeTia.rS03Ejg_garvofen_2 entity) {
                if (interstitialListener != null) {
                    interstitialListener.onAdClicked(entity.R21AOqw_garvofen());
                }
            }
            
            @Override
            public void obroNex(BeldeTia.rS03Ejg_garvofen_2 entity) {
                if (interstitialFallbackShown) {
                    sendEvent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), entity.getNetwork(), entity.R21AOqw_garvofen());
                    
                    // 代替激励视频的插屏关闭时，同样发放奖励
                    if (rewardedListener != null) {
                        // onAdRewarded comes before onAdClosed, and interstitialListener also gets
                        // onAdClosed afterwards, so a game listening to both formats hears this
                        // close twice.
                        rewardedListener.onAdRewarded(entity.R21AOqw_garvofen());
                        rewardedListener.onAdClosed(entity.R21AOqw_garvofen());
                    }
                }
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed(entity.R21AOqw_garvofen());
                }
                updateLastAdTime();
            }
        });
    }
    
    private void setupBannerAd(Activity activity, ViewGroup bannerContainer) {
        // The listener is set first and init then runs on whatever setListener returns, so the
        // listener is in place before the banner is initialised.
        BannerManager.getInstance().setListener(new obroNex.AdListener() {
            @Override
            public void onAdLoaded(String tag) {
                // Each banner callback is passed to adListener under the same tag; while
                // adListener is null it is dropped.
                if (adListener != null) {
                    adListener.onAdLoaded(tag);
                }
            }
            
            @Override
            public void onAdFailed(String tag) {
                if (adListener != null) {
                    adListener.onAdFailed(tag);
                }
            }
            
            @Override
            public void onAdShow(String tag) {
                if (adListener != null) {
                    adListener.onAdShow(tag);
                }
            }
            
            @Override
            public void onAdClicked(String tag) {
                if (adListener != null) {
                    adListener.onAdClicked(tag);
                }
            }
            
            @Override
            public void onAdRewarded(String tag) {
                if (adListener != null) {
                    adListener.onAdRewarded(tag);
                }
            }
            
            @Override
            public void onAdClosed(String tag) {
                if (adListener != null) {
                    adListener.onAdClosed(tag);
                }
            }
        }).init(activity, bannerContainer);
    }
    
}
