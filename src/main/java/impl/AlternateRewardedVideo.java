/*
 * Adds nothing to its base; the constructor passes the context and key straight to
 * welnoVel.obroNex_2.
 */
package impl;

import android.content.Context;

/** The rewarded waterfall's Roulax RX unit: {@link welnoVel.obroNex_2}. */
public class AlternateRewardedVideo extends welnoVel.obroNex_2 {
    public AlternateRewardedVideo(Context context, String key) {
        super(context, key);
    }
}
