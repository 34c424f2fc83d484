package WelraVio;

import android.content.Context;

/** The network check under the name the tracker uses: {@link meldelio.DeviceInfo}. */
class obroNex_2 {
    static boolean obroNex(Context context) {
        return meldelio.DeviceInfo.isNetworkConnected(context);
    }
}
