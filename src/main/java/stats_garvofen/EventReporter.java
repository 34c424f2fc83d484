/*
 * Forwards a property name, its value and the send-now flag to AdTracker.logPair.
 */
package stats_garvofen;

import analytics.AdTracker;

/** A user property for the tracker: a pair, {@link AdTracker#logPair}. */
public class EventReporter {
    public static void setProperty(String name, String value, boolean now) {
        AdTracker.logPair(name, value, now);
    }
}
