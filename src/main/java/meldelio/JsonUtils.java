/*
 * Typed getters over org.json's JSONObject that return the caller's default when the key is absent
 * or its value cannot be converted, swallowing every exception, including the one from a null json
 * object.
 */
package meldelio;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
  /**
   * has is checked first so a missing key never reaches getInt; a present value that getInt cannot
   * coerce, such as the string "abc", also falls back to defaultValue.
   */
  public static int getInt(JSONObject json, String key, int defaultValue) {
    try {
      if (json.has(key)) {
        return json.getInt(key);
      }
    } catch (Exception e) {
    }
    return defaultValue;
  }

  public static long getLong(JSONObject json, String key, long defaultValue) {
    try {
      if (json.has(key)) {
        return json.getLong(key);
      }
    } catch (Exception e) {
    }
    return defaultValue;
  }

  public static double getDouble(JSONObject json, String key, double defaultValue) {
    try {
      if (json.has(key)) {
        return json.getDouble(key);
      }
    } catch (Exception e) {
    }
    return defaultValue;
  }

  public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
    try {
      if (json.has(key)) {
        return json.getBoolean(key);
      }
    } catch (Exception e) {
    }
    return defaultValue;
  }

  public static String getString(JSONObject json, String key, String defaultValue) {
    try {
      if (json.has(key)) {
        // getString coerces non-string values, so a stored number 5 comes back as "5" rather than
        // the default.
        return json.getString(key);
      }
    } catch (Exception e) {
    }
    return defaultValue;
  }

  public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
    try {
      if (json.has(key)) {
        return json.getJSONArray(key);
      }
    } catch (Exception e) {
    }
    return defaultValue;
  }

  public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
    try {
      if (json.has(key)) {
        return json.getJSONObject(key);
      }
    } catch (Exception e) {
    }
    return defaultValue;
  }
}
