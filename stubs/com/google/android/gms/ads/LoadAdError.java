// Stand-in for Google Mobile Ads (com.google.android.gms.ads): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
