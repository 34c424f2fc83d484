/*
 * Forwards SDK events to JavaScript on the newer Cocos runtime. callJs joins decoded fixed pieces
 * around the method name and argument. It then evaluates the result on the engine's game thread,
 * but only after SdkManager is initialized and the current activity is a CocosActivity.
 */
package bridge;

import core.SdkManager;
import core.EventCallback;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * Cocos jsb event 事件回调
 */
public class CocosJsbCallback extends EventCallback {

    private final String defaultTarget = util.StringDecoder.decode(new byte[]{}, "");

    @Override
    protected boolean callJs(String jsMtd, String jsArg) {
        // Events are dropped before initialization and false is returned, so callers can't rely on
        // delivery.
        if (!SdkManager.getInstance().initialized) {
            Log.e(util.StringDecoder.decode(new byte[]{}, ""), util.StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
        // The argument is concatenated verbatim, so it must already fit the script's syntax.
        final String script = util.StringDecoder.decode(new byte[]{}, "") + jsMtd + util.StringDecoder.decode(new byte[]{}, "") + jsArg + util.StringDecoder.decode(new byte[]{}, "");
        if (SdkManager.getInstance().getActivity() instanceof CocosActivity) {
            // runOnGameThread only queues the work, so true means scheduled, not executed.
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        } else {
            return false;
        }
    }
}
