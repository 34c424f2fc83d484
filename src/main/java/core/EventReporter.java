/*
 * Passes the event, its map and both flags to AdTracker.logMap unchanged; this method makes no
 * copy of the map.
 */
package core;

import java.util.Map;

import analytics.AdTracker;

/** Reports events to the tracker, {@link AdTracker}. */
public class EventReporter {
    public static void report(String event, Map<String, Object> map, boolean now, boolean sensitiveCheck) {
        AdTracker.logMap(event, map, now, sensitiveCheck);
    }
}
