package WelraVio;

import java.util.Map;

import org.json.JSONObject;

/** The tracker facade, {@link analytics.AdTracker}, under the names most callers use. */
public class CalmeLia_2 extends analytics.AdTracker {

    public static void rS03Ejg_garvofen(String event, int count, boolean now) {
        logEvent(event, count, now);
    }

    public static void rS03Ejg_garvofen(String event, String value, boolean now) {
        logEventValue(event, value, now);
    }

    public static void obroNex(String type, String json, boolean now) {
        logJsonString(type, json, now);
    }

    public static void rS03Ejg_garvofen(String event, Map<String, Object> map, boolean now) {
        logMap(event, map, now);
    }

    public static void rS03Ejg_garvofen(String type, JSONObject json, boolean now) {
        logJson(type, json, now);
    }

    public static void rS03Ejg_garvofen(String event, Map<String, Object> map) {
        logMap(event, map);
    }

    public static void DrataVex(String type, JSONObject json) {
        logJsonObject(type, json);
    }

    /** Turns the uploader on or off. */
    public static void BeldaVik(boolean enabled) {
        setTrackerEnabled(enabled);
    }
}
