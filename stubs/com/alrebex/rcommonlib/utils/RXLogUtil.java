// Stand-in for the Roulax (RX) ad SDK (com.alrebex): its logger.
package com.alrebex.rcommonlib.utils;

import android.util.Log;

public class RXLogUtil {
    public static void d(String msg) {
        Log.d("RX", msg);
    }
}
