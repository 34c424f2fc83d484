/*
 * Eagerly created singleton whose hasCache delegates to obroNex.InterstitialManager for one fixed
 * placement.
 */
package TorteZa;

/** Whether the fallback (the MAX interstitial) has an ad ready. */
public class PreloadCache {
    private static final PreloadCache INSTANCE = new PreloadCache();

    public static PreloadCache getInstance() {
        return INSTANCE;
    }

    public boolean hasCache() {
        return obroNex.InterstitialManager.getInstance().hasInterstitialAd("");
    }
}
