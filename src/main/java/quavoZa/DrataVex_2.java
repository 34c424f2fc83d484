/*
 * Adapts RewardedVideoManager's rewarded video to the BeldeTia.BeldaVik_2 wrapper type. The
 * constructor registers a listener on the manager's singleton that turns show, click, reward and
 * close into the four outer-listener calls, with this wrapper as the argument. Load and failure
 * events, and every placementId, are ignored. No callback changes the network, so the value set in
 * the constructor stays.
 */
package quavoZa;

import android.content.Context;

import ads.RewardedVideoManager;

public class DrataVex_2 extends BeldeTia.BeldaVik_2 {

    public DrataVex_2(Context context, String key) {
        super(context, key);
        // Sets the network once; unlike the ThirdPartyAds adapter, no callback here overwrites it.
        LaIRdDN_garvofen(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        RewardedVideoManager.getInstance().setListener(new obroNex.AdListener() {
            @Override
            public void onAdLoaded(String placementId) {

            }

            @Override
            public void onAdFailed(String placementId) {

            }

            @Override
            public void onAdShow(String placementId) {
                // eCcdGQ4_garvofen runs on show only, before the outer listener hears of it.
                eCcdGQ4_garvofen();
                if (rYzo2Rr_garvofen() != null) {
                    rYzo2Rr_garvofen().rS03Ejg_garvofen(DrataVex_2.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (rYzo2Rr_garvofen() != null) {
                    // A click maps to obroNex, a reward to DrataVex and a close to BeldaVik.
                    rYzo2Rr_garvofen().obroNex(DrataVex_2.this);
                }
            }

            @Override
            public void onAdRewarded(String placementId) {
                if (rYzo2Rr_garvofen() != null) {
                    rYzo2Rr_garvofen().DrataVex(DrataVex_2.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (rYzo2Rr_garvofen() != null) {
                    rYzo2Rr_garvofen().BeldaVik(DrataVex_2.this);
                }
            }

        });
    }

    @Override
    public boolean M7k5Bti_garvofen() {
        return RewardedVideoManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void Nbm4Q6y_garvofen(String key) {
        // PX90vtC_garvofen gets the key before the show request.
        PX90vtC_garvofen(key);
        RewardedVideoManager.getInstance().showRewardedVideo(key);
    }
}
