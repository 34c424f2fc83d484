/*
 * Passes the referrer type and value to AdTracker.logReferrer unchanged.
 */
package tracking;

import analytics.AdTracker;

/** Reports the install referrer to the tracker: {@link AdTracker#logReferrer}. */
public class EventTracker {
    public static void track(String type, String referrer) {
        AdTracker.logReferrer(type, referrer);
    }
}
