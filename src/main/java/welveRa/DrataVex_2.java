package welveRa;

import android.content.Context;

import meldelio.DeviceInfo;

/** Device and network facts under the names the socket and bridge code use: {@link DeviceInfo}. */
public class DrataVex_2 {

    public static boolean obroNex(Context context) {
        return DeviceInfo.isNetworkConnected(context);
    }

    public static int TorteZa(Context context) {
        return DeviceInfo.getNetworkTypeCode(context);
    }

    public static String sJFrYKg_garvofen() {
        return DeviceInfo.getOrCreateKey();
    }

    public static boolean Je1pcAp_garvofen(String id) {
        return DeviceInfo.isHexString(id);
    }
}
