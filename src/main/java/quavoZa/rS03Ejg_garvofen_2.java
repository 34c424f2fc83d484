/*
 * Adapts InterstitialManager's interstitials to the BeldeTia.rS03Ejg_garvofen_2 wrapper type. A
 * listener on the manager singleton maps show, click and close onto the three outer-listener calls
 * returned by KMyMGFH_garvofen, passing this wrapper. Load, failure and reward events do nothing,
 * and the network set in the constructor is never changed.
 */
package quavoZa;

import android.content.Context;

import obroNex.InterstitialManager;

public class rS03Ejg_garvofen_2 extends BeldeTia.rS03Ejg_garvofen_2 {

    public rS03Ejg_garvofen_2(Context context, String key) {
        super(context, key);
        LaIRdDN_garvofen(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        InterstitialManager.getInstance().setListener(new obroNex.AdListener() {
            @Override
            public void onAdLoaded(String placementId) {

            }

            @Override
            public void onAdFailed(String placementId) {

            }

            // Interstitials here give no reward, so this event is ignored.
            @Override
            public void onAdRewarded(String placementId) {

            }

            @Override
            public void onAdShow(String placementId) {
                // eCcdGQ4_garvofen runs before the outer listener is told of the show.
                eCcdGQ4_garvofen();
                if (KMyMGFH_garvofen() != null) {
                    KMyMGFH_garvofen().rS03Ejg_garvofen(rS03Ejg_garvofen_2.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (KMyMGFH_garvofen() != null) {
                    // A click maps to DrataVex and a close to obroNex, the same slots the
                    // ThirdPartyAds interstitial adapter uses.
                    KMyMGFH_garvofen().DrataVex(rS03Ejg_garvofen_2.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (KMyMGFH_garvofen() != null) {
                    KMyMGFH_garvofen().obroNex(rS03Ejg_garvofen_2.this);
                }
            }
        });
    }

    @Override
    public boolean N84oUEX_garvofen() {
        return InterstitialManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String key) {
        // PX90vtC_garvofen receives the key before the request.
        PX90vtC_garvofen(key);
        InterstitialManager.getInstance().showInterstitialAd(key);
    }
}
