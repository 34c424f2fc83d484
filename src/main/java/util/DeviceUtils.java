package util;

import android.content.Context;

/** Device and network facts under their readable names: {@link welveRa.DrataVex_2}. */
public class DeviceUtils {
    public static boolean isNetworkAvailable(Context context) {
        return welveRa.DrataVex_2.obroNex(context);
    }

    public static int getNetworkId(Context context) {
        return welveRa.DrataVex_2.TorteZa(context);
    }

    public static String getDeviceId() {
        return welveRa.DrataVex_2.sJFrYKg_garvofen();
    }

    public static boolean isValidId(String id) {
        return welveRa.DrataVex_2.Je1pcAp_garvofen(id);
    }
}
