// Stand-in for the Roulax (RX) ad SDK (com.alrebex): the ids it knows the user by, the Android id
// first and else one made for this install.
package com.alrebex.rcommonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class IdentityUtils {
    public static String getPrimaryId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static synchronized String getFallbackId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rx_identity", Context.MODE_PRIVATE);
        String id = prefs.getString("fallback_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("fallback_id", id).apply();
        }
        return id;
    }
}
