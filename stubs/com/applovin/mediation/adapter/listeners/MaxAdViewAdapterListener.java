// Stand-in for AppLovin MAX's mediation-adapter API: what an adapter tells MAX of a banner.
package com.applovin.mediation.adapter.listeners;

import android.view.View;

import com.applovin.mediation.adapter.MaxAdapterError;

/**
 * AppLovin MAX's listener also has display-failed, expanded and collapsed calls, which this stub
 * lacks.
 */
public interface MaxAdViewAdapterListener {
    void onAdViewAdLoaded(View view);

    void onAdViewAdLoadFailed(MaxAdapterError error);

    void onAdViewAdDisplayed();

    void onAdViewAdClicked();

    void onAdViewAdHidden();
}
