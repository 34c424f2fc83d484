/*
 * Static entry points that forward requests into ad, analytics, billing, remote-config, vibration
 * and device helpers, and answer some of them through ExportJavaFunction.CallBackToJS. Calls that
 * touch ads, views, vibration or the activity are posted to the handler from
 * URPleZI_garvofen_2.getHandler(), so they run after the method returns and on that handler's
 * thread. Queries run synchronously on the caller's thread. Most methods taking a callbackID
 * compute the same value as a plain counterpart and send it back through CallBackToJS instead of
 * returning it. Shared state lives in the BridgeState singleton, which the init methods fill in
 * and other methods read the activity from.
 */
package CalvoLin;

import analytics.AdTracker;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.URPleZI_garvofen_2;
import com.appsflyer.draneRix_2;
import com.appsflyer.quavoZa_2;

import welveRa.welnoVel_2;
import RennoRix.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

public class obroNex_2 {

    /**
     * Decoded once at class load through DrataVex and used as the tag for every Log call in the
     * class.
     */
    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");


    /**
     * Sets BridgeState.initCalled before scheduling any work, so code reading that flag sees init
     * as done even before the delayed runnable fires. Game start, launch-mask removal and
     * session-resume tracking run in that order, 10 ms later on the handler thread. The sid
     * argument is not read here; the overloads pass guid in its place.
     */
    public static void init(String sid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        BridgeState.getInstance().initCalled = true;
        URPleZI_garvofen_2.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                welveRa.GameStart.getInstance().onGameStarted();
                LaunchMask.getInstance().remove();
                sdk.SdkFacade.getInstance().trackSessionResume();
            }
        }, 10);
    }

    /**
     * setIds runs before init, so skuid and guid are already stored in BridgeState when init's
     * delayed runnable fires; the third id is left as an empty string.
     */
    public static void init(String sid, int skuid, String guid) {
        BridgeState.getInstance().setIds(skuid, guid, "");
        init(guid);
    }

    /**
     * Same as the three-argument init, except fromcpid is stored as the third id instead of an
     * empty string.
     */
    public static void rS03Ejg_garvofen(String sid, int skuid, String guid, String fromcpid) {
        BridgeState.getInstance().setIds(skuid, guid, fromcpid);
        init(guid);
    }

    /**
     * Runs on the caller's thread with no handler post and forwards both values unchanged to
     * AdTracker.
     */
    public static void onLoginSuccess(String uid, String hashAccount) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        AdTracker.onLoginSuccess(uid, hashAccount);
    }

    /**
     * Synchronous availability check answered directly by AdsManager for the given aid.
     */
    public static boolean hasRewardedVideoAd(String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        return obroNex.AdsManager.getInstance().hasRewardedVideo(aid);
    }

    /**
     * The boolean from hasRewardedVideo is discarded, so any effect of this call comes from the
     * check itself inside AdsManager, run later on the handler thread.
     */
    public static void preLoadRewardedAd(String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().hasRewardedVideo(aid);
            }
        });
    }

    /**
     * Callback form of hasRewardedVideoAd: the check runs synchronously and the result goes back
     * through CallBackToJS under a name decoded by DrataVex.
     */
    public static void rS03Ejg_garvofen(final Object callbackID, String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        boolean has = obroNex.AdsManager.getInstance().hasRewardedVideo(aid);

        ExportJavaFunction.CallBackToJS(callbackID, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), has);
    }

    /**
     * The show request is posted, so this returns before AdsManager acts on it.
     */
    public static void showRewardedVideoAd(final String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().showRewardedVideo(aid);
            }
        });
    }

    /**
     * Calls showAppOpen for aid directly on the caller's thread, without posting to the handler.
     */
    public static void rewardedAdBtnExposure(String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        obroNex.AdsManager.getInstance().showAppOpen(aid);
    }

    /**
     * loadAppOpen runs first and synchronously; then availability decides the result. When
     * hasRewardedVideo(aid) is true, closeBanner(aid) is posted and true returned, otherwise
     * nothing is posted and false returned. The return value reports availability at call time,
     * not that anything was shown.
     */
    public static boolean showRewardedAdImmediate(final String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        obroNex.AdsManager.getInstance().loadAppOpen(aid);

        if(obroNex.AdsManager.getInstance().hasRewardedVideo(aid)) {
            URPleZI_garvofen_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    obroNex.AdsManager.getInstance().closeBanner(aid);
                }
            });

            return true;
        } else {
            return false;
        }
    }


    /**
     * Same steps as showRewardedAdImmediate, but availability goes to the callback instead of
     * being returned. The callback is sent in both cases, before closeBanner is posted, and
     * closeBanner is posted only when has is true.
     */
    public static void DrataVex(Object callbackID, String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        obroNex.AdsManager.getInstance().loadAppOpen(aid);

        boolean has = obroNex.AdsManager.getInstance().hasRewardedVideo(aid);

        ExportJavaFunction.CallBackToJS(callbackID, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), has);

        if(has) {
            URPleZI_garvofen_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    obroNex.AdsManager.getInstance().closeBanner(aid);
                }
            });
        }
    }


    /**
     * Synchronous interstitial availability check delegated to AdsManager.
     */
    public static boolean hasInterstitialAd(String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        return obroNex.AdsManager.getInstance().hasInterstitialAd(aid);
    }

    /**
     * Callback form of hasInterstitialAd; the result is sent through CallBackToJS instead of being
     * returned.
     */
    public static void obroNex(final Object callbackID, String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        boolean has = obroNex.AdsManager.getInstance().hasInterstitialAd(aid);

        ExportJavaFunction.CallBackToJS(callbackID, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), has);
    }

    /**
     * Both gates run inside the posted runnable, so they use the values current when it runs, not
     * when this method was called. First a probability roll from the remote float value, then a
     * cooldown since the last ad time kept by BeldaVik.AdManager; only when both pass is the
     * interstitial shown.
     */
    public static void showInterstitialAd(final String aid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {

                // When isHitProbability rejects the configured value, the call is logged and
                // dropped without showing anything.
                if(!welveRa.AppUtils.isHitProbability(sdk.SdkFacade.getInstance().getFloatValue())) {
                    Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    return;
                }

                // Milliseconds since the epoch, the unit the last-ad time is compared in.
                long currentTime = new Date().getTime();
                long startTime = BeldaVik.AdManager.getInstance().getLastAdTime();

                // The remote value is in seconds and is scaled to milliseconds. Example: a value
                // of 30 gives 30000 ms; if the last ad was 20000 ms ago, 20000 < 30000 and the
                // call returns early; at 31000 ms it proceeds. A value of 0 never blocks unless
                // the elapsed time is negative.
                float requestTime = sdk.SdkFacade.getInstance().getRemoteFloat() * 1000.0F;
                if((float)(currentTime - startTime) < requestTime) {
                    Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                    return;
                }

                obroNex.AdsManager.getInstance().showInterstitialAd(aid);
            }
        });
    }



    /**
     * The position is passed through unchanged; its meaning is defined by AdsManager.showBannerAd.
     */
    public static void showBannerAd(final int pos) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().showBannerAd(pos);
            }
        });
    }

    /**
     * Hides the banner on the handler thread; takes no ad id, so it applies to whatever AdsManager
     * tracks as the banner.
     */
    public static void dismissBannerAd() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().hideBanner();
            }
        });
    }

    /**
     * Defaults forceFlushNow to false.
     */
    public static void logEvent(String eventName) {
        logEvent(eventName, false);
    }

    /**
     * Events whose name equals the fixed string decoded by DrataVex are logged here but never
     * reach AdTracker.
     */
    public static void logEvent(String eventName, boolean forceFlushNow) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + eventName + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + forceFlushNow);

        if(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "").equals(eventName)) {
            return ;
        }

        // Every other event is sent with a fixed value of 1.
        AdTracker.logEvent(eventName, 1, forceFlushNow);
    }

    /**
     * Defaults forceFlushNow to false.
     */
    public static void logEventStatus(String eventName, String status) {
        logEventStatus(eventName, status, false);
    }

    /**
     * Applies the same name filter as logEvent, then sends status as the event's value through
     * logEventValue.
     */
    public static void logEventStatus(String eventName, String status, boolean forceFlushNow) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + eventName + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + status +   rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + forceFlushNow);

        if(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "").equals(eventName)) {
            return ;
        }

        AdTracker.logEventValue(eventName, status, forceFlushNow);
    }

    /**
     * Defaults forceFlushNow to false.
     */
    public static void logEventNormal(String eventName, String status) {
        logEventNormal(eventName, status, false);
    }

    /**
     * The status string must be non-empty. TextUtils.isEmpty treats null and "" alike, and either
     * case logs an error and drops the event.
     */
    public static void logEventNormal(String eventName, String status, boolean forceFlushNow) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + eventName + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + forceFlushNow);


        if(TextUtils.isEmpty(status)) {
            Log.e(TAG,  rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return ;
        }

        // Any exception from AdTracker.logJsonString is caught and printed here, so it never
        // reaches the caller.
        try {
            AdTracker.logJsonString(eventName, status, forceFlushNow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults forceFlushNow to false.
     */
    public static void logEventNormal(String eventName, Map<String, Object> params ) {
        logEventNormal(eventName, params, false);
    }

    /**
     * Unlike the string overload, params is not checked for null or empty and goes straight to
     * AdTracker.logMap.
     */
    public static void logEventNormal(String eventName, Map<String, Object> params, boolean forceFlushNow) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + eventName + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + forceFlushNow);

        AdTracker.logMap(eventName, params, forceFlushNow);
    }

    /**
     * Hands the JSONObject directly to AdTracker.logJson with no logging, filtering or handler
     * post.
     */
    public static void DrataVex(String eventName, JSONObject jsonObject, boolean forceFlushNow) {
        AdTracker.logJson(eventName, jsonObject, forceFlushNow);
    }

    /**
     * Only logs the received flag; nothing in this method stores it or passes it on.
     */
    public static void setLogDebug(boolean logDebug) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + logDebug);
    }

    /**
     * Forwards the position string synchronously to draneRix_2.reportError.
     */
    public static void reportError(final String errPosition) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        draneRix_2.reportError(errPosition);
    }

    /**
     * The context is fetched inside the runnable, so it is read when the handler runs it, not at
     * call time.
     */
    public static void onEvent(final String eventName) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                LogUtil.logEvent(URPleZI_garvofen_2.getContext(), eventName);
            }
        });
    }

    /**
     * Same as the one-argument onEvent, with the label passed through to LogUtil.
     */
    public static void onEvent(final String eventName, final String label) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                LogUtil.logEvent(URPleZI_garvofen_2.getContext(), eventName, label);
            }
        });
    }

    /**
     * The JSON string is parsed on the caller's thread. When parseJsonStrToMap returns null,
     * nothing is posted and the event is silently dropped.
     */
    public static void onEventMap(final String eventName, String mapStr) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        final Map mapResult = welveRa.AppUtils.parseJsonStrToMap(mapStr);
        if(mapResult != null) {
            URPleZI_garvofen_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logEvent(URPleZI_garvofen_2.getContext(), eventName, mapResult);
                }
            });

        }
    }

    /**
     * The runnable holds the caller's Map object itself, not a copy, so changes made before the
     * handler runs it are what gets logged; a null map drops the event.
     */
    public static void onEventMap(final String eventName, Map<String, String> mapResult) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        if(mapResult != null) {
            URPleZI_garvofen_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logEvent(URPleZI_garvofen_2.getContext(), eventName, mapResult);
                }
            });
        }
    }

    /**
     * Unlike onEventMap, a null parse result is replaced by an empty HashMap, so the event is
     * still logged with its duration and the null check in the next overload always passes on this
     * path.
     */
    public static void onEventValue(final String eventName, String mapStr, int duration) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        Map<String, String> mapResult = welveRa.AppUtils.parseJsonStrToMap(mapStr);
        if(mapResult == null) {
            mapResult = new HashMap<>();
        }

        onEventValue(eventName, mapResult, duration);
    }

    /**
     * duration is passed unchanged to LogUtil along with the map; a null map drops the event.
     */
    public static void onEventValue(final String eventName, Map<String, String> mapResult, int duration) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        if(mapResult != null) {
            URPleZI_garvofen_2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logEvent(URPleZI_garvofen_2.getContext(), eventName, mapResult, duration);
                }
            });

        }
    }

    /**
     * Logs the caller's string as is, with no decoded prefix.
     */
    public static void gameLog(String string) {
        Log.v(TAG, string);
    }

    /**
     * Logs once before and once after the query, the second time with the result appended.
     */
    public static boolean isBillingInitSuccess() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        boolean b = sdk.SdkFacade.getInstance().isBillingInitSuccess();
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + b);
        return b;
    }

    /**
     * Callback form of isBillingInitSuccess.
     */
    public static void pDm0cn4_garvofen(Object callbackID) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        boolean billingInitSuccess = sdk.SdkFacade.getInstance().isBillingInitSuccess();

        ExportJavaFunction.CallBackToJS(callbackID, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), billingInitSuccess);
    }

    /**
     * The billing flow is started synchronously on the caller's thread, not posted to the handler.
     */
    public static void launchBillingFlow(String productId) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + productId);
        sdk.SdkFacade.getInstance().launchBillingFlow(productId);
    }

    /**
     * Consumption is delegated synchronously; the token is appended to the log line.
     */
    public static void consumeBillingIapPurchase(String purchaseToken) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + purchaseToken);
        sdk.SdkFacade.getInstance().consumeBillingIapPurchase(purchaseToken);
    }


    /**
     * Synchronous connectivity check using the application context from URPleZI_garvofen_2.
     */
    public static boolean isNetworkAvailable() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        return meldelio.DeviceInfo.isNetworkConnected(URPleZI_garvofen_2.getContext());
    }

    /**
     * Callback form of isNetworkAvailable.
     */
    public static void W6S4rre_garvofen(Object callbackID) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        boolean bool = meldelio.DeviceInfo.isNetworkConnected(URPleZI_garvofen_2.getContext());

        ExportJavaFunction.CallBackToJS(callbackID, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), bool);
    }



    /**
     * Reads the locale of the app's resource configuration, not Locale.getDefault as countryCode
     * does, so the two can differ.
     */
    public static String countryLanguageCode() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        String code = URPleZI_garvofen_2.getContext().getResources().getConfiguration().locale.toString();

        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + code);

        // An empty or null locale string skips the rewrite and is returned as is.
        if (!TextUtils.isEmpty(code)) {
            code = code.replace(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            // String.split treats its argument as a regular expression, so the decoded separator
            // is matched as a pattern, not literally.
            String codes[] = code.split(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            // Only results with three or more parts are cut down to the first two, joined by
            // another decoded separator. Results with one or two parts keep the rewritten string
            // from the replace step.
            if (codes.length > 2) {
                code = codes[0] + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + codes[1];
            }
        }

        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + code);
        return code;
    }

    /**
     * Callback form of countryLanguageCode; its logging runs too, since it is called directly.
     */
    public static void ky2q64p_garvofen(Object callbackID) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        String code = countryLanguageCode();

        ExportJavaFunction.CallBackToJS(callbackID, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), code);
    }

    /**
     * Locale.getCountry returns an empty string when the default locale has no region, and that
     * empty value is returned unchanged.
     */
    public static String countryCode(){
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        String country = Locale.getDefault().getCountry();
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + country);

        return country;
    }

    /**
     * Callback form of countryCode.
     */
    public static void oJhiyDb_garvofen(Object callbackID){
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        String country = countryCode();

        ExportJavaFunction.CallBackToJS(callbackID, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), country);
    }


    /**
     * Returns the string from SdkFacade.getRemoteString unchanged, logging it first.
     */
    public static String ipCountryCode() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        String ipCode = sdk.SdkFacade.getInstance().getRemoteString();
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + ipCode);
        return ipCode;
    }


    /**
     * Calls SdkFacade directly instead of ipCountryCode, so the value matches but ipCountryCode's
     * log lines are not written.
     */
    public static void OtYwGog_garvofen(Object callbackID) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        String code = sdk.SdkFacade.getInstance().getRemoteString();
        ExportJavaFunction.CallBackToJS(callbackID, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), code);
    }

    /**
     * Same value as serverTimeMillisLong, widened to float. A float holds 24 significant bits, so
     * integers above 2^24 are rounded to the nearest representable float.
     */
    public static float serverTimeMillis() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        return sdk.SdkFacade.getInstance().getTimestamp();
    }

    /**
     * Returns the timestamp without the float conversion.
     */
    public static long serverTimeMillisLong() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        return sdk.SdkFacade.getInstance().getTimestamp();
    }

    /**
     * Callback form of serverTimeMillisLong, sending the value as a long.
     */
    public static void GOtDzrP_garvofen(Object callbackID) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        long tick = sdk.SdkFacade.getInstance().getTimestamp();

        ExportJavaFunction.CallBackToJS(callbackID, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), tick);
    }


    /**
     * Runs synchronously with the activity held by BridgeState; any exception is caught and
     * printed instead of reaching the caller.
     */
    public static void showMediationDebugger() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        try {
            quavoZa_2.obroNex(BridgeState.getInstance().getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Duration and amplitude go unchanged to welnoVel_2 on the handler thread.
     */
    public static void vibrateOneShot(final int milliseconds, final int amplitude) {
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {

                welnoVel_2.rS03Ejg_garvofen(URPleZI_garvofen_2.getContext(), milliseconds, amplitude);
            }
        });
    }
    /**
     * The pattern string and repeat index are passed through as is; this method does not parse or
     * check them.
     */
    public static void vibrateWaveform(final String patternStr, final int repeat) {
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {

                welnoVel_2.DrataVex(URPleZI_garvofen_2.getContext(), patternStr, repeat);
            }
        });
    }

    /**
     * Cancel request posted to the handler, so it runs after any vibration calls posted earlier.
     */
    public static void vibrateCancel() {
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {

                welnoVel_2.elVB8Hy_garvofen(URPleZI_garvofen_2.getContext());
            }
        });
    }

    /**
     * Reads an integer array from the config JSON under a key decoded by DrataVex from a byte
     * table, then passes the collected values to SdkFacade.setTags.
     */
    public static void pMaxGetConfig(String config) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        List<Integer> excludeList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(config);

            JSONArray jsonArray = jsonObject.getJSONArray(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {86, 12, 87, 3, 103, 15, 81, 16}, ""));
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to Integer, so any element that is not an Integer stops the
                // loop with a ClassCastException. Example: [3, 7, "x"] fails at "x" and leaves [3,
                // 7] in the list.
                excludeList.add((Integer)jsonArray.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after an exception, so SdkFacade may receive a partial or empty list.
        sdk.SdkFacade.getInstance().setTags(excludeList);

    }

    /**
     * Only a parsed map that is non-null and non-empty is reported with the layout value;
     * otherwise an error is logged with the raw typeStr. Exceptions from parsing or reporting are
     * caught and printed.
     */
    public static void pMaxCommonCreate(int layout, String typeStr) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + layout);

        try {
            Map<String, String> adInfo = welveRa.AppUtils.parseJsonStrToMap(typeStr);
            if (adInfo != null && !adInfo.isEmpty()) {
                sdk.SdkFacade.getInstance().reportEvent(layout, adInfo);
            } else {
                Log.e(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + typeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments pass unchanged to SdkFacade.pMaxCreate; exceptions are caught and printed.
     */
    public static void pMaxCreate(int action, String adNativeLayout, String adUnitId) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + action);

        try {
            sdk.SdkFacade.getInstance().pMaxCreate(action, adNativeLayout, adUnitId);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports goodId and goodName through the SdkFacade.reportEvent overload that takes an int and
     * a string; exceptions are caught and printed.
     */
    public static void stuffCreate(int goodId, String goodName) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + goodId);

        try {
            sdk.SdkFacade.getInstance().reportEvent(goodId, goodName);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks SdkFacade to flush, synchronously on the caller's thread.
     */
    public static void perslP7_garvofen() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        sdk.SdkFacade.getInstance().flush();
    }

    /**
     * The orderId argument is passed to SdkFacade.setCustomerId.
     */
    public static void orderHistory(String orderId) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        sdk.SdkFacade.getInstance().setCustomerId(orderId);

    }

    /**
     * The orderState argument is passed to SdkFacade.setChannel.
     */
    public static void updateOrderState(String orderState) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        sdk.SdkFacade.getInstance().setChannel(orderState);
    }


    /**
     * Everything runs on the handler thread, including the package-name fallback.
     */
    public static void openAppInPlay(final String packageName) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String pcgName = packageName;
                // A null or empty packageName is replaced by this app's own package name, read
                // from the application context.
                if(TextUtils.isEmpty(pcgName)) {
                    pcgName = welveRa.rS03Ejg_garvofen_2.getPackageName(URPleZI_garvofen_2.getContext());
                }

                // The second argument to openAppOrWeb is the value returned by
                // SdkFacade.getAdvertisingId.
                String googleplayUrl = sdk.SdkFacade.getInstance().getAdvertisingId();
                welveRa.AppUtils.openAppOrWeb(BridgeState.getInstance().getActivity(), pcgName, googleplayUrl);
            }
        });


    }

    /**
     * The URL is logged here and opened later on the handler thread with the activity BridgeState
     * holds at that moment.
     */
    public static void openWebPage(String url) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + url);

        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                welveRa.AppUtils.openUri(BridgeState.getInstance().getActivity(), url);
            }
        });
    }


    /**
     * Synchronous lookup using the application context; no logging.
     */
    public static boolean checkAppInstalled(String packageName) {
        return welveRa.AppUtils.checkAppInstalled(URPleZI_garvofen_2.getContext(), packageName);
    }


    /**
     * This and the three getters below pass straight through to SdkFacade's remote-config lookups
     * with no logging or handler post. What a missing key yields is decided by SdkFacade.
     */
    public static boolean getEnableFunc(String key) {
        return sdk.SdkFacade.getInstance().getEnableFunc(key);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return sdk.SdkFacade.getInstance().getBooleanValue(key, defaultValue);
    }

    public static float getNumberValue(String key, float defaultValue){
        return sdk.SdkFacade.getInstance().getNumberValue(key, defaultValue);
    }

    public static String getStringValue(String key, String defaultValue){
        return sdk.SdkFacade.getInstance().getStringValue(key, defaultValue);
    }


    /**
     * Id, size, position and the isShow flag go unchanged to AdsManager on the handler thread.
     */
    public static void adFlyShowIconAd(final String adpid, final int width, final int height, final int x, final int y, final boolean isShow) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().adFlyShowIconAd(adpid, width, height, x, y, isShow);
            }
        });
    }

    /**
     * Hide request posted to the handler, so it runs after any show request posted earlier for the
     * same id.
     */
    public static void adFlyHideIconAd(final String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().adFlyHideIconAd(adpid);
            }
        });
    }


    /**
     * Load request posted to the handler; okSpinIsIconReady can be polled afterwards.
     */
    public static void okSpinLoadIconAd(final String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") +adpid);

        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().okSpinLoadIconAd(adpid);
            }
        });
    }

    /**
     * Synchronous readiness check, logged with both the id and the result.
     */
    public static boolean okSpinIsIconReady(String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        boolean isReady = obroNex.AdsManager.getInstance().okSpinIsIconReady(adpid);
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + isReady);
        return isReady;
    }

    /**
     * Id and geometry go unchanged to AdsManager on the handler thread.
     */
    public static void okSpinShowIconAd(final String adpid, final int width, final int height, final int x, final int y) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().okSpinShowIconAd(adpid,width,height,x,y);
            }
        });
    }

    /**
     * Hide request posted after any earlier show.
     */
    public static void okSpinHideIconAd(final String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().okSpinHideIconAd(adpid);
            }
        });
    }

    /**
     * Synchronous check on the caller's thread, unlike okSpinOpenInteractive, which posts.
     */
    public static boolean okSpinIsInteractiveReady(final String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        return obroNex.AdsManager.getInstance().okSpinIsInteractiveReady(adpid);
    }

    /**
     * Open request posted to the handler.
     */
    public static void okSpinOpenInteractive(final String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().okSpinOpenInteractive(adpid);
            }
        });
    }

    /**
     * Same pattern as okSpinShowIconAd, routed to the flatAds methods of AdsManager.
     */
    public static void flatAdsShowIconAd(final String adpid, final int width, final int height, final int x, final int y) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().flatAdsShowIconAd(adpid,width,height,x,y);
            }
        });
    }

    /**
     * Hide request posted to the handler.
     */
    public static void flatAdsHideIconAd(final String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().flatAdsHideIconAd(adpid);
            }
        });
    }

    /**
     * The callbackID is handed on to quavoZa_2 with key and type, so any answer to it comes from
     * there, not from this class.
     */
    public static void rS03Ejg_garvofen(String key, String type, Object callbackID) {
        quavoZa_2.rS03Ejg_garvofen(key, type, callbackID);
    }

    /**
     * The activity is read from BridgeState inside the runnable, when the handler runs it, and
     * passed to AdsManager with the id and geometry.
     */
    public static void newbyearShowIconAd(final String adpid, final int width, final int height, final int x, final int y) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().newbyearShowIconAd(BridgeState.getInstance().getActivity(), adpid,width,height,x,y);
            }
        });
    }

    /**
     * Hide request posted to the handler.
     */
    public static void newbyearHideIconAd(final String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().newbyearHideIconAd(adpid);
            }
        });
    }

    /**
     * Open request posted to the handler.
     */
    public static void newbyearOpenInteractive(final String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().newbyearOpenInteractive(adpid);
            }
        });
    }

    /**
     * Hide request posted, so it runs after an earlier open for the same id.
     */
    public static void newbyearHideInteractive(final String adpid) {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + adpid);
        URPleZI_garvofen_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                obroNex.AdsManager.getInstance().newbyearHideInteractive(adpid);
            }
        });
    }

    /**
     * Synchronous pass-through to com.appsflyer.rS03Ejg_garvofen_2.getRdType after logging.
     */
    public static String getRdType() {
        Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        return com.appsflyer.rS03Ejg_garvofen_2.getRdType();
    }
}
