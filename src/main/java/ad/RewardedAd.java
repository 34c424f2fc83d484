/*
 * Adapts RewardedAdUnit to AdListener and to the names the rewarded waterfall uses. setDelay
 * stores the priority, show passes the placement to showAd, and the two checks read isReady and
 * isAboutToLimit.
 */
package ad;

import android.content.Context;

/** A rewarded unit as the rewarded waterfall orders and shows it. */
public abstract class RewardedAd extends adapi_garvofen.RewardedAdUnit {
    public RewardedAd(Context context, String key) {
        super(context, key);
    }

    /** The rewarded waterfall's listener, heard by position: shown, rewarded, clicked, closed. */
    public void setListener(final AdListener listener) {
        // Goes through the inherited PelreLor_2 overload, so it replaces any listener set before.
        // The slots map rS03Ejg_garvofen to shown, DrataVex to clicked, obroNex to closed and
        // BeldaVik to filled.
        setListener(new BeldeTia.PelreLor_2() {
            @Override
            public void rS03Ejg_garvofen(BeldeTia.BeldaVik_2 ad) {
                listener.onAdShown(ad);
            }

            @Override
            public void DrataVex(BeldeTia.BeldaVik_2 ad) {
                listener.onAdClicked(ad);
            }

            @Override
            public void obroNex(BeldeTia.BeldaVik_2 ad) {
                listener.onAdClosed(ad);
            }

            @Override
            public void BeldaVik(BeldeTia.BeldaVik_2 ad) {
                listener.onAdFilled(ad);
            }
        });
    }

    public void setDelay(int delay) {
        setPriority(delay);
    }

    public void show(String placement) {
        showAd(placement);
    }

    /** Loaded and not limited. */
    public boolean isReadyInRotation() {
        return isReady();
    }

    /** On its last loop. */
    public boolean isLastLoop() {
        return isAboutToLimit();
    }
}
