/*
 * Writes through putAndCommitKey using AppContextHolder's context; the commit flag is never read,
 * and every write commits.
 */
package store_garvofen;

import com.appsflyer.AppContextHolder;

/** Preferences of the app's context: {@link welveRa.AppUtils}. */
public class KeyValueStore {
    public static void put(String key, String value, boolean commit) {
        welveRa.AppUtils.putAndCommitKey(AppContextHolder.getContext(), key, value);
    }
}
