package store_garvofen;

import com.appsflyer.AppContextHolder;

/** Preferences of the app's context: {@link welveRa.obroNex_2}. */
public class KeyValueStore {
    public static void put(String key, String value, boolean commit) {
        welveRa.obroNex_2.putAndCommitKey(AppContextHolder.getContext(), key, value);
    }
}
