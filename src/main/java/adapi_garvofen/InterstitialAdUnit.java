/*
 * Adds one stored listener and a priority to the inherited interstitial ad; subclasses read the
 * listener through unitListener(). Each setListener overload replaces whatever listener was stored
 * before.
 */
package adapi_garvofen;

import android.content.Context;

/** An interstitial unit as the ad waterfall orders and shows it. */
public abstract class InterstitialAdUnit extends BeldeTia.InterstitialAd {
    private BeldeTia.DrataVex_2 unitListener;
    /**
     * Stays -1 until setPriority is called.
     */
    private int priority = -1;

    public InterstitialAdUnit(Context context, String key) {
        super(context, key);
    }

    public void setListener(BeldeTia.DrataVex_2 listener) {
        unitListener = listener;
    }

    /** The waterfall's listener, heard by position: shown, clicked, closed. */
    public void setListener(final InterstitialAdListener listener) {
        // The slots map by position: rS03Ejg_garvofen to loaded, DrataVex to failed and obroNex to
        // closed.
        unitListener = new BeldeTia.DrataVex_2() {
            @Override
            public void rS03Ejg_garvofen(BeldeTia.rS03Ejg_garvofen_2 ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void DrataVex(BeldeTia.rS03Ejg_garvofen_2 ad) {
                listener.onAdFailed(ad);
            }

            @Override
            public void obroNex(BeldeTia.rS03Ejg_garvofen_2 ad) {
                listener.onAdClosed(ad);
            }
        };
    }

    /**
     * Returns null until one of the setListener overloads has run.
     */
    protected BeldeTia.DrataVex_2 unitListener() {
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
