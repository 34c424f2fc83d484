/*
 * Adds nothing to its base; the constructor passes the context and key straight to
 * welnoVel.rS03Ejg_garvofen_2.
 */
package impl;

import android.content.Context;

/** The rewarded waterfall's AdFly unit: {@link welnoVel.rS03Ejg_garvofen_2}. */
public class BaseRewardedVideo extends welnoVel.rS03Ejg_garvofen_2 {
    public BaseRewardedVideo(Context context, String key) {
        super(context, key);
    }
}
