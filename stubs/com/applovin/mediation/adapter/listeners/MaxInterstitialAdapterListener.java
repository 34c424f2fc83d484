// Stand-in for AppLovin MAX's mediation-adapter API: what an adapter tells MAX of an interstitial.
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxInterstitialAdapterListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFailed(MaxAdapterError error);

    void onInterstitialAdDisplayed();

    void onInterstitialAdDisplayFailed(MaxAdapterError error);

    void onInterstitialAdClicked();

    void onInterstitialAdHidden();
}
