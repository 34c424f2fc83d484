package BeldeTia;

import adapi_garvofen.InterstitialAdListener;
import adapi_garvofen.InterstitialAdUnit;

/**
 * Hears an interstitial unit: shown, clicked, closed. The waterfalls' listener types carry the same
 * three slots in the same order under other names, and reach these by position.
 */
public interface DrataVex_2 extends InterstitialAdListener, AdListener {
    /** Shown. */
    void rS03Ejg_garvofen(rS03Ejg_garvofen_2 ad);

    /** Clicked. */
    void DrataVex(rS03Ejg_garvofen_2 ad);

    /** Closed. */
    void obroNex(rS03Ejg_garvofen_2 ad);

    @Override
    default void onAdLoaded(InterstitialAdUnit ad) {
        rS03Ejg_garvofen((rS03Ejg_garvofen_2) ad);
    }

    @Override
    default void onAdFailed(InterstitialAdUnit ad) {
        DrataVex((rS03Ejg_garvofen_2) ad);
    }

    @Override
    default void onAdClosed(InterstitialAdUnit ad) {
        obroNex((rS03Ejg_garvofen_2) ad);
    }

    @Override
    default void onAdLoaded(AdItem ad) {
        rS03Ejg_garvofen((rS03Ejg_garvofen_2) ad);
    }

    @Override
    default void onAdFailed(AdItem ad) {
        DrataVex((rS03Ejg_garvofen_2) ad);
    }

    @Override
    default void onAdClosed(AdItem ad) {
        obroNex((rS03Ejg_garvofen_2) ad);
    }
}
