/*
 * Stores a string through putAndCommitKey, so it is encrypted and committed before the call
 * returns; a null context stores nothing.
 */
package storage_garvofen;

import android.content.Context;

/** Preferences: {@link welveRa.AppUtils}. */
public class StringPrefs extends welveRa.AppUtils {
    public static void put(Context context, String key, String value) {
        putAndCommitKey(context, key, value);
    }
}
