/*
 * Receives the three slot callbacks that InterstitialAdUnit.setListener forwards.
 */
package adapi_garvofen;

/** Hears the ad waterfall's interstitial units; the three slots are shown, clicked and closed. */
public interface InterstitialAdListener {
    void onAdLoaded(InterstitialAdUnit ad);

    void onAdFailed(InterstitialAdUnit ad);

    void onAdClosed(InterstitialAdUnit ad);
}
