package BeldeTia;

import adapi_garvofen.RewardedAdListener;
import adapi_garvofen.RewardedAdUnit;

/**
 * Hears a rewarded unit: shown, rewarded, clicked, closed. The waterfalls' listener types carry the
 * same four slots in the same order under other names, and reach these by position.
 */
public interface PelreLor_2 extends RewardedAdListener, ad.AdListener {
    /** Shown. */
    void rS03Ejg_garvofen(BeldaVik_2 ad);

    /** Rewarded. */
    void DrataVex(BeldaVik_2 ad);

    /** Clicked. */
    void obroNex(BeldaVik_2 ad);

    /** Closed. */
    void BeldaVik(BeldaVik_2 ad);

    @Override
    default void onAdLoaded(RewardedAdUnit ad) {
        rS03Ejg_garvofen((BeldaVik_2) ad);
    }

    @Override
    default void onAdFailed(RewardedAdUnit ad) {
        DrataVex((BeldaVik_2) ad);
    }

    @Override
    default void onAdShown(RewardedAdUnit ad) {
        obroNex((BeldaVik_2) ad);
    }

    @Override
    default void onAdClosed(RewardedAdUnit ad) {
        BeldaVik((BeldaVik_2) ad);
    }

    @Override
    default void onAdShown(ad.RewardedAd ad) {
        rS03Ejg_garvofen((BeldaVik_2) ad);
    }

    @Override
    default void onAdClicked(ad.RewardedAd ad) {
        DrataVex((BeldaVik_2) ad);
    }

    @Override
    default void onAdClosed(ad.RewardedAd ad) {
        obroNex((BeldaVik_2) ad);
    }

    @Override
    default void onAdFilled(ad.RewardedAd ad) {
        BeldaVik((BeldaVik_2) ad);
    }
}
