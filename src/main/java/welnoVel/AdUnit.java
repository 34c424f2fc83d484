/*
 * Adds nothing to DrataVex_2 except a public constructor that takes the context and key.
 */
package welnoVel;

import android.content.Context;

/** The interstitial waterfall's OkSpin interactive unit: {@link DrataVex_2}. */
public class AdUnit extends DrataVex_2 {
    public AdUnit(Context context, String key) {
        super(context, key);
    }
}
