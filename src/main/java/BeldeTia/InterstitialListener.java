/*
 * Callbacks an interstitial ad reports when it loads, is shown, or fails to load or show.
 */
package BeldeTia;

public interface InterstitialListener {
    public void onLoaded(InterstitialAd ad);
    public void onShown(InterstitialAd ad);
    public void onFailedToLoad(InterstitialAd ad);
    public void onFailedToShow(InterstitialAd ad);
}
