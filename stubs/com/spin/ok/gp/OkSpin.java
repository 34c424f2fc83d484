// Stand-in for the OkSpin SDK (com.spin.ok.gp), called members only. It starts on the main looper;
// an icon loads when asked and shows as a plain view; an interactive ad (or the GSpace) is ready once
// the SDK has started, and opening one tells opened and then closed.
package com.spin.ok.gp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.spin.ok.gp.utils.Error;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OkSpin {
    public interface SpinListener {
        void onInitSuccess();

        void onInitFailed(Error error);

        void onIconReady(String placementId);

        void onIconLoadFailed(String placementId, Error error);

        void onIconShowFailed(String placementId, Error error);

        void onIconClick(String placementId);

        void onInteractiveOpen(String placementId);

        void onInteractiveOpenFailed(String placementId, Error error);

        void onInteractiveClose(String placementId);

        void onUserInteraction(String placementId, String interaction);

        void onOfferWallOpen(String placementId);

        void onOfferWallClose(String placementId);

        void onOfferWallOpenFailed(String placementId, Error error);

        void onGSpaceOpen(String placementId);

        void onGSpaceOpenFailed(String placementId, Error error);

        void onGSpaceClose(String placementId);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> readyIcons = new HashSet<>();
    private static SpinListener listener;
    private static boolean initialized;
    public static String appKey;
    public static String userId;
    /** What was opened, as "interactive:" or "gspace:" and the placement, for a test to read. */
    public static final List<String> opened = new ArrayList<>();

    public static void initSDK(String key) {
        appKey = key;
        MAIN.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitSuccess();
            }
        });
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setUserId(String uid) {
        userId = uid;
    }

    public static void setListener(SpinListener spinListener) {
        listener = spinListener;
    }

    public static void loadIcon(final String placement) {
        MAIN.post(() -> {
            if (!initialized) {
                listener.onIconLoadFailed(placement, new Error("not initialized"));
                return;
            }
            readyIcons.add(placement);
            listener.onIconReady(placement);
        });
    }

    public static boolean isIconReady(String placement) {
        return readyIcons.contains(placement);
    }

    public static View showIcon(final String placement) {
        if (!readyIcons.contains(placement)) {
            return null;
        }
        View icon = new View(currentApplication());
        icon.setBackgroundColor(0xFF8E44AD);
        icon.setOnClickListener(view -> listener.onIconClick(placement));
        return icon;
    }

    public static boolean isInteractiveReady(String placement) {
        return initialized;
    }

    public static void openInteractive(final String placement) {
        opened.add("interactive:" + placement);
        MAIN.post(() -> {
            listener.onInteractiveOpen(placement);
            listener.onInteractiveClose(placement);
        });
    }

    public static void openGSpace(final String placement) {
        opened.add("gspace:" + placement);
        MAIN.post(() -> {
            listener.onGSpaceOpen(placement);
            listener.onGSpaceClose(placement);
        });
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
