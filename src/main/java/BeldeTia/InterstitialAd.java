package BeldeTia;

import android.content.Context;

public abstract class InterstitialAd extends BaseAd {
    private static String keyPrefix = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") ;

    private InterstitialListener listener;

    @Override
    String getStorageKey() {
        return keyPrefix + adId;
    }

    public InterstitialAd(Context context, String id) {
        super(context, id);
        setAdType(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
    }

    /**
     * Sets the listener to handle events.
     *
     */
    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public InterstitialListener getListener() {
        return listener;
    }

    /**
     * Gets the listener to handle events.
     */
    public InterstitialListener getCurrentListener() {
        return listener;
    }

    /**
     * Checks if the ad is loaded and ready to be shown
     *
     */
    public boolean isReady() {
        return isAdLoaded() && !isLimited();
    }

    /**
     * Checks if the ad is loaded
     *
     */
    public abstract boolean isAdLoaded();

    /**
     * Shows the ad
     * @param placement The placement name
     */
    public abstract void showAd(String placement);
}
