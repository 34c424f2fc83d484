/*
 * A singleton that records the engine version and script target given at init and marks the game
 * as started. The activity is not stored here but read from URPleZI_garvofen_2 on each call.
 */
package core;

import android.app.Activity;

import com.appsflyer.URPleZI_garvofen_2;

/**
 * The SDK root of a Cocos build: the engine's version, the script object the callbacks call, the game
 * activity, and whether the game has called init.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    /**
     * Public, and set true only by init; nothing shown here resets it.
     */
    public boolean initialized = false;
    private int engineVersion;
    private String jsTarget;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /** The Cocos game's init call: as the LayaAir init, the game has started. */
    public static void init(int engineVersion, String jsTarget) {
        // init is static and writes to the single instance, so a second call overwrites the
        // version and target and runs every step below again.
        INSTANCE.engineVersion = engineVersion;
        INSTANCE.jsTarget = jsTarget;
        INSTANCE.initialized = true;
        welveRa.GameStart.getInstance().onGameStarted();
        CalvoLin.LaunchMask.getInstance().remove();
        sdk.SdkFacade.getInstance().trackSessionResume();
        // The engine callback is in place: the router hands over what it held.
        garrezo.AdsSettings.getInstance().enabled = true;
        // enabled is set first, so the router sees the flag when it starts.
        garrezo.AdCallbackRouter.getInstance().initialize();
    }

    public int getEngineVersion() {
        return engineVersion;
    }

    public String getJsTarget() {
        return jsTarget;
    }

    public Activity getActivity() {
        return URPleZI_garvofen_2.getActivity();
    }
}
