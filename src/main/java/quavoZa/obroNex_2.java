/*
 * Adapts ThirdPartyAds interstitials to the BeldeTia.rS03Ejg_garvofen_2 wrapper type. The
 * constructor's listener handles three events, each first copying the serving wrapper's network
 * onto this object and then forwarding to the listener returned by KMyMGFH_garvofen, with this
 * wrapper as the argument. N84oUEX_garvofen and showAd pass straight through to ThirdPartyAds.
 */
package quavoZa;

import android.content.Context;

public class obroNex_2 extends BeldeTia.rS03Ejg_garvofen_2 {

    public obroNex_2(Context context, String key) {
        super(context, key);
        LaIRdDN_garvofen(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        PelreLor.ThirdPartyAds.setInterstitialListener(new BeldeTia.DrataVex_2() {
            @Override
            public void rS03Ejg_garvofen(BeldeTia.rS03Ejg_garvofen_2 adWrapper) {
                LaIRdDN_garvofen(adWrapper.getNetwork());
                // Only the first event calls eCcdGQ4_garvofen, ahead of forwarding.
                eCcdGQ4_garvofen();
                // The outer listener is read on every event and skipped when null.
                if (KMyMGFH_garvofen() != null) {
                    KMyMGFH_garvofen().rS03Ejg_garvofen(obroNex_2.this);
                }
            }

            @Override
            public void DrataVex(BeldeTia.rS03Ejg_garvofen_2 adWrapper) {
                LaIRdDN_garvofen(adWrapper.getNetwork());
                if (KMyMGFH_garvofen() != null) {
                    KMyMGFH_garvofen().DrataVex(obroNex_2.this);
                }
            }

            @Override
            public void obroNex(BeldeTia.rS03Ejg_garvofen_2 adWrapper) {
                LaIRdDN_garvofen(adWrapper.getNetwork());
                if (KMyMGFH_garvofen() != null) {
                    KMyMGFH_garvofen().obroNex(obroNex_2.this);
                }
            }
        });
    }

    @Override
    public boolean N84oUEX_garvofen() {
        return PelreLor.ThirdPartyAds.hasInterstitialAd("");
    }

    @Override
    public void showAd(String key) {
        // The key reaches PX90vtC_garvofen before the interstitial is requested.
        PX90vtC_garvofen(key);
        PelreLor.ThirdPartyAds.showInterstitialAd(key);
    }
}
