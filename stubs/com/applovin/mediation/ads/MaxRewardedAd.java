// Stand-in for AppLovin MAX: a rewarded ad unit, one per unit id; the viewer is rewarded once it is shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> units = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, "REWARDED");
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = units.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            units.put(adUnitId, ad);
        }
        return ad;
    }

    @Override
    void onShown(MaxAd ad) {
        if (listener() instanceof MaxRewardedAdListener) {
            MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener();
            rewarded.onRewardedVideoStarted(ad);
            rewarded.onRewardedVideoCompleted(ad);
            // The reward is always given, with an amount of 0, unlike AppLovin MAX, which rewards
            // only a completed view with the unit's set reward.
            rewarded.onUserRewarded(ad, new MaxReward());
        }
    }
}
