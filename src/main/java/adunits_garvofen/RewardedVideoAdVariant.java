/*
 * Exposes quavoZa.BeldaVik_2 under this package's second rewarded name, passing the context and
 * key straight through.
 */
package adunits_garvofen;

import android.content.Context;

/** The waterfall's third party rewarded unit: {@link quavoZa.BeldaVik_2}. */
public class RewardedVideoAdVariant extends quavoZa.BeldaVik_2 {
    public RewardedVideoAdVariant(Context context, String key) {
        super(context, key);
    }
}
