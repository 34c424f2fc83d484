/*
 * Static helpers that share one lazily opened SharedPreferences. They cover typed put/get pairs
 * (strings are encrypted on write and decrypted on read), file save and load with optional
 * encryption, network, proxy and VPN checks, app-launch and URI intents, HTTP POST,
 * Deflate-plus-Base64 compression, a percentage roll, JSON-to-map conversion and process-name
 * lookup. Strings use the package name as the appid. On Android M and later, a string not written
 * through putAndCommitKey reads back empty. Most helpers catch their own exceptions and return an
 * empty string, null or false.
 */
package welveRa;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.SdkLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import org.json.JSONObject;

public class AppUtils {

    private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    /**
     * Opened from the first context passed in and reused for every later call, whatever context
     * those calls pass.
     */
    private static SharedPreferences preferences;
    /**
     * Prefix that buildIntentForPackage and buildIntent put before the package part of the URI.
     */
    public static String uriPrefix = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    /**
     * Package whose activity is chosen when it can handle a built intent.
     */
    private static String targetPackage = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    /**
     * Synchronized so two concurrent first calls cannot both open the file; the file name is the
     * package name plus a DrataVex suffix, opened in private mode.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName() + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Every put uses commit(), which writes to disk before returning, and silently skips a null
     * context; the int, float, long and boolean forms store the value unchanged.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }
    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) return;
        // The package name serves as the appid, so the stored text carries the suffix that
        // decryptString checks; on Android M and later, an encryption failure stores an empty
        // string.
        value = encryptString(context, value, context.getPackageName());
        getSharedPreferences(context).edit().putString(key, value).commit();
    }
    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Each getter returns the default for a null context; a key stored under a different type
     * makes SharedPreferences throw ClassCastException.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) return defaultValue;
        // A missing key returns the default. A present key that fails to decrypt, lacks the suffix
        // or holds an empty string returns an empty string instead.
        if (!getSharedPreferences(context).contains(key)) return defaultValue;
        String val = getSharedPreferences(context).getString(key, defaultValue);
        String decodeValue = decryptString(context, val, context.getPackageName());
        return decodeValue;
    }

    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Rounds to the nearest pixel; for example, 10 dp at density 2.75 is 27.5, which rounds to 28.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Null or empty input gives an empty string; otherwise every match of the DrataVex pattern
     * becomes a space, and the ends are trimmed.
     */
    public static String removeNotAnsii(String content){
        if(TextUtils.isEmpty(content)) return "";
        return content.replaceAll(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), " ").trim();
    }

    /**
     * Wi-Fi gets one label. A mobile network gets its cleaned extra info when that is non-empty,
     * or a fixed label when it is not. Other types and no active network get their own fixed
     * labels. A null context or a missing manager gives an empty string.
     */
    public static String getNetString(Context ctx) {
        if (ctx == null) return "";
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        if (connectivityManager == null) return "";
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String extraStr = networkInfo.getExtraInfo();
                if (extraStr != null) {
                    extraStr = removeNotAnsii(extraStr);
                }
                return TextUtils.isEmpty(extraStr) ? rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") : extraStr;
            } else {
                return rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            }
        }

        return rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    }
    /**
     * True when any of the four system properties is set at all, whatever its value.
     */
    public static boolean isProxy() {
        Properties props = System.getProperties();
        String proxyHost = props.getProperty(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        String proxyPort = props.getProperty(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        String httpsProxyHost = props.getProperty(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        String httpsProxyPort = props.getProperty(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        return proxyHost != null
                || proxyPort != null
                || httpsProxyHost != null
                || httpsProxyPort != null;
    }
    /**
     * Matches every network interface name against three DrataVex strings, two as substrings and
     * one exactly. Any error while listing interfaces is logged and gives false.
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            while (niList.hasMoreElements()) {
                NetworkInterface intf = niList.nextElement();
                String interfaceName = intf.getName();
                if(interfaceName == null)
                    interfaceName = "";
                if (interfaceName.contains(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")) || interfaceName.equals(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")) || interfaceName.contains(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")))
                    return true;
            }
        } catch (Exception e) {
            Log.e(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        }
        return false;
    }
    // Uses reflection on hidden framework members
    public static void closeAndroidPDialog() {
        // Each block has its own try, so a failure in the first does not stop the second; the
        // first block only looks up a constructor and makes it accessible.
        try {
            Class<?> aClass = Class.forName(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            Constructor<?> mConstruct = aClass.getDeclaredConstructor(String.class);
            mConstruct.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> clazz = Class.forName(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            Method currentActivityThreadMethod = clazz.getDeclaredMethod(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            currentActivityThreadMethod.setAccessible(true);
            // Invoked with null because the looked-up method is static; the field is then set to
            // true on the object it returns.
            Object activityThread = currentActivityThreadMethod.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When a launch intent exists it is started, and one DrataVex package is redirected to a fixed
     * component. A missing intent and any exception each show a short toast instead.
     */
    public static void openApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                if(packageName.equals(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                    intent.setComponent(new ComponentName(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")));
                }
                context.startActivity(intent);
            } else {
                Toast.makeText(context, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{53, 9, 8, 21, 69, 3, 17, 17, 65, 2, 10, 7, 18, 65, 15, 9, 17, 66, 4, 25, 8, 21, 17}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True exactly when the package manager has a launch intent for the package, so a package
     * without a launcher activity counts as not installed; any exception gives false.
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        boolean hasInstalled = false;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                hasInstalled = true;
            } else {
                hasInstalled = false;
            }

        } catch (Exception e) {

        }
        return hasInstalled;
    }

    /**
     * A key missing from the manifest meta-data returns null from the Bundle. Any exception, for
     * example when the app has no meta-data at all, returns an empty string.
     */
    public static String getMetaData(Context ctx, String key) {
        try {
            PackageManager pm = ctx.getPackageManager();
            String packageName = ctx.getPackageName();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Integer division drops the milliseconds, so 1500 ms gives 1 second; the cast to int
     * overflows once the seconds pass Integer.MAX_VALUE.
     */
    public static int getCurrentTime() {
        return (int)(System.currentTimeMillis() / 1000);
    }
    /**
     * Sends the parameter bytes in the platform charset with five-second connect and read
     * timeouts. On HTTP 200 it joins the response lines without their line breaks; any other
     * status, or an I/O error, returns null.
     */
    public static String postHttp(String urlStr,String parma) {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            urlConnection.setReadTimeout(5000);
            urlConnection.setConnectTimeout(5000);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            OutputStream os = urlConnection.getOutputStream();
            os.write(parma.getBytes());
            os.flush();
            int responsecode = urlConnection.getResponseCode();
            SdkLog.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + responsecode);
            if (responsecode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String temp = null;
                while ((temp = bufferedReader.readLine()) != null) {
                    stringBuilder.append(temp);
                }
                return stringBuilder.toString();
            } else {
                SdkLog.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + responsecode+rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + urlStr);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On Android M and later, BeldaVik_2 encrypts the data with the suffix appended, and any
     * failure gives an empty string. Older versions call rS03Ejg_garvofen_2.encrypt keyed on the
     * package name, with no suffix.
     */
    public static String encryptString(Context context, String data, String appid) {
        String result = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Append a suffix that decryptString checks and strips
                if (!TextUtils.isEmpty(appid)) {
                    String separator = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                    data += separator + appid;
                }
                result = WtOh7ri_garvofen.BeldaVik_2.symeNix(context).encrypted(data, null);
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }
        } else {
            result = WtOh7ri_garvofen.rS03Ejg_garvofen_2.encrypt(data, context.getPackageName());
        }
        return result;
    }

    /**
     * Null or empty input returns an empty string without any decryption.
     */
    public static String decryptString(Context context, String value, String appid) {
        String result = "";
        if (TextUtils.isEmpty(value)) return result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                result = WtOh7ri_garvofen.BeldaVik_2.symeNix(context).decrypted(value, null);
                if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(result)) {
                    String separator = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                    separator = separator + appid;
                    // With an appid set, a decrypted value that does not end in the separator plus
                    // appid becomes empty. Taking ';' as the separator for the example and 'p' as
                    // the appid, 'abc;p' yields 'abc' and 'abc' yields ''.
                    if (result.endsWith(separator)) {
                        // lastIndexOf finds the same ending that endsWith matched, so only the
                        // final suffix is removed even if the appid also appears earlier in the
                        // text.
                        result = result.substring(0, result.lastIndexOf(separator));
                    }else{
                        result = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }
        } else {
            result = WtOh7ri_garvofen.rS03Ejg_garvofen_2.decrypt(value, context.getPackageName());
        }
        return result;
    }


    /**
     * Overwrites the file in the app's private storage. With encrypt set, the content passes
     * through encryptString first, so on Android M and later a failed encryption writes an empty
     * file. Errors are only printed.
     */
    public static void saveFile(Context context, String fileName, String content, boolean encrypt) {
        BufferedWriter writer = null;
        try {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            if (encrypt) {
                content = encryptString(context, content, context.getPackageName());
            }
            writer.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads every line and joins them without line breaks, so multi-line content comes back as one
     * line. A missing or unreadable file returns null, and decrypt runs decryptString on the
     * joined text.
     */
    public static String loadFile(Context context, String fileName, boolean decrypt) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(fis));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (decrypt) {
            return decryptString(context, builder.toString(), context.getPackageName());
        }
        return builder.toString();
    }

    /**
     * p is a percentage: 100 or more always hits and 0 or less never does. Otherwise a uniform
     * roll in [0, 100) hits when it is at most p, so p = 30 hits about 30 percent of the time. NaN
     * fails every comparison and never hits.
     */
    public static boolean isHitProbability(double p) {

        if (p >= 100.0) {
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return true;
        } else if (p <= 0.0) {
            Log.v(TAG,rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            return false;
        }
        double ratio = Math.random() * 100.0;
        Log.v(TAG,rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") +p+rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") +ratio);
        if (p >= ratio) return true;
        return false;
    }

    /**
     * Null or empty input, or invalid JSON, returns null. Empty keys are skipped, and every value
     * is coerced to a string, so nested objects come back as JSON text.
     */
    public static Map<String, String> parseJsonStrToMap(String jsonStr) {

        if (TextUtils.isEmpty(jsonStr)) return null;

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Map<String, String> map = new HashMap<String, String>();

            Iterator<String> iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                if (TextUtils.isEmpty(key)) continue;
                String value = jsonObject.has(key) ? jsonObject.getString(key) : "";
                map.put(key, value);
            }

            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deflates the text's bytes (UTF-8, or the platform charset before KitKat) and Base64-encodes
     * them. From Android O the java.util encoder gives one unbroken line, while
     * android.util.Base64.DEFAULT on older versions inserts line breaks. An I/O error returns
     * null.
     */
    public static String compress(String str) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DeflaterOutputStream compressor = new DeflaterOutputStream(out);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                byte[] input = str.getBytes(StandardCharsets.UTF_8);

                compressor.write(input);
                // finish() writes the deflater's remaining output into out before the bytes are
                // read.
                compressor.finish();

                byte[] compressed = out.toByteArray();
                Base64.Encoder encoder = Base64.getEncoder();
                return new String(encoder.encode(compressed), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                byte[] input = str.getBytes(StandardCharsets.UTF_8);

                compressor.write(input);
                compressor.finish();

                byte[] compressed = out.toByteArray();
                return new String(android.util.Base64.encode(compressed, android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
            } else {
                byte[] input = str.getBytes();
                compressor.write(input);
                compressor.finish();
                byte[] compressed = out.toByteArray();
                return new String(android.util.Base64.encode(compressed, android.util.Base64.DEFAULT));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                compressor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Base64-decodes the text, then inflates it back; any failure, such as malformed Base64 or
     * data that does not inflate, returns null.
     */
    public static String decompress(String str) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InflaterOutputStream decompressor = new InflaterOutputStream(out);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.Decoder decoder = Base64.getDecoder();
                byte[] decompressed = decoder.decode(str.getBytes(StandardCharsets.UTF_8));

                decompressor.write(decompressed);

                byte[] out_str = out.toByteArray();
                return new String(out_str, StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                byte[] decompressed = android.util.Base64.decode(str.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT);

                decompressor.write(decompressed);

                byte[] out_str = out.toByteArray();
                return new String(out_str, StandardCharsets.UTF_8);
            } else {
                byte[] decompressed = android.util.Base64.decode(str.getBytes(), android.util.Base64.DEFAULT);
                decompressor.write(decompressed);

                byte[] out_str = out.toByteArray();
                return new String(out_str);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                decompressor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Returns null when the network is required but down. Otherwise the app's own package name
     * loses its first four characters and has its dots turned into underscores before being
     * appended to the target; for example, "com.example.game" becomes "example_game". Names of
     * four characters or fewer are kept whole.
     */
    private static Intent buildIntentForPackage(Context ctx, String targetPkg, boolean notStore, String deeplink) {
        if (notStore && !meldelio.DeviceInfo.isNetworkConnected(ctx))
            return null;

        String pkgName = ctx.getPackageName();
        int subIndex = pkgName.length() > 4 ? 4 : 0;
        pkgName = pkgName.substring(subIndex, pkgName.length());
        pkgName = pkgName.replace('.', '_');

        String packageName;
        // An empty target, or the app's own package, points the URI at the app itself and drops
        // the deeplink.
        if (TextUtils.isEmpty(targetPkg)
                || TextUtils.equals(targetPkg, ctx.getPackageName())) {
            packageName = ctx.getPackageName();
        } else {
            packageName = targetPkg + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + pkgName;
            if (!TextUtils.isEmpty(deeplink)) {
                packageName = packageName + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + deeplink;
            }
        }

        Intent intent = new Intent(
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                Uri.parse(uriPrefix + packageName));
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> rList = ctx.getPackageManager().queryIntentActivities(intent, 0);

        // Prefer the activity of the target package when it can handle the intent
        for (ResolveInfo info : rList) {
            if (TextUtils.equals(info.activityInfo.applicationInfo.packageName, targetPackage)) {
                ComponentName cn = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                intent.setComponent(cn);
                break;
            }
        }

        return intent;
    }

    /**
     * Works like buildIntentForPackage, but appends the deeplink straight after the target and the
     * DrataVex separator, without the app's package name.
     */
    public static Intent buildIntent(Context ctx, String targetPkg, String deeplink, boolean notStore){
        if (notStore && !meldelio.DeviceInfo.isNetworkConnected(ctx))
            return null;

        String packageName;
        if (TextUtils.isEmpty(targetPkg)
                || TextUtils.equals(targetPkg, ctx.getPackageName())) {
            packageName = ctx.getPackageName();
        } else {
            packageName = targetPkg + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + deeplink ;
        }

        Intent intent = new Intent(
                rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                Uri.parse(uriPrefix + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        List<ResolveInfo> rList = ctx.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : rList) {
            if (TextUtils.equals(info.activityInfo.applicationInfo.packageName, targetPackage)) {
                ComponentName cn = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                intent.setComponent(cn);
                break;
            }
        }

        return intent;
    }

    /**
     * Requires the network, so nothing starts while it is down; a failure to start is only
     * printed.
     */
    public static void startIntentForApp(final Activity activity, String targetPkg, String deeplink) {
        try {
            Intent intent = buildIntentForPackage(activity, targetPkg, true, deeplink);
            if (intent != null) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips a null or finishing activity; a failure to start, for example when no app handles the
     * URI, is caught and printed.
     */
    public static void openUri(final Activity activity, String uri) {
        try {
            if (activity == null ||  activity.isFinishing()) return;
            activity.startActivity(new Intent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                    Uri.parse(uri)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes false so buildIntent does not check the network; a failure to start, such as no
     * matching activity, is caught and printed.
     */
    public static void openAppOrWeb(final Activity activity, String targetPkg, String deeplink) {
        try {
            Intent intent = buildIntent(activity, targetPkg, deeplink, false);
            if (intent != null) {
                activity.startActivity(intent);
            } else {
                String url = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + targetPkg
                        + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + deeplink;
                activity.startActivity(new Intent(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), Uri.parse(url)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cached after the first non-empty lookup, so later calls skip the file read.
     */
    private static String processName;
    /**
     * Reads the name from a file path built around the pid, then falls back to the running process
     * whose pid matches in ActivityManager's list. If every step fails, the result is null or
     * empty, and the next call looks it up again.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) return processName;

        processName = readProcessNameFromPid(android.os.Process.myPid());
        if (!TextUtils.isEmpty(processName)) return processName;

        try {
            int pid = android.os.Process.myPid();

            processName = readProcessNameFromPid(pid);
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

            ActivityManager manager = (ActivityManager) context.getSystemService(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            if (manager == null) return processName;

            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return processName;
    }

    /**
     * Returns the file's first line, trimmed when it is not empty, or null if the file cannot be
     * read or holds no lines.
     */
    private static String readProcessNameFromPid(int pid){
        BufferedReader reader = null;
        try {
            String line;
            reader = new BufferedReader(new FileReader(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + pid + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")));
            line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }

            return line;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True only when the process name equals the package name; a null lookup gives false.
     */
    public static boolean isMainProcess(Context context) {
        String process = getProcessName(context);
        if (TextUtils.equals(context.getPackageName(), process)) return true;
        return false;
    }

}
