/*
 * Static helpers called from the Cocos2d-x script for device identifiers, country and language,
 * version info, clipboard text and manifest metadata, plus dial and share intents. Every method
 * that touches the Android context uses _activity, so setActivity must run first. Several
 * identifier getters cache into static strings and treat "" as not yet resolved, so a failed
 * lookup is tried again on the next call. getUUID also persists a random UUID in shared
 * preferences. Sharing parses a JSON message, downloads the image once into bitmap when none is
 * held, then opens a text share chooser.
 */
package com.torbebex.common;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import com.torbebex.common.oaid.helpers.DevicesIDsHelper;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformMgr {
    static private Activity _activity = null;
    private static boolean _IsOrganic;

    /**
     * These caches start as "", and each getter returns its cached value only while it is
     * non-empty.
     */
    private static String _gaid = "";
    private static String _openuuid = "";
    private static String _androidId = "";
    private static String _aid = "";
    private static String _deviceId = "";
    private static String _uuid = "";

    static private String _oaid = "";
    /**
     * Holds the last downloaded share image; once it is non-null, ShareFacebook skips the
     * download.
     */
    public static Bitmap bitmap;

    static public void setActivity(Activity activity) {
        _activity = activity;
    }

    static public boolean checkStatePermission(Context context) {
        // Below API 23, permissions are granted at install, so the check is true; otherwise
        // READ_PHONE_STATE must be granted at runtime.
        return Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT >= 23 && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED;
    }

    static public String getOaid() {
        if (!_oaid.isEmpty())
            return _oaid;

        try {
            // The callback also writes _oaid, so an id delivered through it is returned by later
            // calls.
            DevicesIDsHelper helper = new DevicesIDsHelper(new DevicesIDsHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String oaid) {
                    _oaid = oaid;
                }
            });
            String Oaid = helper.getOAID(_activity);
            // A null result leaves the cache as it was, and any exception returns whatever is
            // cached, often "".
            if (Oaid != null) {
                _oaid = Oaid;
                Log.w("OnIdsAvalid GetoaId", Oaid);
            }
        } catch (Exception e) {

        }
        return _oaid;
    }

    static public String getAndroidID() {
        if (!_androidId.isEmpty())
            return _androidId;

        // Settings.Secure.getString can return null, in which case "" is returned and the lookup
        // repeats on the next call.
        String Id = Settings.Secure.getString(_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (Id != null)
            _androidId = Id;

        return _androidId;
    }

    static public String getDeviceId() {
        if (!_deviceId.isEmpty())
            return _deviceId;

        try {
            Boolean IsHavePermission = checkStatePermission(_activity);
            // Without READ_PHONE_STATE nothing is read and "" is returned, so the next call checks
            // again.
            if (IsHavePermission) {
                //获取Telephony管理器对象
                TelephonyManager manager = (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);//权限 "android.permission.READ_PHONE_STATE"
                if (manager != null) {
                    // Any exception thrown here is swallowed by the catch below and leaves the
                    // cache empty.
                    String Id = manager.getDeviceId();//权限 "android.permission.READ_PHONE_STATE"
                    if (Id != null)
                        _deviceId = Id;
                }
            }
        } catch (Exception e) {

        }

        if (_deviceId.isEmpty()) {
        }
        return _deviceId;
    }

    public static String getLocalMac() {
        WifiManager wifi = (WifiManager) _activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null) {
            String mac = info.getMacAddress();
            Log.d("mac", "mac:" + mac);

            // Only when Wi-Fi reports exactly that fixed address does the code scan the network
            // interfaces; if the scan yields "", the fixed value is kept.
            if (mac != null && TextUtils.equals(mac, "02:00:00:00:00:00")) {
                String temp = PlatformMgr.getMacAddress();
                Log.d("mac", "temp:" + temp);
                if (!TextUtils.isEmpty(temp)) {
                    mac = temp;
                }
            }
            // This can be null when the connection info carries no address.
            return mac;
        }
        return "";
    }

    public static String getMacAddress() {
        try {
            // Each interface that has a hardware address is formatted and logged, but only the one
            // named wlan0 is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }

                StringBuilder buf = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon; for example, bytes
                    // 0x0A, 0x1B give "0A:1B:", and the trailing colon is removed below to give
                    // "0A:1B".
                    buf.append(String.format("%02X:", b));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                String mac = buf.toString();
                Log.d("mac", "interfaceName=" + nif.getName() + ", mac=" + mac);
                if (TextUtils.equals(nif.getName(), "wlan0")) {
                    return mac;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no wlan0 interface exists or the interface list throws.
        return "";
    }

    public static String md5(String input) {
        // Empty input returns "" instead of the digest of an empty string.
        if ("".equals(input)) return "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The bytes come from the platform default charset, so non-ASCII input hashes the same
            // only on devices with the same default.
            byte[] bytes = input.getBytes();
            byte[] buffer = digest.digest(bytes);
            String md5str = "";
            for (byte b : buffer) {
                // Masking with 0xff stops negative bytes from sign-extending; a byte of 0x05 gives
                // "5", which is padded to "05", so the result is 32 uppercase hex characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1)
                    temp = "0" + temp;
                md5str = md5str + temp;
            }
            return md5str.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
            return "";
        }
    }

    static public String getSysLanguage() {
        String lang = Locale.getDefault().getLanguage();
        Log.w("getSysLanguage", lang);

        return lang;
    }

    static public void callPhone(final String phone) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; if no app handles it, the exception is ignored.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
    }

    static public String getClipboardData() {
        String temp = "";

        ClipboardManager cmb = (ClipboardManager) _activity.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // An empty clipboard, or a first item with no text, throws here; the catch then
            // returns "".
            temp = cmb.getPrimaryClip().getItemAt(0).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return temp;
    }

    static public String getMetaValue(final String metaKey) {
        String metaValue = "";
        if (metaKey == null || metaKey.isEmpty())
            return metaValue;

        try {
            ApplicationInfo appInfo = _activity.getPackageManager().getApplicationInfo(_activity.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a missing key, so callers can get null as well as
            // "".
            metaValue = appInfo.metaData.getString(metaKey);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return metaValue;
    }

    static public String getChannelId() {
        // The channel comes only from this manifest meta-data key.
        return getMetaValue("ODAO_CHANNEL");
    }

    static public String getUUID() {
        if (!_uuid.isEmpty())
            return _uuid;

        // Mode 0 is MODE_PRIVATE, so the preferences file is readable only by this app.
        SharedPreferences mPrefs = _activity.getSharedPreferences("SharedPrefer.xml", 0);//SharedPrefer.xml为本地文件名   
        // Null means no UUID has been stored yet, and it is replaced just below.
        _uuid = mPrefs.getString("UUID", null);

        if (_uuid == null) {
            _uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so the same UUID is read back after a restart.
            mPrefs.edit().putString("UUID", _uuid).commit();//右边那个字符串 是这个键对应的值
        }

        return _uuid;
    }


    static public String getOpenUDID() {
        if (!_openuuid.isEmpty())
            return _openuuid;

        return _openuuid;
    }

    static public String getGAID() {
        if (!_gaid.isEmpty())
            return _gaid;

        try {
            // getAdvertisingIdInfo blocks and throws IllegalStateException when called on the main
            // thread; each failure is caught below and leaves _gaid as "".
            _gaid = AdvertisingIdClient.getAdvertisingIdInfo(_activity).getId();
        } catch (IOException e) {
            // Unrecoverable error connecting to Google Play services (e.g.,
            // the old version of the service doesn't support getting AdvertisingId).
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            // Google Play services is not available entirely.
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        return _gaid;
    }

    static public String getAID() {
        if (!_aid.isEmpty())
            return _aid;

        _aid = Settings.Secure.getString(_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // This one value, or no id at all, is reported to the caller as "".
        if (_aid == null || "9774d56d682e549c".equals(_aid)) {
            // Caching "" here means the id is read again on every later call.
            return _aid = "";
        }

        return _aid;
    }

    public static boolean ShareFacebook(final String msg) {
        Log.w("ShareFacebook", msg);
        JSONObject object = null;
        try {
            // The message must carry "url" for the image and "text" for the shared text; a missing
            // key throws JSONException, which is caught, and true is still returned.
            object = new JSONObject(msg);
            String imgurl = object.getString("url");
            String link = object.getString("text");
            if (bitmap == null) {
                // The download method shares when it finishes, whether or not the image loaded.
                GetImageInputStream(imgurl, link);
            } else {
                _ShareFacebook(imgurl, link);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return true;
    }

    public static void _ShareFacebook(final String imgurl, final String link) {
        Log.w("_ShareFacebook", "_ShareFacebook");
        // Only the text is put on the intent as plain text; the image URL and the bitmap are not
        // attached.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // The new-task flag lets the chooser start from a context outside the current task stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Runs the request on the calling thread; on the main thread Android throws, the catch logs
     * it, and the text is shared without the image.
     */
    public static Bitmap GetImageInputStream(final String imageurl, final String link) {
        URL url;
        try {
            url = new URL(imageurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect time is limited, to 6 seconds; reads have no timeout set here.
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream inputStream = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, which leaves bitmap null, so
            // the next share downloads again.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            Log.w("GetImageInputStream", imageurl);
            _ShareFacebook(imageurl, link);
        } catch (Exception e) {
            e.printStackTrace();
            // Sharing goes ahead on any failure, so the user still gets the text.
            _ShareFacebook(imageurl, link);
        }
        return bitmap;
    }

    class Task extends AsyncTask<String, Integer, Void> {
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(String... arg0) {
            return null;
        }
    }

    public static String getCountry() {
        String country = null;
        // The order is SIM, then network, then device locale; the locale is tried only when both
        // telephony values are empty.
        country = getCountryFromSimOrNetwork(_activity);

        if (TextUtils.isEmpty(country)) {
            country = getCountryFromLocale(_activity);
        }
        Log.w("getCountry ", country);
        return country;
    }

    private static String getCountryFromSimOrNetwork(Context context) {
        String country = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // get from sim
            country = manager.getSimCountryIso();
            if (TextUtils.isEmpty(country)) {
                // get from network
                country = manager.getNetworkCountryIso();
            }
            if (!TextUtils.isEmpty(country)) {
                // Lowercased with the default locale, so "US" becomes "us".
                country = country.toLowerCase(Locale.getDefault());
            }
            Log.w("getCountry Network", country);
        } catch (Exception e) {
        }
        return country;
    }

    private static String getCountryFromLocale(Context context) {
        String country = null;
        try {
            Locale locale = null;
            // From API 24 the configuration holds a list of locales, and the first, preferred one
            // is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0有多语言设置获取顶部的语言
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
            country = locale.getCountry();
            if (!TextUtils.isEmpty(country)) {
                country = country.toLowerCase(Locale.getDefault());
            }
            Log.w("getCountry Locale", country);
        } catch (Exception e) {
        }
        return country;
    }

    static public int getVersionCode() {
        PackageManager packageManager = _activity.getPackageManager();
        int versionCode = -1;
        try {
            versionCode = packageManager.getPackageInfo(_activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup returns this fixed code instead of -1.
            return 210102501;
        }
        return versionCode;
    }

    static public String getVersionName() {
        PackageManager packageManager = _activity.getPackageManager();
        String versionName = null;
        try {
            versionName = packageManager.getPackageInfo(_activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup returns this fixed name instead of null.
            return "1.0.0";
        }
        return versionName;
    }

    static public void onAndroidKeyDown() {
        Log.w("onKeyDown", "onAndroidKeyDown");
        final String respStr = String.format("cc.torbebex.ChannelManager.onAndroidKeyDown( );");
        // The script engine runs on the GL thread, so evaluation is posted there rather than run
        // on the calling thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Cocos2dxJavascriptJavaBridge.evalString(respStr);
                } catch (Exception e) {

                }
            }
        });
    }

    static public boolean IsOrganicPlatform() {
        return _IsOrganic;
    }
}
