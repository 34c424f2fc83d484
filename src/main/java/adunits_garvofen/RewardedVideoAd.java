/*
 * Exposes quavoZa.DrataVex_2 under this package's rewarded name, passing the context and key
 * straight through.
 */
package adunits_garvofen;

import android.content.Context;

/** The waterfall's MAX rewarded unit: {@link quavoZa.DrataVex_2}. */
public class RewardedVideoAd extends quavoZa.DrataVex_2 {
    public RewardedVideoAd(Context context, String key) {
        super(context, key);
    }
}
