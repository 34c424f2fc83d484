// Stand-in for Google Play's install referrer library (com.android.installreferrer.api), called
// members only. This machine has no Play Store: the client answers with the referrer that a test
// sets through setReferrer, and with FEATURE_NOT_SUPPORTED while none is set.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InstallReferrerClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface InstallReferrerResponse {
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
    }

    public static class Builder {
        Builder(Context context) {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private static ReferrerDetails referrer;
    /** How many connections were started, for a test to read. */
    public static int connections;

    /** What the store reports for this install (a test's own call). */
    public static void setReferrer(String installReferrer, long clickSeconds, long installBeginSeconds) {
        referrer = new ReferrerDetails(installReferrer, clickSeconds, installBeginSeconds);
    }

    private boolean connected;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Answers only from the static referrer and never calls onInstallReferrerServiceDisconnected,
     * which the real client calls when the Play Store service connection drops.
     */
    public void startConnection(final InstallReferrerStateListener listener) {
        connections++;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = referrer != null;
                listener.onInstallReferrerSetupFinished(connected
                        ? InstallReferrerResponse.OK : InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
            }
        });
    }

    public void endConnection() {
        connected = false;
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("Not connected");
        }
        return referrer;
    }
}
