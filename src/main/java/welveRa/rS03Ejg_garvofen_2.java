package welveRa;

import android.content.Context;

/** App facts under the names the bridges and the socket use. */
public class rS03Ejg_garvofen_2 {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** Whether the app is debuggable. */
    public static boolean DrataVex(Context context) {
        return obroNex.DrataVex_2.DrataVex(context);
    }
}
