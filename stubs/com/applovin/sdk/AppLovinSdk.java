// Stand-in for the AppLovin SDK (com.applovin.sdk), called members only: one SDK per app that
// initialises on the main looper; the mediation debugger only counts that it was asked for.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        /**
         * Takes no argument in this stub; AppLovin's listener is handed the SDK's configuration.
         */
        void onSdkInitialized();
    }

    private static AppLovinSdk instance;
    private boolean initialized;
    private String mediationProvider = "";
    public int debuggerShown;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized();
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void showMediationDebugger() {
        debuggerShown++;
    }
}
