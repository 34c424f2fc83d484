// Stand-in for the Roulax (RX) ad SDK (com.alrebex): the ad loader. Once the SDK has started, a
// load answers with a loaded ad on the main looper; before that it fails.
package com.alrebex.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alrebex.RXError;
import com.alrebex.RXSDK;
import com.alrebex.out.banner.RXBannerAd;
import com.alrebex.out.interstitial.RXInterstitialAd;
import com.alrebex.out.reward.RXRewardVideoAd;

public class RXSdkAd {
    public interface RXRewardVideoAdListener {
        void success(RXAdInfo info, RXRewardVideoAd ad);

        void failure(RXAdInfo info, RXError error);
    }

    public interface RXInterstitialAdListener {
        void success(RXAdInfo info, RXInterstitialAd ad);

        void failure(RXAdInfo info, RXError error);
    }

    public interface RXBannerAdListener {
        void success(RXAdInfo info, RXBannerAd ad);

        void failure(RXAdInfo info, RXError error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final RXError NOT_STARTED = new RXError("sdk not initialized");

    public void loadRewardVideo(String unitId, RXRewardVideoAdListener listener) {
        loadRewardVideo(unitId, 0.0, listener);
    }

    public void loadRewardVideo(String unitId, double bidFloor, RXRewardVideoAdListener listener) {
        RXAdInfo info = new RXAdInfo(unitId);
        MAIN.post(() -> {
            if (RXSDK.INSTANCE.isInitialized()) {
                listener.success(info, new RXRewardVideoAd(info));
            } else {
                listener.failure(info, NOT_STARTED);
            }
        });
    }

    public void loadInterstitial(String unitId, double bidFloor, RXInterstitialAdListener listener) {
        RXAdInfo info = new RXAdInfo(unitId);
        MAIN.post(() -> {
            if (RXSDK.INSTANCE.isInitialized()) {
                listener.success(info, new RXInterstitialAd(info));
            } else {
                listener.failure(info, NOT_STARTED);
            }
        });
    }

    public void loadBanner(Activity activity, String unitId, double bidFloor, RXBannerAdListener listener) {
        RXAdInfo info = new RXAdInfo(unitId);
        MAIN.post(() -> {
            if (RXSDK.INSTANCE.isInitialized()) {
                listener.success(info, new RXBannerAd(activity, info));
            } else {
                listener.failure(info, NOT_STARTED);
            }
        });
    }
}
