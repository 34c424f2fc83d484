package PelreLor;

import FPFR8Cc_garvofen.DrataVex_2;

import RenvoVio.obroNex_2;

import BeldeTia.PelreLor_2;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class rS03Ejg_garvofen_2 {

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
    public static void rS03Ejg_garvofen(Application application, Map<String, String> params, boolean getPermission) {
        DrataVex_2.rS03Ejg_garvofen(application, getPermission);

        obroNex_2.fGhrbLe_garvofen().init();
        RenvoVio.DrataVex_2.ukGEkO3_garvofen().init();
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().init();

        if (null != params) {
            String param1 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param2 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param3 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param4 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param5 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param6 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param7 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param8 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            String param9 = params.get(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

            CalmeLia.rS03Ejg_garvofen_2.oCohXuo_garvofen().rS03Ejg_garvofen(application, param1, param2, param3);

            SelmeTro.rS03Ejg_garvofen_2.BAB4mQj_garvofen().rS03Ejg_garvofen(application, param8, param9);

            TorteZa.rS03Ejg_garvofen_2.TirmPIs_garvofen().BradaRix(param5).init(application, param4);

            FPFR8Cc_garvofen.rS03Ejg_garvofen_2.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param1 + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param2 + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param4 + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param6 + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + param7);
        }
    }

    /**
     * Activity-level initialisation
     *
     * @param activity Activity to initialise
     */
    public static void init(Activity activity) {
        CalmeLia.rS03Ejg_garvofen_2.oCohXuo_garvofen().init(activity);

        TorteZa.rS03Ejg_garvofen_2.TirmPIs_garvofen().init(activity);
    }

    /**
     * Passes advertising data on to the rewarded video manager
     *
     * @param adRevenueArray Advertising data array
     */
    public static void rS03Ejg_garvofen(JSONArray adRevenueArray) {
        obroNex_2.fGhrbLe_garvofen().rS03Ejg_garvofen(adRevenueArray);
    }

    /**
     * Passes advertising data on to the rewarded video manager
     *
     * @param adRevenueList Advertising data list
     */
    @Deprecated
    public static void rS03Ejg_garvofen(List<Map<String, Object>> adRevenueList) {
        obroNex_2.fGhrbLe_garvofen().rS03Ejg_garvofen(adRevenueList);
    }

    /**
     * Determine if a rewarded video for a specified position is ready
     *
     * @param placement advertising position
     * @return true if ready
     */
    public static boolean hasRewardedVideoAd(String placement) {
        return obroNex_2.fGhrbLe_garvofen().hasRewardedVideo(placement);
    }

    /**
     * Show a rewarded video at the given position
     *
     * @param placement advertising position
     */
    public static void showRewardedVideoAd(String placement) {
        obroNex_2.fGhrbLe_garvofen().showRewardedVideo(placement);
    }

    /**
     * Sets the rewarded video callback listener
     *
     * @param listener callback listener
     */
    public static void DrataVex(PelreLor_2 listener) {
        obroNex_2.fGhrbLe_garvofen().obroNex(listener);
    }

    /**
     * Passes placements on to the interstitial manager
     *
     * @param placementArray placement array
     */
    public static void DrataVex(JSONArray placementArray) {
        RenvoVio.DrataVex_2.ukGEkO3_garvofen().rS03Ejg_garvofen(placementArray);
    }

    /**
     * Determine if an interstitial ad for a specified position is ready
     *
     * @param placement advertising position
     * @return true if ready
     */
    public static boolean hasInterstitialAd(String placement) {
        return RenvoVio.DrataVex_2.ukGEkO3_garvofen().hasInterstitialAd(placement);
    }

    /**
     * Show an interstitial ad at the given position
     *
     * @param placement advertising position
     */
    public static void showInterstitialAd(String placement) {
        RenvoVio.DrataVex_2.ukGEkO3_garvofen().showInterstitialAd(placement);
    }

    /**
     * Sets the interstitial callback listener
     *
     * @param listener callback listener
     */
    public static void DrataVex(BeldeTia.DrataVex_2 listener) {
        RenvoVio.DrataVex_2.ukGEkO3_garvofen().obroNex(listener);
    }

    /**
     * Passes placements on to the H5 manager
     *
     * @param placementArray placement array
     */
    public static void obroNex(JSONArray placementArray) {
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().obroNex(placementArray);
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
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().adFlyShowIconAd(placement, x, y, width, height, backFront);
    }

    /**
     * adFlyHideIconAd Hide the icon ad
     *
     * @param placement advertisement position
     */
    public static void adFlyHideIconAd(String placement) {
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().adFlyHideIconAd(placement);
    }

    /**
     * okSpinLoadIconAd Load an icon ad
     *
     * @param iconPlacement advertisement position
     */
    public static void okSpinLoadIconAd(String iconPlacement) {
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().okSpinLoadIconAd(iconPlacement);
    }

    /**
     * okSpinIsIconReady Whether the icon ad is ready
     *
     * @param iconPlacement advertisement position
     */
    public static boolean okSpinIsIconReady(String iconPlacement) {
        return RenvoVio.rS03Ejg_garvofen_2.dorreMex().okSpinIsIconReady(iconPlacement);
    }

    /**
     * okSpinShowIconAd Display an icon ad at the given coordinates and dimensions
     *
     * @param iconPlacement advertisement position
     */
    public static void okSpinShowIconAd(String iconPlacement, int x, int y, int width, int height) {
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().okSpinShowIconAd(iconPlacement, x, y, width, height);
    }

    /**
     * okSpinHideIconAd Hide the icon ad
     */
    public static void okSpinHideIconAd(String iconPlacement) {
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().okSpinHideIconAd(iconPlacement);
    }

    /**
     * okSpinIsInteractiveReady Whether the interactive ad is ready
     *
     * @param placement advertisement position
     */
    public static boolean okSpinIsInteractiveReady(String placement) {
        return RenvoVio.rS03Ejg_garvofen_2.dorreMex().okSpinIsInteractiveReady(placement);
    }

    /**
     * okSpinOpenInteractive Open the interactive ad
     *
     * @param placement advertisement position
     */
    public static void okSpinOpenInteractive(String placement) {
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().okSpinOpenInteractive(placement);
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
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().flatAdsShowIconAd(placement, x, y, width, height);
    }

    /**
     * flatAdsHideIconAd Hide the icon ad
     *
     * @param placement advertisement position
     */
    public static void flatAdsHideIconAd(String placement) {
        RenvoVio.rS03Ejg_garvofen_2.dorreMex().flatAdsHideIconAd(placement);
    }
}
