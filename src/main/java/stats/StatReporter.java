/*
 * Forwards a counted event and its send-now flag to AdTracker.logEvent unchanged.
 */
package stats;

import analytics.AdTracker;

/** Counts a step of the purchase funnel with the tracker: {@link AdTracker#logEvent(String, int, boolean)}. */
public class StatReporter {
    public static void report(String event, int count, boolean now) {
        AdTracker.logEvent(event, count, now);
    }
}
