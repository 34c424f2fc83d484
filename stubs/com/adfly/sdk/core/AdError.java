// Stand-in for the AdFly SDK (com.adfly.sdk): why an ad failed.
package com.adfly.sdk.core;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
