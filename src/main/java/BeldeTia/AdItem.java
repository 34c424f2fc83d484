/*
 * Adapts an InterstitialAdUnit for the interstitial waterfall. setListener wraps an AdListener in
 * a DrataVex_2 whose three slots go to onAdLoaded, onAdFailed and onAdClosed in that order, and
 * isLoaded and isLoopExhausted answer from isReady and isAboutToLimit.
 */
package BeldeTia;

import android.content.Context;

/** An interstitial unit as the interstitial waterfall orders and shows it. */
public abstract class AdItem extends adapi_garvofen.InterstitialAdUnit {
    public AdItem(Context context, String key) {
        super(context, key);
    }

    /** The interstitial waterfall's listener, heard by position: shown, clicked, closed. */
    public void setListener(final AdListener listener) {
        // The wrapper calls listener without a null check, so a null listener throws on the first
        // callback.
        setListener(new DrataVex_2() {
            @Override
            public void rS03Ejg_garvofen(rS03Ejg_garvofen_2 ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void DrataVex(rS03Ejg_garvofen_2 ad) {
                listener.onAdFailed(ad);
            }

            @Override
            public void obroNex(rS03Ejg_garvofen_2 ad) {
                listener.onAdClosed(ad);
            }
        });
    }

    /** Loaded and not limited. */
    public boolean isLoaded() {
        return isReady();
    }

    /** On its last loop. */
    public boolean isLoopExhausted() {
        return isAboutToLimit();
    }
}
