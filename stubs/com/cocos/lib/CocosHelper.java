// Stand-in for the Cocos Creator engine's helper (com.cocos.lib), called members only: game-thread work
// runs on the main looper.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
