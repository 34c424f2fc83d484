/*
 * Gathers device, network and app facts as static helpers: secure settings, build strings,
 * connectivity, screen size, a root check, an Adjust identifier map, a UTDevice id and a Base64
 * digest of the app's signing certificate. Most literals (setting names, service names, algorithm
 * names, paths) come from StringCodec.decode at call time. Methods that take no Context read it
 * from URPleZI_garvofen_2.getContext(). Hashing runs hashString to hashBytes to digest to toHex,
 * and getOrCreateKey uses that chain to derive a one-character key that it stores through
 * CommonUtils and reuses on later calls.
 */
package meldelio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import codec_garvofen.StringCodec;
import com.adjust.sdk.Adjust;
import com.appsflyer.URPleZI_garvofen_2;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {
  /**
   * Looks up a secure setting whose name is decoded at call time; an empty or null value, or any
   * exception from the lookup, yields the decoded fallback string instead of the lookup result.
   */
  public static String getSecureSetting(Context context) {
    try {
      String uuid = Settings.Secure.getString(context.getContentResolver(),
                                              StringCodec.decode(new byte[]{}, ""));
      return TextUtils.isEmpty(uuid) ? StringCodec.decode(new byte[]{}, "") : uuid;
    } catch (Exception e) {
      return StringCodec.decode(new byte[]{}, "");
    }
  }

  /**
   * Build strings pass through CommonUtils.removeNotAnsii before being returned, here and in
   * getModel.
   */
  public static String getManufacturer() {
    return CommonUtils.removeNotAnsii(Build.MANUFACTURER);
  }

  public static String getModel() {
    return CommonUtils.removeNotAnsii(Build.MODEL);
  }

  public static String getNetworkString(Context context) {
    return CommonUtils.getNetString(context);
  }

  /**
   * Returns the type constant from NetworkInfo.getType() for the active network, or -1 when the
   * system service is unavailable or no network is active.
   */
  public static int getNetworkTypeCode(Context context) {
    ConnectivityManager connMgr = (ConnectivityManager) context
        .getSystemService(StringCodec.decode(new byte[]{}, ""));
    if (connMgr == null) {
      return -1;
    }
    NetworkInfo info = connMgr.getActiveNetworkInfo();
    if (info == null) {
      return -1;
    }
    return info.getType();
  }

  /**
   * Reports root as soon as one of three checks succeeds, in this order: the build tags contain a
   * decoded marker, one of ten decoded file paths exists, or a decoded two-part command prints at
   * least one line.
   */
  public static boolean isRooted() {
    String buildTags = Build.TAGS;
    if (buildTags != null && buildTags.contains(StringCodec.decode(new byte[]{}, ""))) {
      return true;
    }
    String[] paths = {StringCodec.decode(new byte[]{},
                                         ""),
                      StringCodec.decode(new byte[]{},
                                         ""),
                      StringCodec.decode(new byte[]{},
                                         ""),
                      StringCodec.decode(new byte[]{},
                                         ""),
                      StringCodec.decode(new byte[]{},
                                         ""),
                      StringCodec.decode(new byte[]{},
                                         ""),
                      StringCodec.decode(new byte[]{},
                                         ""),
                      StringCodec.decode(new byte[]{},
                                         ""),
                      StringCodec.decode(new byte[]{},
                                         ""),
                      StringCodec.decode(new byte[]{},
                                         "")};
    // An exception while probing paths is only logged, and the method falls through to the command
    // check.
    try {
      for (String path : paths) {
        if (new File(path).exists()) {
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A null result (the command could not be started) and empty output both count as not rooted.
    ArrayList<String> result = readCommandOutput(new String[]{StringCodec.decode(new byte[]{},
                                                                                 ""),
                                                              StringCodec.decode(new byte[]{},
                                                                                 "")});
    return result != null && result.size() > 0;
  }

  /**
   * Starts the command, collects its standard output line by line until end of stream, then
   * destroys the process; it returns null only when exec itself throws, while a read error keeps
   * whatever lines were read so far.
   */
  private static ArrayList<String> readCommandOutput(String[] command) {
    ArrayList<String> result = new ArrayList<>();
    Process process = null;
    try {
      process = Runtime.getRuntime().exec(command);
    } catch (Exception e) {
      return null;
    }
    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(process
                                                                                  .getOutputStream
                                                                                       ()));
    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
    String line = null;
    try {
      while ((line = reader.readLine()) != null) {
        result.add(line);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    process.destroy();
    return result;
  }

  /**
   * Returns whether the active network is available and any non-VPN network is connected.
   */
  public static boolean isNetworkConnected(Context context) {
    // A null context, a missing service, no active network info, an unavailable active network or
    // any exception all give false.
    if (context != null) {
      try {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
            .getSystemService(
                StringCodec.decode(new byte[]{}, ""));
        if (mConnectivityManager == null) {
          return false;
        }
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
          return false;
        }
        if (!mNetworkInfo.isAvailable()) {
          return false;
        }
        // From Lollipop on, every network is checked and VPN networks are skipped, so a device
        // whose only connected network is a VPN reports false; older versions accept any connected
        // entry from getAllNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          Network[] networks = mConnectivityManager.getAllNetworks();
          NetworkInfo networkInfo;
          for (Network mNetwork : networks) {
            networkInfo = mConnectivityManager.getNetworkInfo(mNetwork);
            if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN
                && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
              return true;
            }
          }
        } else {
          NetworkInfo[] mNetworksInfos = mConnectivityManager.getAllNetworkInfo();
          if (mNetworksInfos == null) {
            return false;
          }

          for (NetworkInfo networkInfo : mNetworksInfos) {
            if (networkInfo.isConnected()) {
              return true;
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  /**
   * getRealMetrics reports the full display size without subtracting system decorations; the
   * result is the width, a decoded separator, then the height.
   */
  public static String getScreenSize(Context context) {
    DisplayMetrics dm = new DisplayMetrics();
    ((WindowManager) context.getSystemService(StringCodec.decode(new byte[]{},
                                                                 ""))).getDefaultDisplay().getRealMetrics(dm);

    int width = dm.widthPixels;
    int height = dm.heightPixels;

    return String.valueOf(width) + StringCodec.decode(new byte[]{}, "") + height;
  }

  /**
   * Same lookup as getSecureSetting but with the context from URPleZI_garvofen_2; an empty value
   * and an exception both replace the result with a decoded fallback.
   */
  public static String getAppSecureSetting() {
    String uuid = "";
    try {
      uuid = Settings.Secure.getString(URPleZI_garvofen_2.getContext().getContentResolver(),
                                       StringCodec.decode(new byte[]{}, ""));
      if (TextUtils.isEmpty(uuid)) {
        uuid = StringCodec.decode(new byte[]{}, "");
      }
    } catch (Exception e) {
      uuid = StringCodec.decode(new byte[]{}, "");
    }
    return uuid;
  }

  /**
   * Reads a string stored through CommonUtils under a decoded key, defaulting to an empty string
   * when nothing is stored.
   */
  public static String getStoredKey() {
    return CommonUtils.getByKey(URPleZI_garvofen_2.getContext(),
                                StringCodec.decode(new byte[]{},
                                                   ""), "");
  }

  /**
   * Pairs the Adjust adid with getAppSecureSetting under two decoded keys; any exception returns
   * null rather than a partial map.
   */
  public static Map<String, String> getAdjustParams() {
    try {
      String adid = Adjust.getAdid();
      String secureSetting = getAppSecureSetting();
      Map<String, String> map = new HashMap<>();
      map.put(StringCodec.decode(new byte[]{}, ""), adid);
      map.put(StringCodec.decode(new byte[]{}, ""), secureSetting);

      return map;
    } catch (Exception e) {
      e.printStackTrace();

      return null;
    }
  }

  public static String getUtdid() {
    return UTDevice.getUtdid(URPleZI_garvofen_2.getContext());
  }

  /**
   * Base64 of the digest of the app's signing certificate.
   */
  public static String getSignatureHash() {
    // Returns an empty string when EnvironmentCheck.isRestricted reports the context as
    // restricted, when there is no context, or when anything in the outer try throws.
    String b64CertHash = null;
    if (EnvironmentCheck.isRestricted(URPleZI_garvofen_2.getContext())) {
      return "";
    }
    try {
      Context context = URPleZI_garvofen_2.getContext();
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
      // Only the first signer's certificate is parsed; a null packageInfo here ends in the outer
      // catch and an empty result.
      Signature[] signatures = packageInfo.signatures;
      byte[] cert = signatures[0].toByteArray();
      InputStream input = new ByteArrayInputStream(cert);
      CertificateFactory cf = null;
      try {
        cf = CertificateFactory.getInstance(StringCodec.decode(new byte[]{},
                                                               ""));
      } catch (CertificateException e) {
        e.printStackTrace();
      }
      X509Certificate c = null;
      try {
        c = (X509Certificate) cf.generateCertificate(input);
      } catch (CertificateException e) {
        e.printStackTrace();
      }
      try {
        MessageDigest md = MessageDigest.getInstance(StringCodec.decode(new byte[]{},
                                                                        ""));
        // The digest covers the whole encoded certificate and is Base64-encoded without line
        // breaks; if the algorithm lookup or encoding fails, b64CertHash stays null and null is
        // returned.
        byte[] publicKey = md.digest(c.getEncoded());
        b64CertHash = Base64.encodeToString(publicKey, Base64.NO_WRAP);
      } catch (NoSuchAlgorithmException e1) {
        e1.printStackTrace();
      } catch (CertificateEncodingException e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      return "";
    }
    return b64CertHash;
  }

  /**
   * Converts with the platform default charset, then returns the lowercase hex of the digest.
   */
  public static String hashString(String inputString) {
    return hashBytes(inputString.getBytes());
  }

  public static String hashBytes(byte[] input) {
    return toHex(digest(input));
  }

  private static byte[] digestString(String inputString) {
    return digest(inputString.getBytes());
  }

  /**
   * Digests with an algorithm named at call time; if that algorithm is unavailable the input bytes
   * come back unchanged, so hashBytes then yields the hex of the input itself.
   */
  private static byte[] digest(byte[] input) {
    try {
      MessageDigest digest = MessageDigest.getInstance(StringCodec.decode(new byte[]{},
                                                                          ""));
      digest.update(input);
      return digest.digest();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return input;
  }

  /**
   * Lowercase digits indexed by nibble value 0 to 15, shared by toHex and isHexString.
   */
  protected static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

  /**
   * Writes two characters per byte, high nibble first; the byte 0xA7 (-89) is sign-extended to
   * 0xFFFFFFA7, so the mask after >>> 4 is needed to get 10, then b & 0xF gives 7, producing "a7".
   */
  private static String toHex(byte[] input) {
    char[] hexDigits = HEX_DIGITS;
    char[] output = new char[input.length * 2];
    int n = 0;
    for (byte b : input) {
      output[n++] = hexDigits[(b >>> 4) & 0xF];
      output[n++] = hexDigits[b & 0xF];
    }
    String hexString = new String(output);
    return hexString;
  }

  /**
   * Returns the stored key if there is one; otherwise hashes the secure setting, keeps only its
   * last hex character (a hash ending in "3f" gives "f") and commits it so later calls return the
   * same value.
   */
  public static String getOrCreateKey() {
    String key = CommonUtils.getByKey(URPleZI_garvofen_2.getContext(),
                                      StringCodec.decode(new byte[]{},
                                                         ""), "");
    if (TextUtils.isEmpty(key)) {
      String secureSetting = DeviceInfo.getAppSecureSetting();
      String hash = DeviceInfo.hashString(secureSetting);
      if (TextUtils.isEmpty(hash)) {
        return "";
      }
      key = hash.substring(hash.length() - 1).toLowerCase();
      CommonUtils.putAndCommitKey(URPleZI_garvofen_2.getContext(),
                                  StringCodec.decode(new byte[]{},
                                                     ""), key);
    }
    return key;
  }

  /**
   * Accepts a null or empty string and any one- or two-character string drawn from HEX_DIGITS;
   * uppercase fails, so "A" is rejected while "a" and "0f" pass, and anything longer than two
   * characters is rejected.
   */
  public static boolean isHexString(String key) {
    if (TextUtils.isEmpty(key)) {
      return true;
    }
    if (key.length() > 2) {
      return false;
    }
    String src = String.valueOf(HEX_DIGITS);
    for (int i = 0; i < key.length(); ++i) {
      String c = String.valueOf(key.charAt(i));
      if (!src.contains(c)) {
        return false;
      }
    }
    return true;
  }
}
