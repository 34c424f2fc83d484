// Stand-in for Google Play's install referrer library: what the store knows of the install.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;
    private final long clickSeconds;
    private final long installBeginSeconds;

    ReferrerDetails(String installReferrer, long clickSeconds, long installBeginSeconds) {
        this.installReferrer = installReferrer;
        this.clickSeconds = clickSeconds;
        this.installBeginSeconds = installBeginSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginSeconds;
    }
}
