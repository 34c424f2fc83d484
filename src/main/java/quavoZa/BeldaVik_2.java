/*
 * Adapts the rewarded-video ads of PelreLor.ThirdPartyAds to the BeldeTia.BeldaVik_2 wrapper type.
 * The constructor registers one listener whose four callbacks each copy the serving wrapper's
 * network onto this object, then pass the same event on to whatever rYzo2Rr_garvofen returns at
 * that moment, with this wrapper as the argument. Readiness and showing go straight to
 * ThirdPartyAds, with PX90vtC_garvofen receiving the key first.
 */
package quavoZa;

import BeldeTia.PelreLor_2;

import android.content.Context;

public class BeldaVik_2 extends BeldeTia.BeldaVik_2 {

    public BeldaVik_2(Context context, String key) {
        super(context, key);
        // Sets a starting value through the same setter that each callback later calls with
        // getNetwork(), so a callback replaces it once an event arrives.
        LaIRdDN_garvofen(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        // rYzo2Rr_garvofen is read inside each callback rather than captured here, so a listener
        // attached after construction still gets events.
        PelreLor.ThirdPartyAds.setRewardedVideoListener(new PelreLor_2() {
            @Override
            public void rS03Ejg_garvofen(BeldeTia.BeldaVik_2 adWrapper) {
                // The event's own wrapper supplies the network, so this object reports the network
                // that raised the event.
                LaIRdDN_garvofen(adWrapper.getNetwork());
                eCcdGQ4_garvofen();
                // With no outer listener set, the event is dropped without error.
                if (rYzo2Rr_garvofen() != null) {
                    rYzo2Rr_garvofen().rS03Ejg_garvofen(BeldaVik_2.this);
                }
            }

            @Override
            public void DrataVex(BeldeTia.BeldaVik_2 adWrapper) {
                LaIRdDN_garvofen(adWrapper.getNetwork());
                if (rYzo2Rr_garvofen() != null) {
                    rYzo2Rr_garvofen().DrataVex(BeldaVik_2.this);
                }
            }

            @Override
            public void obroNex(BeldeTia.BeldaVik_2 adWrapper) {
                LaIRdDN_garvofen(adWrapper.getNetwork());
                if (rYzo2Rr_garvofen() != null) {
                    rYzo2Rr_garvofen().obroNex(BeldaVik_2.this);
                }
            }

            @Override
            public void BeldaVik(BeldeTia.BeldaVik_2 adWrapper) {
                LaIRdDN_garvofen(adWrapper.getNetwork());
                if (rYzo2Rr_garvofen() != null) {
                    rYzo2Rr_garvofen().BeldaVik(BeldaVik_2.this);
                }
            }
        });
    }

    @Override
    public boolean M7k5Bti_garvofen() {
        return PelreLor.ThirdPartyAds.hasRewardedVideoAd("");
    }

    @Override
    public void Nbm4Q6y_garvofen(String key) {
        // The key is handed to PX90vtC_garvofen before the show request, so whatever it stores is
        // set before any callback from that show.
        PX90vtC_garvofen(key);
        PelreLor.ThirdPartyAds.showRewardedVideoAd(key);
    }

}
