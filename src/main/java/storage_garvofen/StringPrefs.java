package storage_garvofen;

import android.content.Context;

/** Preferences: {@link welveRa.obroNex_2}. */
public class StringPrefs extends welveRa.obroNex_2 {
    public static void put(Context context, String key, String value) {
        putAndCommitKey(context, key, value);
    }
}
