/*
 * Presents SpinManager's interactive placement as a BeldeTia.rS03Ejg_garvofen_2 interstitial. The
 * constructor sets the network and then calls init, which installs a default listener on the
 * SpinManager singleton. Of its many callbacks, only interactive open, interactive close and icon
 * click reach the listener returned by KMyMGFH_garvofen. Init, offer-wall, failure and other icon
 * events are ignored. Readiness comes from checkInteractiveReady, and showing opens the current
 * interactive.
 */
package welnoVel;

import android.content.Context;

import com.spin.ok.gp.utils.Error;

public class DrataVex_2 extends BeldeTia.rS03Ejg_garvofen_2 {

    public DrataVex_2(Context context, String key) {
        super(context, key);
        LaIRdDN_garvofen(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        // init runs last, after super and the network setter, so the listener is installed on a
        // fully set-up object.
        init();
    }

    @Override
    public boolean N84oUEX_garvofen() {
        return TorteZa.SpinManager.getInstance().checkInteractiveReady();
    }

    @Override
    public void showAd(String key) {
        PX90vtC_garvofen(key);
        // The key goes only to PX90vtC_garvofen; openCurrentInteractive takes no argument, so
        // SpinManager picks what opens.
        TorteZa.SpinManager.getInstance().openCurrentInteractive();
    }

    private void init() {
        // Set as the default listener on a shared singleton, so its callbacks reach this instance
        // for the events SpinManager sends to that listener.
        TorteZa.SpinManager.getInstance().setDefaultListener(new TorteZa.DrataVex_2() {

            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(Error error) {
            }

            @Override
            public void onOfferWallOpen(String placementId) {
            }

            @Override
            public void onOfferWallOpenFailed(String placementId, Error error) {
            }

            @Override
            public void onOfferWallClose(String placementId) {
            }

            @Override
            public void onInteractiveOpen(String placementId) {
                // An interactive open is treated as the show event, so eCcdGQ4_garvofen runs first
                // and then rS03Ejg_garvofen is forwarded.
                eCcdGQ4_garvofen();
                if (KMyMGFH_garvofen() != null) {
                    KMyMGFH_garvofen().rS03Ejg_garvofen(DrataVex_2.this);
                }
            }

            @Override
            public void onInteractiveOpenFailed(String placementId, Error error) {
            }

            @Override
            public void onInteractiveClose(String placementId) {
                // Closing the interactive maps to obroNex, the close slot for interstitials.
                if (KMyMGFH_garvofen() != null) {
                    KMyMGFH_garvofen().obroNex(DrataVex_2.this);
                }
            }

            @Override
            public void onIconReady(String placementId) {
            }

            @Override
            public void onIconShowFailed(String placementId, Error error) {
            }

            @Override
            public void onIconClick(String placementId) {
                // An icon click, not an interactive click, is forwarded as the DrataVex click
                // event.
                if (KMyMGFH_garvofen() != null) {
                    KMyMGFH_garvofen().DrataVex(DrataVex_2.this);
                }
            }

            @Override
            public void onIconLoadFailed(String placementId, Error error) {
            }
        });
    }
}
