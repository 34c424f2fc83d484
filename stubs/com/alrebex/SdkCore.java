// Stand-in for the Roulax (RX) ad SDK (com.alrebex): the SDK's hold on the app.
package com.alrebex;

import android.content.Context;

public class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
