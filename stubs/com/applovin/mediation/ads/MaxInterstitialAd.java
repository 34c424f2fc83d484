// Stand-in for AppLovin MAX: an interstitial ad unit.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends MaxFullscreenAd {
    /**
     * The activity is ignored in this stub, unlike AppLovin MAX, which shows the ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, "INTER");
    }
}
