package WelraVio;

import android.content.Context;

import TormeRix.SpHelper;

/** App facts under the names the tracker uses: {@link SpHelper}. */
class DrataVex_2 {
    static boolean DrataVex(Context context) {
        return SpHelper.isDebuggable(context);
    }

    static String getVerName(Context context) {
        return SpHelper.getPackageInfo(context).versionName;
    }

    static int getVerCode(Context context) {
        return SpHelper.getVerCode(context);
    }
}
