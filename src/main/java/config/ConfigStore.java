/*
 * Passes its three arguments unchanged to AdTracker.logEvent; put stores nothing here.
 */
package config;

import analytics.AdTracker;

/** Counts a step of the purchase funnel with the tracker: {@link AdTracker#logEvent(String, int, boolean)}. */
public class ConfigStore {
    public static void put(String event, int count, boolean now) {
        AdTracker.logEvent(event, count, now);
    }
}
