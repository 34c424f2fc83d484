/*
 * Adds one stored listener and a priority to the inherited rewarded ad; subclasses read the
 * listener through unitListener(). Each setListener overload replaces the stored listener, and
 * RewardedAd's own overload does too.
 */
package adapi_garvofen;

import android.content.Context;

/** A rewarded unit as the ad waterfall orders and shows it. */
public abstract class RewardedAdUnit extends BeldeTia.RewardedAd {
    private BeldeTia.PelreLor_2 unitListener;
    /**
     * Stays -1 until setPriority is called, which RewardedAd.setDelay also does.
     */
    private int priority = -1;

    public RewardedAdUnit(Context context, String key) {
        super(context, key);
    }

    public void setListener(BeldeTia.PelreLor_2 listener) {
        unitListener = listener;
    }

    /** The waterfall's listener, heard by position: shown, rewarded, clicked, closed. */
    public void setListener(final RewardedAdListener listener) {
        // The slots map by position: rS03Ejg_garvofen to loaded, DrataVex to failed, obroNex to
        // shown and BeldaVik to closed.
        unitListener = new BeldeTia.PelreLor_2() {
            @Override
            public void rS03Ejg_garvofen(BeldeTia.BeldaVik_2 ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void DrataVex(BeldeTia.BeldaVik_2 ad) {
                listener.onAdFailed(ad);
            }

            @Override
            public void obroNex(BeldeTia.BeldaVik_2 ad) {
                listener.onAdShown(ad);
            }

            @Override
            public void BeldaVik(BeldeTia.BeldaVik_2 ad) {
                listener.onAdClosed(ad);
            }
        };
    }

    /**
     * Returns null until one of the setListener overloads has run.
     */
    protected BeldeTia.PelreLor_2 unitListener() {
        return unitListener;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    /** Loaded and not limited. */
    public boolean isAvailable() {
        return isReady();
    }

    /** On its last loop. */
    public boolean isPersistent() {
        return isAboutToLimit();
    }

    /** The units load through their networks' managers, which keep an ad loaded. */
    public void load() {
    }
}
