// Stand-in for the Cocos2d-x engine's helper (org.cocos2dx.lib), called members only: GL-thread work
// runs on the main looper.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        // Real Cocos2d-x runs this on the GL render thread, not the main looper.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
