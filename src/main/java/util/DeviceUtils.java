/*
 * Four static pass-throughs to meldelio.DeviceInfo: whether a network is connected, the network
 * type code, the device key it reads or creates, and its hex check on an id.
 */
package util;

import android.content.Context;

/** Device and network facts under their readable names: {@link meldelio.DeviceInfo}. */
public class DeviceUtils {
    public static boolean isNetworkAvailable(Context context) {
        return meldelio.DeviceInfo.isNetworkConnected(context);
    }

    public static int getNetworkId(Context context) {
        return meldelio.DeviceInfo.getNetworkTypeCode(context);
    }

    public static String getDeviceId() {
        return meldelio.DeviceInfo.getOrCreateKey();
    }

    public static boolean isValidId(String id) {
        return meldelio.DeviceInfo.isHexString(id);
    }
}
