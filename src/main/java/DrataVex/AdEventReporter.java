/*
 * Turns one MAX ad callback into one AdTracker.logAd call. Event and format come from the caller;
 * network, unit id, revenue and placement come from the ad. The timestamp is the current epoch
 * milliseconds as a string.
 */
package DrataVex;

import com.applovin.mediation.MaxAd;

import analytics.AdTracker;

/** Reports a MAX ad event (the ad's format and what happened) to the tracker, with the ad's unit, network, revenue and placement. */
public class AdEventReporter {
    public static void report(String format, String event, MaxAd ad) {
        AdTracker.logAd(event, ad.getNetworkName(), null, format, ad.getAdUnitId(), ad.getRevenue(),
                ad.getPlacement(), String.valueOf(System.currentTimeMillis()), null, null);
    }
}
