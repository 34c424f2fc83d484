/*
 * Gathers facts about the running device for reporting: a secure-settings string with a fallback,
 * cleaned manufacturer and model names, network type and connectivity, physical screen size, a
 * root check, and a Base64 digest of the app's first signing certificate. Every method is static
 * and keeps no state. Methods that take no Context read it from AppContext. Most failures become
 * fallback values such as "", -1, false or a decoded default instead of being thrown.
 */
package devicereport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import stringcodec.StringDecoder;

class DeviceInfo {
    /**
     * Reads one Settings.Secure entry. A null or empty result, or any exception such as a missing
     * resolver, is replaced by a decoded fallback string.
     */
    public static String getSecureSetting(Context context) {
        String secureSetting = "";
        try {
            secureSetting = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(secureSetting)) {
                secureSetting = StringDecoder.decode(new byte[]{}, "");
            }
        } catch (Exception e) {
            secureSetting = StringDecoder.decode(new byte[]{}, "");
        }
        return secureSetting;
    }

    /**
     * Manufacturer and model both pass their Build field through DeviceUtil.removeNotAnsii before
     * returning it.
     */
    public static String getManufacturer() {
        return DeviceUtil.removeNotAnsii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return DeviceUtil.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkString(Context context) {
        return DeviceUtil.getNetString(context);
    }

    /**
     * Returns the ConnectivityManager type constant of the active network. It returns -1 when the
     * service or an active network is absent, so -1 means no active network rather than a real
     * type.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (cm == null) {
            return -1;
        }
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return -1;
        }
        return activeNetworkInfo.getType();
    }

    /**
     * Reports root on the first hit, with cheaper checks run first. It checks whether the build
     * tags contain a decoded marker, whether any of ten decoded paths exists, and whether running
     * a decoded two-part command prints at least one line.
     */
    public static boolean isRooted() {
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        String[] paths = {StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")};
        for (String buildPath : paths) {
            try {
                if (new File(buildPath).exists()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // stop checking the remaining paths after the first failure
                break;
            }
        }
        // execAndReadLines returns null when the command cannot start, which counts as not rooted,
        // as does an empty output list.
        ArrayList<String> lines = execAndReadLines(new String[]{StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")});
        return lines != null && lines.size() > 0;
    }

    /**
     * Starts the process, reads its standard output line by line until the stream ends, then
     * destroys the process. readLine blocks until the process closes its output, so the caller
     * waits for the command to finish.
     */
    private static ArrayList<String> execAndReadLines(String[] commands) {
        ArrayList<String> result = new ArrayList<>();
        Process process;
        try {
            process = Runtime.getRuntime().exec(commands);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter cmdWritter = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader resultReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String line;
            while ((line = resultReader.readLine()) != null) {
                result.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        process.destroy();

        return result;
    }

    /**
     * First checks the active network: no manager, no active network, or an unavailable one gives
     * false. On API 21 and above it then scans all networks, while older versions accept any
     * NetworkInfo that reports isConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        NetworkInfo activeNetworkInfo;
        if (manager == null) {
            return false;
        }
        activeNetworkInfo = manager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        if (!activeNetworkInfo.isAvailable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Network[] networks = manager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = manager.getNetworkInfo(network);
                // Any network of type 17 is skipped here. A device whose only connected network
                // has that type therefore counts as not connected.
                if (networkInfo != null && networkInfo.getType() != 17 && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
            // On API 21 and above the older-version loop below is never reached, even when every
            // network was skipped.
            return false;
        }
        NetworkInfo[] activeNetworkInfos = manager.getAllNetworkInfo();
        if (activeNetworkInfos == null) {
            return false;
        }
        for (NetworkInfo info : activeNetworkInfos) {
            if (info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * getRealMetrics includes system decorations, so the numbers are the full display size. For
     * example, width 1080 and height 2340 give "1080", then a decoded separator, then "2340".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""))).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels + StringDecoder.decode(new byte[]{}, "") + metrics.heightPixels;
    }

    /**
     * Performs the same lookup as getSecureSetting but takes its Context from AppContext. Any
     * exception returns a decoded fallback directly.
     */
    public static String getSecureSettingDefault() {
        try {
            String string = Settings.Secure.getString(AppContext.getContext().getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(string)) {
                string = StringDecoder.decode(new byte[]{}, "");
            }
            return string;
        } catch (Exception ignore) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * Returns "" when ContextCheck.isRestricted is true or no Context is available. Otherwise it
     * parses the package's first signature as an X.509 certificate with a decoded
     * CertificateFactory type. It then digests the certificate's encoded bytes with a decoded
     * MessageDigest algorithm and Base64-encodes the result without line wraps.
     */
    public static String getSignatureHash() {
        if (ContextCheck.isRestricted(AppContext.getContext())) {
            return "";
        }
        try {
            Context context = AppContext.getContext();
            if (context == null) {
                return "";
            }
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            int flags = PackageManager.GET_SIGNATURES;
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // If getPackageInfo, getInstance or generateCertificate failed above, the null value
            // is dereferenced at one of these steps, and the outer catch returns "".
            byte[] cert0 = packageInfo.signatures[0].toByteArray();
            ByteArrayInputStream input = new ByteArrayInputStream(cert0);
            CertificateFactory cf = null;
            try {
                cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            X509Certificate cert = null;
            try {
                cert = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            String encoded = null;
            try {
                // These inner catches only log, so encoded stays null and the method returns null
                // instead of "".
                encoded = Base64.encodeToString(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, "")).digest(cert.getEncoded()), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }

            return encoded;
        } catch (Exception e) {
            return "";
        }
    }
}
