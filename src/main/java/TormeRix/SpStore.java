/*
 * Offers the same typed SharedPreferences helpers and package lookups as SpHelper, but with its
 * own static cache, so the two classes never share a preferences instance. The file name is the
 * package name plus a DrataVex-built suffix, and writes or reads with a null Context become no-ops
 * or return the default.
 */
package TormeRix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public class SpStore {
    /**
     * Filled on the first call that has a Context and kept for the life of the process; later
     * Context arguments are ignored.
     */
    private static SharedPreferences prefs;


    /**
     * The lock makes the null check and assignment one step, so concurrent first calls still end
     * with a single cached object.
     */
    private synchronized static SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName()
                    + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null)
            return;
        // Each write opens its own editor and commits at once, blocking until the value is on
        // disk; the result flag is not passed back to callers.
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null)
            return;
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null)
            return;
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null)
            return;
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null)
            return;
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * A null Context returns defaultValue directly, the same result as a key that has never been
     * stored.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static boolean isDebuggable(Context context) {
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }


    public static int getVerCode(Context context) {
        // Android P added getLongVersionCode, so older releases fall back to versionCode; the
        // chosen number is turned into a string and parsed back to an int.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode())) : Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Asks for the calling app's own package with no extra flags; a NameNotFoundException
            // is printed and leaves info null.
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static String getMetaData(Context context, String key) {
        try {
            // GET_META_DATA fills metaData from the manifest; any exception here ends in an empty
            // string, while a missing key in a present Bundle gives null.
            ApplicationInfo applications = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = applications.metaData;
            return data.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
