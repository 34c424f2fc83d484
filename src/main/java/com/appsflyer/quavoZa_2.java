/*
 * Starts AppLovin MAX and hands ad-unit ids to the banner, interstitial and rewarded managers,
 * keeping the id map and the current activity in static state. rS03Ejg_garvofen(Application, ...)
 * must run first, because it stores the application that MelroVan and isInitialized read. It also
 * stores the map that DrataVex(boolean) and the script query look up. onResume and onPause track
 * the foreground activity.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import obroNex.AdUnitIds;

/**
 * The AppLovin MAX hub: it starts MAX and hands the MAX managers their ad-unit ids from the config map
 * (keys in {@link AdUnitIds}); with NetOpt on, the NET_OPT_ ids take their place.
 */
public class quavoZa_2 {
    private static Application application;
    /**
     * Starts out empty, so a lookup before start returns null.
     */
    private static Map<String, String> ids = new HashMap<>();
    private static Activity activity;

    public static void rS03Ejg_garvofen(Application app, Map<String, String> idsMap, boolean reportEnabled) {
        application = app;
        // A copy, so later changes to the caller's map do not reach the stored ids.
        ids = new HashMap<>(idsMap);
        // The managers get their ids straight away, without waiting for MAX to finish starting.
        AppLovinSdk.getInstance(app).initializeSdk(null);
        obroNex.BannerManager.getInstance().setAdUnitId(ids.get(AdUnitIds.BANNER));
        obroNex.InterstitialManager.getInstance().setAdUnitId(ids.get(AdUnitIds.INTERSTITIAL));
        ads.RewardedVideoManager.getInstance().setAdUnitId(ids.get(AdUnitIds.REWARD));
    }

    /** NetOpt on or off: the managers switch to the matching ids and reload. */
    public static void DrataVex(boolean netOpt) {
        // When netOpt is true, each format uses its NET_OPT_ key. A key that is missing hands the
        // manager null.
        obroNex.BannerManager.getInstance().changeAdUnitId(ids.get(netOpt ? AdUnitIds.NET_OPT_BANNER : AdUnitIds.BANNER));
        obroNex.InterstitialManager.getInstance().changeAdUnitId(ids.get(netOpt ? AdUnitIds.NET_OPT_INTERSTITIAL : AdUnitIds.INTERSTITIAL));
        ads.RewardedVideoManager.getInstance().updateAdUnitId(ids.get(netOpt ? AdUnitIds.NET_OPT_REWARD : AdUnitIds.REWARD));
    }

    /** The game activity that the ads show over. */
    public static void DrataVex(Activity gameActivity) {
        activity = gameActivity;
    }

    /** The mediation platform MAX was set to. */
    public static String MelroVan() {
        return AppLovinSdk.getInstance(application).getMediationProvider();
    }

    /** Shows MAX's mediation debugger. */
    public static void obroNex(Activity current) {
        AppLovinSdk.getInstance(current).showMediationDebugger();
    }

    /** Answers the game's script with the ad-unit id under a key. */
    public static void rS03Ejg_garvofen(String key, String method, Object callbackID) {
        // A key that is not in the map answers the script with null.
        layaair.game.browser.ExportJavaFunction.CallBackToJS(callbackID, method, ids.get(key));
    }

    public static void onResume(Activity resumed) {
        activity = resumed;
    }

    public static void onPause(Activity paused) {
        // Clears the activity only if the paused one is the stored one, so an earlier pause cannot
        // undo a later resume of a different activity.
        if (activity == paused) {
            activity = null;
        }
    }

    /** Whether MAX has started. */
    public static boolean isInitialized() {
        // Returns false before start rather than calling the SDK with a null application.
        return application != null && AppLovinSdk.getInstance(application).isInitialized();
    }
}
