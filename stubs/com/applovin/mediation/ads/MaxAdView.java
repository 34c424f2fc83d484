// Stand-in for AppLovin MAX: a banner view. A load answers with a loaded banner on the main looper,
// and each load pays the revenue listener, until it is destroyed; auto refresh only keeps a flag.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(0xFF2E86DE);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        // Every load succeeds in this stub; AppLovin MAX can also answer with onAdLoadFailed,
        // which is never called here.
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd ad = new MaxAd(adUnitId, "BANNER", null, MaxFullscreenAd.REVENUE);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public boolean isAutoRefreshing() {
        return autoRefresh;
    }

    /** After this no load answers reach the view's listeners. */
    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
