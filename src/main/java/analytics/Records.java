/*
 * Thin static wrappers that pass session records to LogUtil: record sends a map with a number,
 * save sends a single value, and remove goes through logCustom with only the name.
 */
package analytics;

import android.content.Context;

import java.util.HashMap;

import RennoRix.LogUtil;

/** Session records, kept with the outside analytics SDK through {@link LogUtil}. */
class Records {
    static class Store {
        static void record(Context context, String name, HashMap<String, String> values, int value) {
            LogUtil.logEvent(context, name, values, value);
        }

        static void save(Context context, String name, String value) {
            LogUtil.logEvent(context, name, value);
        }

        static void remove(Context context, String name) {
            LogUtil.logCustom(context, name);
        }
    }
}
