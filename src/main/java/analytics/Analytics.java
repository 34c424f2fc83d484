/*
 * Adds logEvent, which passes the type and JSON unchanged to the inherited logJsonObject.
 */
package analytics;

import org.json.JSONObject;

/** The tracker facade, {@link AdTracker}, under the name the SDK facade uses. */
public class Analytics extends AdTracker {
    public static void logEvent(String type, JSONObject json) {
        logJsonObject(type, json);
    }
}
