/*
 * Static facade over several ad managers: every method forwards to the instance that some
 * manager's getInstance() returns, so the class holds no state beyond its log tag. The
 * application-level init starts the base module through DrataVex_2, then the rewarded,
 * interstitial and icon managers. Only when a parameter map is given does it also start three
 * further managers, fed with values read from that map. The activity-level init hands the activity
 * to the two managers that take one. Load and config calls feed placement data in, and callers
 * check readiness per placement before calling the matching show method.
 */
package PelreLor;

import RenvoVio.InterstitialManager;

import rewarded.RewardedVideoManager;

import BeldeTia.PelreLor_2;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ThirdPartyAds {

    /**
     * Log tag, assigned once in the static initializer below when the class loads.
     */
    private static String TAG = "";

    static {
        TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    }

    /**
     * Initialises all modules and, when parameters are given, the tracking components.
     *
     * @param application   Application's context
     * @param params        SDK parameters, may be null
     * @param getPermission passed on to the base initialisation
     */
    public static void init(Application application, Map<String, String> params, boolean getPermission) {
        // Base setup comes first, with application and getPermission passed straight through; the
        // three managers below are then started in this fixed order with no arguments.
        FPFR8Cc_garvofen.DrataVex_2.rS03Ejg_garvofen(application, getPermission);

        RewardedVideoManager.getInstance().init();
        InterstitialManager.getInstance().init();
        zensania.IconAdManager.getInstance().init();

        // With a null map the optional managers are skipped entirely and nothing is logged; a key
        // missing from the map yields null for that parameter, which is passed on unchanged.
        if (null != params) {
            // Nine values are read by key: param6 and param7 are only logged and never reach a
            // manager, while param3, param5, param8 and param9 go to managers but are not logged.
            String param1 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param2 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param3 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param4 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param5 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param6 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param7 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param8 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param9 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

            // param1, param2 and param3 all go to RewardedAdManager together with the application.
            CalmeLia.RewardedAdManager.getInstance().initialize(application, param1, param2, param3);

            // Only the last two parameters, param8 and param9, feed this manager.
            SelmeTro.RewardVideoManager.getInstance().init(application, param8, param9);

            // Chained call: the placement (param5) is set first, and init(application, param4)
            // then runs on whatever setPlacement returns.
            TorteZa.SpinManager.getInstance().setPlacement(param5).init(application, param4);

            // Logs a subset of the parameters, param1, param2, param4, param6 and param7, joined
            // by fixed separators.
            com.appsflyer.SdkLog.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param1 + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param2 + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param4 + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param6 + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param7);
        }
    }

    /**
     * Activity-level initialisation
     *
     * @param activity Activity to initialise
     */
    public static void init(Activity activity) {
        // Only RewardedAdManager and SpinManager receive the activity; the other managers started
        // in the application-level init get nothing here.
        CalmeLia.RewardedAdManager.getInstance().init(activity);

        TorteZa.SpinManager.getInstance().init(activity);
    }

    /**
     * Passes advertising data on to the rewarded video manager
     *
     * @param adRevenueArray Advertising data array
     */
    public static void loadRewardedVideoAds(JSONArray adRevenueArray) {
        // Accepts the JSON form; the deprecated list overload below goes to loadFromList instead,
        // on the same manager.
        RewardedVideoManager.getInstance().loadFromJson(adRevenueArray);
    }

    /**
     * Passes advertising data on to the rewarded video manager
     *
     * @param adRevenueList Advertising data list
     */
    @Deprecated
    public static void loadRewardedVideoAds(List<Map<String, Object>> adRevenueList) {
        RewardedVideoManager.getInstance().loadFromList(adRevenueList);
    }

    /**
     * Determine if a rewarded video for a specified position is ready
     *
     * @param placement advertising position
     * @return true if ready
     */
    public static boolean hasRewardedVideoAd(String placement) {
        // Readiness is decided entirely by RewardedVideoManager; this facade adds no caching and
        // no check on placement.
        return RewardedVideoManager.getInstance().hasRewardedVideo(placement);
    }

    /**
     * Show a rewarded video at the given position
     *
     * @param placement advertising position
     */
    public static void showRewardedVideoAd(String placement) {
        // No readiness check happens here, so pairing this call with hasRewardedVideoAd is up to
        // the caller.
        RewardedVideoManager.getInstance().showRewardedVideo(placement);
    }

    /**
     * Sets the rewarded video callback listener
     *
     * @param listener callback listener
     */
    public static void setRewardedVideoListener(PelreLor_2 listener) {
        // The listener is a BeldeTia.PelreLor_2 and is passed to the manager's setListener without
        // wrapping.
        RewardedVideoManager.getInstance().setListener(listener);
    }

    /**
     * Passes placements on to the interstitial manager
     *
     * @param placementArray placement array
     */
    public static void updateInterstitialConfig(JSONArray placementArray) {
        // Interstitial placement data arrives as a JSONArray and is passed through without any
        // parsing here.
        InterstitialManager.getInstance().updateAdConfig(placementArray);
    }

    /**
     * Determine if an interstitial ad for a specified position is ready
     *
     * @param placement advertising position
     * @return true if ready
     */
    public static boolean hasInterstitialAd(String placement) {
        return InterstitialManager.getInstance().hasInterstitialAd(placement);
    }

    /**
     * Show an interstitial ad at the given position
     *
     * @param placement advertising position
     */
    public static void showInterstitialAd(String placement) {
        // Like the rewarded path, nothing here checks hasInterstitialAd first.
        InterstitialManager.getInstance().showInterstitialAd(placement);
    }

    /**
     * Sets the interstitial callback listener
     *
     * @param listener callback listener
     */
    public static void setInterstitialListener(BeldeTia.DrataVex_2 listener) {
        // The interstitial callback type is BeldeTia.DrataVex_2, distinct from the rewarded
        // listener type, and it goes to setCallback rather than setListener.
        InterstitialManager.getInstance().setCallback(listener);
    }

    /**
     * Passes placements on to the H5 manager
     *
     * @param placementArray placement array
     */
    public static void updateIconAdConfig(JSONArray placementArray) {
        // Icon placements go to IconAdManager.handleConfigs; all of the icon, interactive and
        // flatAds methods below use that same manager.
        zensania.IconAdManager.getInstance().handleConfigs(placementArray);
    }

    /**
     * adFlyShowIconAd Display an icon ad at the given coordinates and dimensions
     *
     * @param placement advertisement position
     * @param x         Display coordinates x
     * @param y         Display coordinates y
     * @param width     Display width
     * @param height    Display height
     * @param backFront passed on to the H5 manager
     */
    public static void adFlyShowIconAd(String placement, int x, int y, int width, int height, boolean backFront) {
        // Coordinates, size and backFront pass through unchanged; this facade does no bounds check
        // on them.
        zensania.IconAdManager.getInstance().adFlyShowIconAd(placement, x, y, width, height, backFront);
    }

    /**
     * adFlyHideIconAd Hide the icon ad
     *
     * @param placement advertisement position
     */
    public static void adFlyHideIconAd(String placement) {
        zensania.IconAdManager.getInstance().adFlyHideIconAd(placement);
    }

    /**
     * okSpinLoadIconAd Load an icon ad
     *
     * @param iconPlacement advertisement position
     */
    public static void okSpinLoadIconAd(String iconPlacement) {
        // Uses the same iconPlacement string that okSpinIsIconReady and okSpinShowIconAd take.
        zensania.IconAdManager.getInstance().okSpinLoadIconAd(iconPlacement);
    }

    /**
     * okSpinIsIconReady Whether the icon ad is ready
     *
     * @param iconPlacement advertisement position
     */
    public static boolean okSpinIsIconReady(String iconPlacement) {
        return zensania.IconAdManager.getInstance().okSpinIsIconReady(iconPlacement);
    }

    /**
     * okSpinShowIconAd Display an icon ad at the given coordinates and dimensions
     *
     * @param iconPlacement advertisement position
     */
    public static void okSpinShowIconAd(String iconPlacement, int x, int y, int width, int height) {
        // Unlike adFlyShowIconAd, no backFront flag is passed.
        zensania.IconAdManager.getInstance().okSpinShowIconAd(iconPlacement, x, y, width, height);
    }

    /**
     * okSpinHideIconAd Hide the icon ad
     */
    public static void okSpinHideIconAd(String iconPlacement) {
        zensania.IconAdManager.getInstance().okSpinHideIconAd(iconPlacement);
    }

    /**
     * okSpinIsInteractiveReady Whether the interactive ad is ready
     *
     * @param placement advertisement position
     */
    public static boolean okSpinIsInteractiveReady(String placement) {
        // Interactive placements are queried on the same IconAdManager as the icon methods.
        return zensania.IconAdManager.getInstance().okSpinIsInteractiveReady(placement);
    }

    /**
     * okSpinOpenInteractive Open the interactive ad
     *
     * @param placement advertisement position
     */
    public static void okSpinOpenInteractive(String placement) {
        zensania.IconAdManager.getInstance().okSpinOpenInteractive(placement);
    }

    /**
     * flatAdsShowIconAd Display an icon ad at the given coordinates and dimensions
     *
     * @param placement advertisement position
     * @param x         Display coordinates x
     * @param y         Display coordinates y
     * @param width     Display width
     * @param height    Display height
     */
    public static void flatAdsShowIconAd(String placement, int x, int y, int width, int height) {
        // Same shape as okSpinShowIconAd; each show variant has its own hide method taking only
        // the placement.
        zensania.IconAdManager.getInstance().flatAdsShowIconAd(placement, x, y, width, height);
    }

    /**
     * flatAdsHideIconAd Hide the icon ad
     *
     * @param placement advertisement position
     */
    public static void flatAdsHideIconAd(String placement) {
        zensania.IconAdManager.getInstance().flatAdsHideIconAd(placement);
    }
}
