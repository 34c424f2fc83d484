/*
 * Base for rewarded ads: stored impression counts are keyed by a fixed prefix plus the ad ID. It
 * holds one listener and is ready only when the subclass reports the ad loaded and no BaseAd limit
 * is reached.
 */
package BeldeTia;

import android.content.Context;

public abstract class RewardedAd extends BaseAd {
    private static String keyPrefix = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") ;
    private RewardedListener listener;

    public RewardedAd(Context context, String id) {
        super(context, id);
        setAdType(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
    }

    @Override
    String getStorageKey() {
        return keyPrefix + adId;
    }

    public RewardedListener getListener() {
        return listener;
    }

    public void setListener(RewardedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return isAdLoaded() && !isLimited();
    }

    public abstract boolean isAdLoaded();
    public abstract void showAd(String placement);
}
