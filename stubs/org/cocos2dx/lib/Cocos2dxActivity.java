// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib), called members only: its GL thread
// is the main looper here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Real Cocos2d-x queues the runnable on its GL view's render thread instead.
        Cocos2dxHelper.runOnGLThread(runnable);
    }
}
