// Stand-in for AppLovin MAX: what its interstitial and rewarded ads share. A load answers with a
// loaded ad, a show with displayed, then (rewarded) the reward, then hidden, each on the main looper;
// the revenue goes to the revenue listener as the ad is displayed. A load fails when a test has set a reason.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class MaxFullscreenAd {
    /** What one impression earns, in dollars. */
    static final double REVENUE = 0.01;
    /** When a test sets it, every load fails with this reason. */
    public static String loadError;
    /** The ad-unit ids loaded, in order, for a test to read. */
    public static final List<String> loads = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final String format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    MaxFullscreenAd(String adUnitId, String format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        loads.add(adUnitId);
        main.post(() -> {
            if (loadError != null) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(loadError));
                }
                return;
            }
            loaded = new MaxAd(adUnitId, format, null, REVENUE);
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(final String placement) {
        main.post(() -> {
            if (loaded == null) {
                if (listener != null) {
                    listener.onAdDisplayFailed(new MaxAd(adUnitId, format, placement, 0), new MaxError("not ready"));
                }
                return;
            }
            MaxAd shown = new MaxAd(adUnitId, format, placement, REVENUE);
            loaded = null;
            if (listener != null) {
                listener.onAdDisplayed(shown);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
            onShown(shown);
            // Hidden follows at once in the same post, unlike AppLovin MAX, which tells hidden
            // only when the viewer closes the ad.
            if (listener != null) {
                listener.onAdHidden(shown);
            }
        });
    }

    /** Between displayed and hidden. */
    void onShown(MaxAd ad) {
    }

    MaxAdListener listener() {
        return listener;
    }
}
