/*
 * Exposes quavoZa.rS03Ejg_garvofen_2 under this package's interstitial name, passing the context
 * and key straight through.
 */
package adunits_garvofen;

import android.content.Context;

/** The waterfall's MAX interstitial unit: {@link quavoZa.rS03Ejg_garvofen_2}. */
public class InterstitialAd extends quavoZa.rS03Ejg_garvofen_2 {
    public InterstitialAd(Context context, String key) {
        super(context, key);
    }
}
