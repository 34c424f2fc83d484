/*
 * Passes billing events straight to AdTracker, either as a parameter map through logMap or as a
 * count with its send-now flag through logEvent.
 */
package reporting;

import java.util.Map;

import analytics.AdTracker;

/** Billing's events for the tracker: {@link AdTracker}. */
public class EventReporter {
    public static void reportEvent(String event, Map<String, Object> params) {
        AdTracker.logMap(event, params);
    }

    public static void reportValue(String event, int count, boolean now) {
        AdTracker.logEvent(event, count, now);
    }
}
