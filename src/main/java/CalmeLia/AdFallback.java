/*
 * Stateless singleton: showNoAd asks InterstitialManager to show an interstitial, passing "" as
 * the placement.
 */
package CalmeLia;

/** When no third-party interstitial is ready: the MAX interstitial shows instead, if it has one. */
public class AdFallback {
    private static final AdFallback INSTANCE = new AdFallback();

    public static AdFallback getInstance() {
        return INSTANCE;
    }

    public void showNoAd() {
        obroNex.InterstitialManager.getInstance().showInterstitialAd("");
    }
}
