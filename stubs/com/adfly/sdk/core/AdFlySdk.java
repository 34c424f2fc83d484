// Stand-in for the AdFly SDK (com.adfly.sdk): starts on the main looper with the configuration given.
package com.adfly.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdFlySdk {
    private static SdkConfiguration configuration;

    public static void initialize(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        configuration = sdkConfiguration;
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }

    public static boolean isInitialized() {
        return configuration != null;
    }
}
