/*
 * Exposes quavoZa.obroNex_2 under this package's second interstitial name, passing the context and
 * key straight through.
 */
package adunits_garvofen;

import android.content.Context;

/** The waterfall's third party interstitial unit: {@link quavoZa.obroNex_2}. */
public class InterstitialAdVariant extends quavoZa.obroNex_2 {
    public InterstitialAdVariant(Context context, String key) {
        super(context, key);
    }
}
