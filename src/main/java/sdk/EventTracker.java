/*
 * A singleton that puts one key/value pair in a fresh map and sends it to AdTracker.logMap. When
 * isCOAType is true, the event name also goes to com.appsflyer.rS03Ejg_garvofen_2.DrataVex.
 */
package sdk;

import java.util.HashMap;
import java.util.Map;

/** Tracks one game event with one key and value; a conversion event also goes to attribution. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event, boolean isCOAType, String key1, String value1) {
        Map<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        analytics.AdTracker.logMap(event, map);
        if (isCOAType) {
            com.appsflyer.rS03Ejg_garvofen_2.DrataVex(event);
        }
    }
}
