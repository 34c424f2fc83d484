// Stand-in for the AdFly SDK (com.adfly.sdk): one rewarded video per unit. A load answers loaded on
// the main looper once the SDK has started; a show tells shown, completed (the reward) and closed.
package com.adfly.sdk.rewardedvideo;

import android.os.Handler;
import android.os.Looper;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdFlySdk;
import com.adfly.sdk.core.AdflyAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedVideoAd {
    private static final Map<String, RewardedVideoAd> units = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdflyAd ad;
    private RewardedVideoListener listener;
    private boolean loaded;

    private RewardedVideoAd(String unitId) {
        ad = new AdflyAd(unitId);
    }

    public static synchronized RewardedVideoAd getInstance(String unitId) {
        RewardedVideoAd video = units.get(unitId);
        if (video == null) {
            video = new RewardedVideoAd(unitId);
            units.put(unitId, video);
        }
        return video;
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded;
    }

    public void loadAd() {
        main.post(() -> {
            if (!AdFlySdk.isInitialized()) {
                listener.onRewardedAdLoadFailure(ad, new AdError("sdk not initialized"));
                return;
            }
            loaded = true;
            listener.onRewardedAdLoadSuccess(ad);
        });
    }

    public void show() {
        main.post(() -> {
            if (!loaded) {
                listener.onRewardedAdShowError(ad, new AdError("not loaded"));
                return;
            }
            loaded = false;
            listener.onRewardedAdShowed(ad);
            listener.onRewardedAdCompleted(ad);
            listener.onRewardedAdClosed(ad);
        });
    }
}
