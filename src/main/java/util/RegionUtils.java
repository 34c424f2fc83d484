/*
 * Returns whatever welveRa.rS03Ejg_garvofen_2.DrataVex answers for the given context.
 */
package util;

import android.content.Context;

/** Picks the endpoint variant: the same test as {@link welveRa.rS03Ejg_garvofen_2#DrataVex}. */
public class RegionUtils {
    public static boolean isLocalRegion(Context context) {
        return welveRa.rS03Ejg_garvofen_2.DrataVex(context);
    }
}
